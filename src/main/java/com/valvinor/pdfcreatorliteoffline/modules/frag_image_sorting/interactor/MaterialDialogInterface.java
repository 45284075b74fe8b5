package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.interactor;

/**
 * Buttons of the dialog shown when a PDF is done; each gets whether the PDF was written.
 */
public interface MaterialDialogInterface {
    void onPositiveMaterialDialogInterface(boolean value);

    void onNegativeMaterialDialogInterface(boolean value);

    void onNeutralMaterialDialogInterface(boolean value);
}
