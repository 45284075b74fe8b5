/*
 * Intro presenter implementation with no state or behaviour.
 */
package com.valvinor.pdfcreatorliteoffline.modules.intro.presenter;

public class IntroPresenterImpl  implements IntroPresenter{
}
