/*
 * Lets the presenter reach the image grid fragment: read its data provider, report that PDF
 * creation started, and show the spotlight hint at a given position.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view;

import com.valvinor.pdfcreatorliteoffline.base.view.BaseView;
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.ExampleDataProvider;

public interface ImageSortingFragmentView extends BaseView {

    ExampleDataProvider getExampleDataProvider();

    void onPDFCreationStarted(boolean showDialog);

    void showSpotLight(int lastPosition);

}
