package com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.interactor;

/**
 * The two choices of the rating dialog.
 */
public interface DialogRatingInteractor {
    void onRatingPositiveButtonClick();

    void onRatingNegativeButtonClick();
}
