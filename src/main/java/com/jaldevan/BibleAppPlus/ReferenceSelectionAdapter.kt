/*
 * Drives a three-step picker of book, then chapter, then verse inside one RecyclerView. Each click
 * replaces the list, the step number and the working reference through nextPanel, so the same
 * adapter shows each panel in turn. In the chapter and verse panels, item 0 steps back a panel.
 * Choosing a chapter with three-tap selection turned off, or choosing a verse, sends an
 * "openReference" event to the hosting MainPage. Title changes go out as "UpdateMenuTitle" events.
 */
package com.jaldevan.BibleAppPlus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * type is 1 for books, 2 for chapters and any other value for verses; reference holds the book,
 * and for verses the chapter, picked so far.
 */
class ReferenceSelectionAdapter(listIn : ArrayList<String>, private var type : Int, private var reference: BibleReference) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * A copy, so later changes to the caller's list do not change what is shown.
     */
    private var selectionList = ArrayList(listIn)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BibleReferenceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_reference_selection_grid, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return selectionList.size
    }

    inner class BibleReferenceViewHolder : BaseViewHolder {
        private val verseTextView: TextView

        constructor(itemView: View) : super(itemView) {
            verseTextView = itemView.findViewById(R.id.referenceSelectionTextview)
        }

        override fun clear() {
            verseTextView.text = ""
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            if (type == 1)
            {
                // Book indexes 0 to 38 get the OT colour, and all later ones get the NT colour.
                if (position < 39) // OT
                    verseTextView.setTextColor(Preference.getOtTextColor())
                else // NT
                    verseTextView.setTextColor(Preference.getNtTextColor())
            }
            else
            {
                verseTextView.setTextColor(Preference.getVerseTextColor())
            }

            verseTextView.text = selectionList[position]

            // Setup the next click
            verseTextView.setOnClickListener{
                // Book of the current reference
                val bookId = reference.bookNb
                when (type)
                {
                    1 -> { // Only select the book
                        // Book numbers start at 1, so position 0 becomes book 1;
                        // getChapterStringList is given the zero-based index.
                        nextPanel(Bible.getChapterStringList(position), 2, BibleReference(position + 1, 1, 1))
                        (verseTextView.context as MainPage).sendEvent(BibleAppEvent("UpdateMenuTitle", "${Bible.bibleBookNames[position]}: "))
                    }
                    2 -> { // Select both book and chapter
                        // Item 0 leads back to the book list and keeps the current book.
                        if (position == 0) {
                            nextPanel(Bible.bibleBookNames, 1, BibleReference(bookId, 1,1))
                            (verseTextView.context as MainPage).sendEvent(BibleAppEvent(
                                "UpdateMenuTitle", "${verseTextView.context.getString(R.string.reference_selection)}: "
                            ))
                        }
                        else {
                            // Chapter numbers equal the item position because item 0 is the back
                            // entry. With three-tap selection on, the verse list for that chapter
                            // is loaded from the database. With it off, the chapter opens at verse
                            // 1.
                            if (Preference.getThreeTapRefSelection()) {
                                nextPanel(DbHandler().getVersesList(verseTextView.context, Bible.getChapterIdFromReference(BibleReference(bookId, position,1))), 3, BibleReference(bookId, position,1))
                                (verseTextView.context as MainPage).sendEvent(BibleAppEvent(
                                    "UpdateMenuTitle", "${Bible.bibleBookNames[bookId-1]}: ${position}v"
                                ))
                            }
                            else {
                                (verseTextView.context as MainPage).sendEvent(BibleAppEvent("openReference", BibleReference(bookId,position,1)))
                            }
                        }
                    }
                    else -> { // Select book, chapter and verse
                        // Item 0 returns to this book's chapter list; the book number is turned
                        // back into a zero-based index.
                        if (position == 0) {
                            nextPanel(Bible.getChapterStringList(bookId - 1), 2, reference)
                            (verseTextView.context as MainPage).sendEvent(BibleAppEvent(
                                "UpdateMenuTitle", "${Bible.bibleBookNames[bookId - 1]}: "
                            ))
                        }
                        else {
                            (verseTextView.context as MainPage).sendEvent(BibleAppEvent("openReference", BibleReference(bookId,reference.chapter,position)))
                        }
                    }
                } }
        }
    }

    /**
     * Replaces the whole panel state and redraws every item, since the list and colouring both
     * change.
     */
    fun nextPanel(listIn: ArrayList<String>, typeIn : Int, referenceIn : BibleReference) {
        selectionList = ArrayList(listIn)
        this.type = typeIn
        this.reference = referenceIn
        notifyDataSetChanged()
    }
}
