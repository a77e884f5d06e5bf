package com.zenrinix.store.fragment;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.net.RootModel;

/**
 * Fragment shell that only supplies a RootModel and the f_seckill layout; initData and both
 * network callbacks are empty, so it loads nothing and ignores every response.
 */
public class SeckillFragment extends BaseMvpFragment<RootModel> {
    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_seckill;
    }

    @Override
    public void onError(int code, Throwable e) {

    }

    @Override
    public void onResponse(int code, Object[] data) {

    }
}
