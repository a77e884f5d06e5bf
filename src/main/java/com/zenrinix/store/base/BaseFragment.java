/*
 * Base fragment whose onCreateView inflates the subclass layout, binds ButterKnife views to it and
 * stores the host activity. It then runs onCrate and initData in that order, so both hooks see
 * bound views, and views are unbound in onDestroy.
 */
package com.zenrinix.store.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    public BaseActivity activityContext;

    private Unbinder mBind;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(),null);
        mBind = ButterKnife.bind(this,view);
        // The host activity must be a BaseActivity, or this cast throws.
        activityContext = (BaseActivity) getActivity();
        onCrate();
        initData();
        initListener();
        return view;
    }

    protected void onCrate() {

    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    private void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }
}
