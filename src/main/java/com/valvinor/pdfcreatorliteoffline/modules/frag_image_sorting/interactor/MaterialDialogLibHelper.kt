/*
 * Builds and shows the dialog that reports the result of a PDF generation run, choosing title,
 * text and buttons from the success flag and forwarding every button press to the listener
 * together with that same flag. On success the user sees the generated file name and is offered
 * open and share buttons; on failure only the cancel button is given text.
 */
package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.interactor

import android.content.Context
import com.valvinor.pdfcreatorliteoffline.R
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog

class MaterialDialogLibHelper {

    companion object{

        fun generateMaterialAlertBuilder(
            contect: Context,
            lastGeneratedFileName:String,
            listener: MaterialDialogInterface,
            success:Boolean

        ){

            // The file name is appended with no separator, so any spacing must come from the
            // string resource. A failed run names no file and offers neither open nor share.
            val alert = if (success)
                contect.getString(R.string.complete_popup_desc_success) +lastGeneratedFileName
            else contect.getString(R.string.pdf_not_created)

            MaterialStyledDialog.Builder(contect)
                .setTitle(if (success) R.string.complete_popup_title_success else R.string.complete_popup_title_failed)
                .setDescription(alert)
                .setHeaderDrawable(R.drawable.header)
                .setIcon(R.drawable.cat_icon)
                .withIconAnimation(true)
                .withDialogAnimation(true)
                .apply { if (success) setPositiveText("OPEN FILE") }
                .setNegativeText("Cancel")
                .apply { if (success) setNeutralText("Share") }
                .onPositive { listener.onPositiveMaterialDialogInterface(success) }
                .onNegative { listener.onNegativeMaterialDialogInterface(success) }
                .onNeutral { listener.onNeutralMaterialDialogInterface(success) }
                .show()


        }


    }
}
