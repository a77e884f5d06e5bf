package com.zenrinix.store.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * @Description:在一个容器里切换 Fragment，已添加的只显示/隐藏，不重复创建
 */
public class FragmentHelper {

    private FragmentManager mFragmentManager;
    private int mContainerId;
    private Fragment mCurrentFragment;

    public FragmentHelper(FragmentManager fragmentManager, int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    /**
     * The first switch to a fragment adds it to the container; later switches only show it. The
     * previously shown fragment is hidden, not removed, so it keeps its state.
     */
    public void switchFragment(Fragment fragment) {
        if (fragment == null || fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(mContainerId, fragment);
        }
        transaction.commitAllowingStateLoss();
        mCurrentFragment = fragment;
    }
}
