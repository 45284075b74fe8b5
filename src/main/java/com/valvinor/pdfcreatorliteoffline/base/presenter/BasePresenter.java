package com.valvinor.pdfcreatorliteoffline.base.presenter;

import com.valvinor.pdfcreatorliteoffline.base.view.BaseView;

/**
 * Keeps the view the presenter drives.
 */
public class BasePresenter<V extends BaseView> implements MVPPresenter<V> {

    private V mView;

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public void onAttachView(V view) {
        mView = view;
    }
}
