/*
 * Fragment counterpart of BaseMvpActivity. The onCrate hook runs from onCreateView after views are
 * bound; it builds the model and a new CommonPresenter and attaches them to this view before
 * initData. initRecycleView connects a SmartRefreshLayout's refresh and load-more gestures to
 * refresh and loadMore, which are public no-ops here. The presenter is detached in onDestroy after
 * the base class unbinds views.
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

public abstract class BaseMvpFragment<M> extends BaseFragment implements ICommonView {

    public M mModel;
    public CommonPresenter mPresenter;


    @Override
    protected void onCrate() {
        super.onCrate();
        mModel = getModel();
        mPresenter = getPresenter();
        if (mPresenter!=null) {
            // The model is cast to ICommonModel, so a non-null model of another type throws
            // ClassCastException.
            mPresenter.attachView(this, (ICommonModel) mModel);
        }
    }

    protected abstract M getModel();

    private CommonPresenter getPresenter(){
        return new CommonPresenter();
    }

    public void initRecycleView(SmartRefreshLayout smartRefreshLayout){
        if (smartRefreshLayout!=null){
            //设置 Header 为 Material 样式
            smartRefreshLayout.setRefreshHeader(new MaterialHeader(activityContext));
            //设置 Footer 为 经典 样式
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activityContext));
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

    public void refresh(){

    }

    public void loadMore(){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
