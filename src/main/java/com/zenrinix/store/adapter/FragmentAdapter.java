/*
 * Supplies the pages of a ViewPager2 from a fragment list handed in by the caller: the page count
 * is the list size, and each position returns the list entry at that index.
 */
package com.zenrinix.store.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages backed by a ready-made fragment list; page i is list entry i.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragmentList;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so the pager never calls createFragment and the list is
        // never indexed.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
