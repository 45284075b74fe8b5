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
            // string resource.
            val alert =
                contect.getString(R.string.complete_popup_desc_success) +lastGeneratedFileName

            MaterialStyledDialog.Builder(contect)
                .setTitle(R.string.complete_popup_title_success)
                .setDescription(alert)
                .setHeaderDrawable(R.drawable.header)
                .setIcon(R.drawable.cat_icon)
                .withIconAnimation(true)
                .withDialogAnimation(true)
                .setPositiveText("OPEN FILE")
                .setNegativeText("Cancel")
                .setNeutralText("Share")
                .onPositive { listener.onPositiveMaterialDialogInterface(success) }
                .onNegative { listener.onNegativeMaterialDialogInterface(success) }
                .onNeutral { listener.onNeutralMaterialDialogInterface(success) }
                .show()


        }


    }
}
