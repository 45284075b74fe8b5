package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.interactor;

/**
 * Asked to close the hint spotlight.
 */
public interface SpotLightInterface {
    void onSpotLightCloseReq();
}
