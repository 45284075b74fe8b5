/*
 * Empty presenter contract for the intro screen; it declares no methods.
 */
package com.valvinor.pdfcreatorliteoffline.modules.intro.presenter;

public interface IntroPresenter  {
}
