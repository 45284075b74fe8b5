/*
 * Empty view contract for the intro screen, with no methods.
 */
package com.valvinor.pdfcreatorliteoffline.modules.intro.view;

public interface IntroView  {

}
