/*
 * Supplies the rows of one chapter, whose index into Bible.bibleBook is fixed at construction. The
 * companion object keeps selection state shared by all adapter instances. It collects selected
 * verse numbers and tinted views, reads the selection back for chapterIdForCopy, and resets both
 * collections together.
 */
package com.jaldevan.BibleAppPlus

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ChapterVersesAdapter(private val position : Int): RecyclerView.Adapter<BaseViewHolder>() {
    companion object
    {
        // the id of the chapter that must be copied
        var chapterIdForCopy = -1
        // selected verses
        var highlightedVerses : MutableList<Int> = mutableListOf()
        // Tinted views keyed by Int. clearHighlightedViews expects each value to be a TextView
        // whose text is Spannable.
        var highlightedViews : ArrayMap<Int,View> = ArrayMap()

       public fun getSelectedVersesText() : String
       {
           // chapterIdForCopy is one-based here, unlike position in getItemCount, so chapter 3
           // reads bibleBook[2]. The result has one line per selected verse, in selection order.
           // It is empty when nothing is selected or the chapter is absent or fake.
           return if(chapterIdForCopy>=0 && Bible.bibleBook[chapterIdForCopy-1]!=null &&
               !Bible.bibleBook[chapterIdForCopy-1]!!.isFake && highlightedVerses.size>0)
           {
               val builder = StringBuilder()
               for(i in highlightedVerses)
               {
                   builder.append(Bible.bibleBook[chapterIdForCopy-1]?.getVerse(i).toString()).append("\n")
               }
               builder.toString()
           }
           else
               ""

       }
        public fun getSelectedVersesNumber() : List<Int>
        {
            val listOfVerses = arrayListOf<Int>()
            // Returns a new list, so callers cannot change highlightedVerses through it. It is
            // empty under the same conditions as the text version.
            return if(chapterIdForCopy>=0 && Bible.bibleBook[chapterIdForCopy-1]!=null &&
                !Bible.bibleBook[chapterIdForCopy-1]!!.isFake && highlightedVerses.size>0)
            {
                for(i in highlightedVerses)
                {
                    listOfVerses.add(i)
                }
                listOfVerses
            }
            else
                listOfVerses

        }
        public fun clearHighlightedViews()
        {
            // Both collections are cleared only when some view was tinted.
            if(highlightedViews.size>0)
            {
                // Removes the tint by laying a transparent background span over the whole text.
                highlightedViews.forEach {
                    ((it.value as TextView).text as Spannable).setSpan(BackgroundColorSpan(Color.TRANSPARENT), 0, (it.value as TextView).text.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                highlightedViews.clear()
                highlightedVerses.clear()
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return VerseAdapterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_chapter_verses, parent, false),position)
    }

    override fun getItemCount(): Int {

            // Adds one row beyond the paragraph or verse count. A missing or fake chapter gives no
            // rows.
            return if(Bible.bibleBook[position] !=null && !Bible.bibleBook[position]!!.isFake)
                if(Preference.getDisplayTextByParagraphs())
                    Bible.bibleBook[position]!!.getNumberOfParagraphs()+1
                else
                    Bible.bibleBook[position]!!.getNumberOfVerses()+1
            else
                0
    }
}
