package com.valvinor.pdfcreatorliteoffline.base.view

import android.content.Context
import android.view.View

import com.valvinor.pdfcreatorliteoffline.R
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model.AbstractDataProvider
import com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.view.AdapterClickListener
import com.github.zawadz88.materialpopupmenu.popupMenu

class MaterialPopupMenu {

    companion object {

        /**
         * Shows a popup anchored at view; every choice reports the same item to
         * mAdapterClickListener with a numeric action code.
         */
        fun onSingleSectionWithIconsClicked(
            view: View,
            context: Context,
            darkTheme: Boolean,
            mAdapterClickListener: AdapterClickListener,
            item: AbstractDataProvider.Data,
        ) {
            popupMenu {
                // darkTheme only picks the menu style; icons stay the same.
                style = if (darkTheme) R.style.Widget_MPM_Menu_Dark else R.style.Widget_MPM_Menu


                section {
                    item {
                        label = "View"
                        icon = R.drawable.ic_view_eye_add_light
                        // Code 1 means View. Codes do not follow menu order, so any change here
                        // must match the listener's mapping.
                        callback = {
                            mAdapterClickListener.onPopupMenuClickListener(1, item)
                        }
                    }
                }

                section {
                    title = "Other"
                    item {
                        label = "Edit"
                        icon = R.drawable.ic_edit_light
                        // Code 0 means Edit.
                        callback = {
                            mAdapterClickListener.onPopupMenuClickListener(0, item)

                        }
                    }
                    item {
                        label = "Remove"
                        icon = R.drawable.ic_remove_light
                        // Code 3 means Remove.
                        callback = {
                            mAdapterClickListener.onPopupMenuClickListener(3, item)
                        }
                    }

                }

            }.show(context, view)
        }
    }

}
