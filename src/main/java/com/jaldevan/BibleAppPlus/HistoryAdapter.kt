/*
 * Shows a list of BibleReference entries, one row per entry with the book name and chapter/verse
 * text. Tapping a row sends an "openReference" event to the hosting MainPage. newArray copies the
 * given list into the adapter's own ArrayList and refreshes the view; a null argument leaves the
 * current list unchanged. getView reuses a recycled row when one is passed in.
 */
package com.jaldevan.BibleAppPlus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class HistoryAdapter (private val inflater: LayoutInflater): BaseAdapter () {

    private var historyArray: ArrayList<BibleReference> = ArrayList()

    /**
     * Copying the list keeps later changes to the caller's list out of the adapter until newArray
     * is called again.
     */
    fun newArray(listIn: ArrayList<BibleReference>?) {
        if (listIn != null) {
            historyArray = ArrayList()
            historyArray.addAll(listIn)
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return historyArray.size
    }

    override fun getItem(position: Int): BibleReference {
        return historyArray[position]
    }

    /**
     * The position doubles as the id, so ids refer to a different entry once the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, rowView: View?, parent: ViewGroup): View {
        val rowViewTmp = rowView ?: inflater.inflate(R.layout.item_history_list, parent, false)
        val currentItem = getItem(position)

        val bookName = rowViewTmp.findViewById<TextView>(R.id.historyTextViewBookName)
        bookName.text = currentItem.book

        val chapterAndVerse = rowViewTmp.findViewById<TextView>(R.id.historyTextViewChapterAndVerse)
        // Chapter 3, verse 16 shows as "3v16".
        chapterAndVerse.text = "${currentItem.chapter}v${currentItem.verse}"

        // The row's context must be a MainPage for this cast. The listener is set again on every
        // bind, so a recycled row sends its current item.
        rowViewTmp.setOnClickListener {
            (rowViewTmp.context as MainPage).sendEvent(BibleAppEvent("openReference", currentItem))
        }

        return rowViewTmp
    }
}
