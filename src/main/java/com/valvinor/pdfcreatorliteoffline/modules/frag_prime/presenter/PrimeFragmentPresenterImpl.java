/*
 * Presenter for the prime screen that inherits its view handling from BasePresenter and only
 * stores the Context passed to its injectable constructor.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_prime.presenter;

import android.content.Context;

import com.valvinor.pdfcreatorliteoffline.base.presenter.BasePresenter;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragmentView;

import javax.inject.Inject;

public class PrimeFragmentPresenterImpl<V extends PrimeFragmentView> extends BasePresenter<V> implements PrimeFragmentPresenter<V> {


    Context mContext;

    @Inject
    public PrimeFragmentPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }
}
