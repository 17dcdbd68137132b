package com.jaldevan.BibleAppPlus

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.jaldevan.BibleAppPlus.ChapterVersesAdapter.Companion.chapterIdForCopy
import com.jaldevan.BibleAppPlus.ChapterVersesAdapter.Companion.highlightedVerses
import com.jaldevan.BibleAppPlus.ChapterVersesAdapter.Companion.highlightedViews

/**
 * Row 0 of each chapter shows its title. With paragraphs on, row n shows paragraph n-1; otherwise
 * row n shows verse n.
 */
class VerseAdapterViewHolder(itemView: View, var chapterPosition: Int) : BaseViewHolder(itemView) {
    /** The TextView portion of the layout  */
    val verseTextView: TextView

    /** The loading animation (progress bar) portion of the layout  */
    private val loadingAnimationVerse: ProgressBar
    /**
     * Only the text is reset. Visibility, spans and listeners are set again in onBind.
     */
    override fun clear() {
        verseTextView.text = ""
    }

    /**
     * Method called for when the verse is bound
     *
     * @param position which verse it is
     */
    public override fun onBind(position: Int) {
        super.onBind(position)

        var spannableString: SpannableStringBuilder
        var verseNumbers: IntArray

        // default behavior for loading the page is before the views inflate
        loadingAnimationVerse.visibility = View.VISIBLE
        // The text stays hidden behind the progress bar until its content has been set at the end
        // of onBind.
        verseTextView.visibility = View.GONE

        // special case, get the title of the chapter
        if (position == 0 && Bible.bibleBook[chapterPosition] != null) {
            // Holders are recycled, so the title row clears any verse background and long-click
            // handler left from an earlier bind.
            loadingAnimationVerse.visibility = View.GONE
            verseTextView.visibility = View.VISIBLE
            verseTextView.textSize = Preference.getTextSize().toFloat() + 10
            verseTextView.setBackgroundResource(0)
            verseTextView.setOnLongClickListener(null)

            val thisChapter: BibleChapter = Bible.bibleBook[chapterPosition]!!
            val chapterName: String =
                verseTextView.context.resources.getString(R.string.chapter)
            verseTextView.text = thisChapter.getSpannedTitle(chapterName)
            return
        }

        var spanTitles: MutableList<IntArray?>
        // Paragraph indices start at 0, so position - 1 skips the title row.
        if (Preference.getDisplayTextByParagraphs()) {
            // spannableizing a paragraph is a bit more complex
            val paragraphPieces: List<SpannableStringBuilder?> =
                Bible.bibleBook[chapterPosition]
                    ?.getParagraphNb(
                        position
                                - 1
                    )
                    ?.toSpannableString(verseTextView.context)
                    ?: ArrayList<SpannableStringBuilder?>()

            // verseNumbers[a] must line up with paragraphPieces[a]. spanTitles is indexed by a, so
            // there must be at least as many pieces as verse numbers.
            verseNumbers = Bible.bibleBook[chapterPosition]
                ?.getListVerseNumberInParagraph(position
                    - 1
                )
                ?: IntArray(0)


            spannableString = SpannableStringBuilder()
            spanTitles = ArrayList<IntArray?>()

            var lastIndex: Int = 0

            for (thisBuild in paragraphPieces) {
                // Each piece gets its [start, end) range in the joined text. For example, pieces
                // of length 12 and 8 give [0, 12] and [12, 20].
                spanTitles.add(intArrayOf(lastIndex, lastIndex + thisBuild!!.length))
                lastIndex += thisBuild.length
                spannableString.append(thisBuild)
            }

            // allows the verse to be highlighted
            for (a in verseNumbers.indices) {
                // Declared var so the long-click handler can swap it for the new highlight state.
                var backgroundColorSpan: BackgroundColorSpan =
                    if (!highlightedVerses.contains(verseNumbers[a])) BackgroundColorSpan(
                        Color.TRANSPARENT
                    )
                    else BackgroundColorSpan(Preference.getHighlightedColor())


                //add it to this verse's piece of the paragraph
                spannableString.setSpan(
                    backgroundColorSpan,
                    spanTitles[a]!![0],
                    spanTitles[a]!![1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                //now add the clickable
                spannableString.setSpan(
                    object : LongClickableSpan() {
                        override fun onLongClick(view: View) {
                            // Spans are applied to the TextView's current text so the change
                            // appears on screen. The cast relies on the SPANNABLE buffer type set
                            // below.
                            val spannableText = verseTextView.text as Spannable

                            // if this verse isn't highlighted yet
                            if (!highlightedVerses.contains(verseNumbers[a])) {
                                // highlights this verse
                                backgroundColorSpan =
                                    BackgroundColorSpan(Preference.getHighlightedColor())


                                // puts this verse in the list of verses to be integrated
                                highlightedViews.put(position, verseTextView)
                                highlightedVerses.add(verseNumbers[a])

                                // The first highlighted verse opens the edit menu.
                                if (highlightedVerses.size == 1) {
                                    //initialize the view that shows the highlight view
                                    (verseTextView.context as MainPage).sendEvent(
                                        BibleAppEvent(
                                            "showEditMenu",
                                            null
                                        )
                                    )
                                }

                                //makes sure the copy button is copying the highlighted chapter
                                chapterIdForCopy = chapterPosition + 1

                                //prevents swiping on the chapters while the edit menu is up
                                MyViewPager.canScroll = false
                            } else {
                                // unhighlights this verse

                                backgroundColorSpan = BackgroundColorSpan(Color.TRANSPARENT)
                                // Here only highlightedVerses is updated.
                                highlightedVerses.remove(verseNumbers[a])

                                //no more highlighted verses, hide the edit menu
                                if (highlightedVerses.size == 0) {
                                    (verseTextView.context as MainPage)
                                        .sendEvent(
                                            BibleAppEvent(
                                                "clearEditMenu",
                                                null
                                            )
                                        )


                                    // After the last verse is unhighlighted, swiping is allowed
                                    // again and -1 clears the chapter to copy.
                                    MyViewPager.canScroll = true
                                    chapterIdForCopy = -1
                                }
                            }
                            // This covers the same range as the span set at bind time.
                            spannableText.setSpan(
                                backgroundColorSpan,
                                spanTitles[a]!![0],
                                spanTitles[a]!![1],
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    },
                    spanTitles[a]!![0],
                    spanTitles[a]!![1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // spannableizing a verse is much easier
            spannableString = Bible.bibleBook[chapterPosition]?.getSpannableVerse(
                position, verseTextView.context
            )
                ?: SpannableStringBuilder()

            // if this is already an added verse do a work around so the verse will be selected
            var backgroundColorSpan: BackgroundColorSpan
            // In verse mode the adapter position is the verse key. On rebind, a highlighted verse
            // re-registers this view so highlightedViews points at the view now on screen.
            if (!highlightedVerses.contains(position)) {
                backgroundColorSpan = BackgroundColorSpan(Color.TRANSPARENT)
            } else {
                highlightedViews.put(position, verseTextView)
                backgroundColorSpan = BackgroundColorSpan(Preference.getHighlightedColor())
            }

            //add the highlight option
            spannableString.setSpan(
                backgroundColorSpan, 0, spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            //add the long click listener
            // The long-click target covers the whole verse.
            spannableString.setSpan(
                object : LongClickableSpan() {
                    override fun onLongClick(view: View) {
                        val spannableText = verseTextView.text as Spannable

                        // if this verse isn't highlighted yet
                        if (!highlightedVerses.contains(position)) {
                            // highlights this verse
                            backgroundColorSpan = BackgroundColorSpan(Preference.getHighlightedColor())

                            // puts this verse in the list of verses to be integrated
                            highlightedViews.put(position, verseTextView)
                            highlightedVerses.add(position)

                            // This mode counts highlightedViews, which is kept in step with
                            // highlightedVerses at both add and remove.
                            if (highlightedViews.size == 1) {
                                //initialize the view that shows the highlight view
                                (verseTextView.context as MainPage).sendEvent(
                                    BibleAppEvent("showEditMenu", null)
                                )
                            }

                            //makes sure the copy button is copying the highlighted chapter
                            chapterIdForCopy = chapterPosition + 1

                            //prevents swiping on the chapters while the edit menu is up
                            MyViewPager.canScroll = false
                        } else {
                            // unhighlights this verse

                            backgroundColorSpan = BackgroundColorSpan(Color.TRANSPARENT)
                            // Both collections drop the verse, so their sizes stay equal.
                            highlightedViews.remove(position)
                            highlightedVerses.remove(position)


                            //no more highlighted verses, hide the edit menu
                            if (highlightedViews.size == 0) {
                                (verseTextView.context as MainPage).sendEvent(
                                    BibleAppEvent(
                                        "clearEditMenu",
                                        null
                                    )
                                )


                                MyViewPager.canScroll = true
                                // -1 means no chapter is selected for copying.
                                chapterIdForCopy = -1
                            }
                        }
                        spannableText.setSpan(
                            backgroundColorSpan, 0, spannableString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                },
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Verses use the same +10 offset as the title row, so both scale with the same preference.
        verseTextView.textSize = Preference.getTextSize().toFloat() + 10
        // SPANNABLE is required because the long-click handlers cast text to Spannable to change
        // the highlight.
        verseTextView.setText(spannableString, TextView.BufferType.SPANNABLE)


        verseTextView.visibility = View.VISIBLE
        // Without a movement method, LongClickableSpan receives no touch events.
        verseTextView.movementMethod = LongClickLinkMovementMethod.instance
        loadingAnimationVerse.visibility = View.GONE
    }

    /**
     * Looks up the views of the held layout.
     *
     * @param itemView        The view to be held.
     * @param chapterPosition The position of the current chapter being loaded
     */
    init {
        // The vals are assigned here. The property declarations come first, so they are already in
        // scope.
        verseTextView = this.itemView.findViewById<TextView>(R.id.chapterContentRecyclerViewTextView)
        loadingAnimationVerse =
            this.itemView.findViewById<ProgressBar>(R.id.loadingAnimationVerse)
    }
}
