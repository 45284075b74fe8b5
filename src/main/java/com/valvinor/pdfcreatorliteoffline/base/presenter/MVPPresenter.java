package com.valvinor.pdfcreatorliteoffline.base.presenter;

import com.valvinor.pdfcreatorliteoffline.base.view.BaseView;

/**
 * It Provide base presenter for generic  base presenter for global use
 */

public interface MVPPresenter <V extends BaseView> {
    /**
     * Returns the view last passed to onAttachView.
     */
    public V getView();
    void onAttachView(V view);
}
