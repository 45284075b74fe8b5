/*
 * Builds a popup menu with the materialpopupmenu DSL and shows it anchored to a given view. View
 * sits in an untitled section, and Edit and Remove sit under an "Other" heading. Each choice sends
 * its action constant and the caller's item to the AdapterClickListener. The class keeps no state,
 * so callers use the companion function directly.
 */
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
         * mAdapterClickListener with its action id.
         */
        fun onSingleSectionWithIconsClicked(
            view: View,
            context: Context,
            darkTheme: Boolean,
            mAdapterClickListener: AdapterClickListener,
            item: AbstractDataProvider.Data,
        ) {
            // The menu is fully built before show(context, view) displays it.
            popupMenu {
                // For example, darkTheme true selects the Dark style so the popup matches a dark
                // screen.
                style = if (darkTheme) R.style.Widget_MPM_Menu_Dark else R.style.Widget_MPM_Menu


                section {
                    item {
                        label = "View"
                        icon = R.drawable.ic_view_eye_add_light
                        callback = {
                            mAdapterClickListener.onPopupMenuClickListener(AdapterClickListener.ACTION_VIEW, item)
                        }
                    }
                }

                section {
                    title = "Other"
                    item {
                        label = "Edit"
                        icon = R.drawable.ic_edit_light
                        // Each callback captures the item parameter, so the listener receives the
                        // same object this popup was opened for.
                        callback = {
                            mAdapterClickListener.onPopupMenuClickListener(AdapterClickListener.ACTION_EDIT, item)

                        }
                    }
                    item {
                        label = "Remove"
                        icon = R.drawable.ic_remove_light
                        callback = {
                            mAdapterClickListener.onPopupMenuClickListener(AdapterClickListener.ACTION_REMOVE, item)
                        }
                    }

                }

            }.show(context, view)
        }
    }

}
