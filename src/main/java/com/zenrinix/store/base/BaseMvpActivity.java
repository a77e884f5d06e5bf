/*
 * Adds a presenter and model to BaseActivity. The onCrate hook builds the model from getModel and
 * a new CommonPresenter, then attaches both to this view before initData runs. It also wires a
 * SmartRefreshLayout's pull-to-refresh and load-more gestures to refresh and loadMore, which do
 * nothing unless overridden. The presenter is detached after the base teardown in onDestroy.
 */
package com.zenrinix.store.base;

import androidx.annotation.NonNull;

import com.zenrinix.store.net.CommonPresenter;
import com.zenrinix.store.net.ICommonModel;
import com.zenrinix.store.net.ICommonView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BaseMvpActivity<M> extends BaseActivity implements ICommonView {

    public M mModel;
    public CommonPresenter mPresenter;


    @Override
    protected void onCrate() {
        super.onCrate();
        mModel = getModel();
        mPresenter = getPresenter();

        if (mPresenter!=null) {
            // getModel's result is cast to ICommonModel, so a non-null model that doesn't
            // implement it throws ClassCastException here.
            mPresenter.attachView(this, (ICommonModel) mModel);
        }
    }

    protected abstract M getModel();

    private CommonPresenter getPresenter(){
        return new CommonPresenter();
    }

    public void initRecycleView(SmartRefreshLayout smartRefreshLayout){
        // A null layout is skipped without error.
        if (smartRefreshLayout!=null){
            //设置 Header 为 Material 样式
            smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
            //设置 Footer 为 经典 样式
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
//        设置下拉刷新监听
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refresh();
                }
            });
//        设置上拉加载监听
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadMore();
                }
            });
        }
    }

    protected void refresh(){

    }

    protected void loadMore(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the dialog is dismissed and views are unbound before the
        // presenter is detached.
        mPresenter.detachView();
    }
}
