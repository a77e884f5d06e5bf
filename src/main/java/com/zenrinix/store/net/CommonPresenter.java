package com.zenrinix.store.net;

/**
 * 功能：通用Presenter，把请求连同当前view交给model
 */
public class CommonPresenter extends BasePresenter<ICommonView, ICommonModel> implements ICommonPresenter {

    /**
     * Nothing is sent once the view or the model has been detached or collected, so a screen that
     * is gone gets no callback.
     */
    @Override
    public void getData(int api, Object... data) {
        ICommonView view = getView();
        ICommonModel model = getModel();
        if (view != null && model != null) {
            model.getData(view, api, data);
        }
    }
}
