package com.github.javiersantos.materialstyleddialogs

import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Stand-in for MaterialStyledDialogs, which no registry here serves: a dialog with a header
 * picture, an icon, a title, a description and up to three buttons with their callbacks.
 */
class MaterialStyledDialog {

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var description: CharSequence? = null
        private var header = 0
        private var icon = 0
        private var iconAnimation = false
        private var dialogAnimation = false
        private val texts = arrayOfNulls<CharSequence>(3)
        private val callbacks = arrayOfNulls<() -> Unit>(3)

        fun setTitle(title: String) = apply { this.title = title }
        fun setTitle(title: Int) = apply { this.title = context.getString(title) }
        fun setDescription(description: String) = apply { this.description = description }
        fun setHeaderDrawable(header: Int) = apply { this.header = header }
        fun setIcon(icon: Int) = apply { this.icon = icon }
        fun withIconAnimation(animate: Boolean) = apply { iconAnimation = animate }
        fun withDialogAnimation(animate: Boolean) = apply { dialogAnimation = animate }
        fun setPositiveText(text: String) = apply { texts[0] = text }
        fun setNegativeText(text: String) = apply { texts[1] = text }
        fun setNeutralText(text: String) = apply { texts[2] = text }
        fun onPositive(callback: () -> Unit) = apply { callbacks[0] = callback }
        fun onNegative(callback: () -> Unit) = apply { callbacks[1] = callback }
        fun onNeutral(callback: () -> Unit) = apply { callbacks[2] = callback }

        /**
         * The builder here has only show(), which returns a plain AlertDialog, whereas the
         * library's builder also has build(), and both give a MaterialStyledDialog.
         */
        fun show(): AlertDialog {
            val iconView = ImageView(context).apply { setImageResource(icon) }
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(0, 0, 0, 24)
                addView(ImageView(context).apply {
                    setImageResource(header)
                    scaleType = ImageView.ScaleType.FIT_XY
                }, LinearLayout.LayoutParams.MATCH_PARENT, 160)
                addView(iconView)
                addView(TextView(context).apply { text = title; textSize = 20f; setPadding(32, 16, 32, 8) })
                addView(TextView(context).apply { text = description; setPadding(32, 0, 32, 0) })
            }
            val builder = AlertDialog.Builder(context).setView(content)
            texts[0]?.let { builder.setPositiveButton(it) { _, _ -> callbacks[0]?.invoke() } }
            texts[1]?.let { builder.setNegativeButton(it) { _, _ -> callbacks[1]?.invoke() } }
            texts[2]?.let { builder.setNeutralButton(it) { _, _ -> callbacks[2]?.invoke() } }
            val dialog = builder.create()
            if (dialogAnimation) {
                dialog.window?.setWindowAnimations(android.R.style.Animation_Dialog)
            }
            dialog.show()
            if (iconAnimation) {
                iconView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
            }
            return dialog
        }
    }
}
