package com.zenrinix.store.net;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends ICommonView, M extends ICommonModel> {

    private WeakReference<V> view;
    private WeakReference<M> model;
    private M modelHolder;

    /**
     * 弱引用持有view避免内存泄漏.
     * @param view
     * @param model
     * */
    public void attachView(V view, M model) {
        // A weak reference lets the view be collected even while this presenter lives; the model
        // is kept until detachView.
        this.view = new WeakReference<V>(view);
        this.model = new WeakReference<M>(model);
        this.modelHolder = model;
    }

    /**
     * 断开view.
     * */
    public void detachView() {
        if (view != null) {
            // 进行内存回收
            view.clear();
            view = null;
        }
        if (model != null) {
            model.clear();
            model.clear();
            modelHolder = null;
        }
    }

    /**
     * 得到当前view
     * @return
     */
    public V getView() {
        // Null when never attached, after detachView, or once the view is collected; callers must
        // check.
        return view != null ? view.get() : null;
    }

    /**
     * 得到mode
     * */
    public M getModel(){
        return model != null ? model.get() : null;
    }

}
