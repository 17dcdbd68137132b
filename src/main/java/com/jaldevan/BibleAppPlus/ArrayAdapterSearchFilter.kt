/*
 * Array adapter for the search string list that colours each row's text by its position, reading
 * the colours from Preference every time a row view is built.
 */
package com.jaldevan.BibleAppPlus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ArrayAdapterSearchFilter(context: Context, resource: Int, objects: MutableList<String>) :
    ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView = super.getView(position, convertView, parent)
        // The row layout passed as resource must contain a TextView with id searchTextviewItem,
        // since its result is used without a null check.
        val itemTextView = itemView.findViewById<TextView>(R.id.searchTextviewItem)
        // Colour depends only on list position: 0–2 use deityTextColor, 3–41 otTextColor, 42 and
        // up ntTextColor, so the list order must match.
        when {
            position < 3 -> itemTextView.setTextColor(Preference.getDeityTextColor())
            position < 42 -> itemTextView.setTextColor(Preference.getOtTextColor())
            else -> itemTextView.setTextColor(Preference.getNtTextColor())
        }
        return itemView
    }
}
