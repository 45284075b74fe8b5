/*
 * Declares the integer codes for an item's popup-menu actions and the callback that reports the
 * chosen code together with that item's data.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view;

import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.AbstractDataProvider;

public interface AdapterClickListener {

    int ACTION_EDIT = 0;
    int ACTION_VIEW = 1;
    int ACTION_VIEW_IN_PDF = 2;
    int ACTION_REMOVE = 3;

    void onPopupMenuClickListener(int actionItemId, AbstractDataProvider.Data data);
}
