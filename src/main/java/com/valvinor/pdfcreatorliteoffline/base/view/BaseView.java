package com.valvinor.pdfcreatorliteoffline.base.view;

/**
 * BaseView for providing alert dialog and progress view
 */
public interface BaseView {
        /**
         * Implemented by every screen a presenter drives.
         */
        void showAlert(String alertMsg);
        void onShowProgress();
        void onHideProgress();
}
