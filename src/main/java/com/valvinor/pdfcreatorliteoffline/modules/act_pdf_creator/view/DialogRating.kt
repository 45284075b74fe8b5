/*
 * Shows a rating prompt dialog with a header image, an animated icon and two buttons, and hands
 * each button press to the given interactor, which decides what rating or declining means; the
 * dialog itself keeps no state and returns nothing to the caller.
 */
package com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.view

import android.annotation.SuppressLint
import android.content.Context
import com.valvinor.pdfcreatorliteoffline.R
import com.valvinor.pdfcreatorliteoffline.modules.act_pdf_creator.interactor.DialogRatingInteractor
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog

class DialogRating {

    companion object {
        @SuppressLint("CheckResult")
        fun showRatingDialoge(contect: Context, dialogRatingInteractor: DialogRatingInteractor) {

            MaterialStyledDialog.Builder(contect)
                .setTitle("If you like me rate with 5 stars")
                .setDescription("  ")
                .setHeaderDrawable(R.drawable.header)
                .setIcon(R.drawable.cat_icon)
                .withIconAnimation(true)
                .withDialogAnimation(true)
                .setPositiveText("RATE ME")
                .setNegativeText("I CAN'T")

                .onPositive {
                    // The positive button only forwards the press; whether that opens a store page
                    // or records anything is up to the interactor.
                    dialogRatingInteractor.onRatingPositiveButtonClick()
                }
                .onNegative {
                    dialogRatingInteractor.onRatingNegativeButtonClick()
                }
                .show()


        }
    }



}
