package com.jaldevan.BibleAppPlus

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jaldevan.BibleAppPlus.databinding.DialogSearchFilterGridviewBinding

/**
 * The book filter of the search and the bookmarks: all books, the Old or the New Testament, or
 * one book, given as DbHandler.searchString takes it (0, -2, -1 or the book id) with its label.
 */
object SearchFilterDialog {

    fun show(context: Context, onFilter: (filter: Int, label: String) -> Unit) {
        val entries = mutableListOf(
            context.getString(R.string.filter_all), context.getString(R.string.filter_ot),
            context.getString(R.string.filter_nt)
        )
        entries.addAll(Bible.bibleBookNames)
        val binding = DialogSearchFilterGridviewBinding.inflate(LayoutInflater.from(context))
        binding.gridview.adapter = ArrayAdapterSearchFilter(context, R.layout.item_search_filter, entries)
        val dialog = AlertDialog.Builder(context).setView(binding.root).show()
        binding.gridview.setOnItemClickListener { _, _, position, _ ->
            onFilter(
                when (position) {
                    0 -> 0
                    1 -> -2
                    2 -> -1
                    else -> position - 2
                }, entries[position]
            )
            dialog.dismiss()
        }
    }
}
