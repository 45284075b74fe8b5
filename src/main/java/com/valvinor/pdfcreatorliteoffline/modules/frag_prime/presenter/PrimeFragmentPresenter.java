/*
 * Presenter contract for the prime screen; it adds nothing to MVPPresenter and only limits the
 * view type to PrimeFragmentView subtypes.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_prime.presenter;

import com.valvinor.pdfcreatorliteoffline.base.presenter.MVPPresenter;
import com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view.PrimeFragmentView;

public interface PrimeFragmentPresenter<V extends PrimeFragmentView> extends MVPPresenter<V> {
}
