/*
 * View contract for the prime screen; it declares nothing beyond BaseView.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_prime.view;

import com.valvinor.pdfcreatorliteoffline.base.view.BaseView;

public interface PrimeFragmentView extends BaseView {
}
