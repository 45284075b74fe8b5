package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView

/*
 * Stand-in for material-popup-menu, which no registry here serves: the popupMenu { section {
 * item { } } } builder and a popup list anchored at a view, with section titles, item icons and
 * a callback for each item. The style gives the popup's background and text colour.
 */

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    var style = 0
    private val sections = ArrayList<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build() = MaterialPopupMenu(style, sections)

    class SectionHolder {
        var title: String? = null
        val items = ArrayList<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }
    }

    class ItemHolder {
        var label: String? = null
        var icon = 0
        var callback: () -> Unit = {}
    }
}

class MaterialPopupMenu internal constructor(
    private val style: Int,
    private val sections: List<MaterialPopupMenuBuilder.SectionHolder>
) {
    // A section title is a row without a callback.
    private class Row(val label: String, val icon: Int, val callback: (() -> Unit)?) {
        override fun toString() = label
    }

    fun show(context: Context, anchor: View) {
        val attributes = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.popupBackground, android.R.attr.textColor))
        val background = attributes.getDrawable(0)
        val textColor = attributes.getColor(1, Color.BLACK)
        attributes.recycle()
        // Sections become one flat list here, with each title a dimmed row that can't be clicked
        // and no divider between sections, whereas the library draws section headers and
        // separators.
        val rows = sections.flatMap { section ->
            listOfNotNull(section.title?.let { Row(it, 0, null) }) +
                section.items.map { Row(it.label ?: "", it.icon, it.callback) }
        }
        val popup = ListPopupWindow(context)
        popup.anchorView = anchor
        popup.setBackgroundDrawable(background)
        popup.setContentWidth((220 * context.resources.displayMetrics.density).toInt())
        popup.setAdapter(object : ArrayAdapter<Row>(context, android.R.layout.simple_list_item_1, rows) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                val row = rows[position]
                view.setTextColor(textColor)
                view.alpha = if (row.callback == null) 0.6f else 1f
                view.compoundDrawablePadding = 24
                view.setCompoundDrawablesWithIntrinsicBounds(row.icon, 0, 0, 0)
                return view
            }

            override fun isEnabled(position: Int) = rows[position].callback != null
        })
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            rows[position].callback?.invoke()
        }
        popup.show()
    }
}
