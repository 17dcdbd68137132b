/*
 * Holds one chapter as an ordered list of paragraphs of verses, plus the book and chapter labels
 * used for its heading. Callers build it with a constructor and then addParagraph in verse order.
 * The lookup methods scan the paragraphs from first to last and depend on verse numbers rising
 * across them. The no-argument constructor marks the chapter as fake and leaves it without a
 * reference. getSpannedTitle builds the heading, and getVersesFromListToString joins chosen verses
 * into plain text.
 */
package com.jaldevan.BibleAppPlus

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan

class BibleChapter {

    var isFake: Boolean = false
        private set

    private var chapterParagraph: ArrayList<BibleChapterParagraph>
    var referenceOfChapter : BibleReference? = null
        private set

    var bookName: String = "Gen"
    var bookNameShort : String = "Gen"
    var bookDescription : String? = null
    var chapterDescription : String? = null
    var chapterNumber: Int = 1
    var chapterId: Int = 1

    constructor() {
        isFake = true
        chapterParagraph = arrayListOf()
    }

    constructor(refIn: BibleReference?) {
        referenceOfChapter = refIn
        chapterParagraph = arrayListOf()
    }

    fun addParagraph(paragraphIn : BibleChapterParagraph){
        chapterParagraph.add(paragraphIn)
    }

    /**
     * Reads the last verse number of the last paragraph. It equals the verse count only when
     * numbering starts at 1 with no gaps, and the last paragraph must hold at least one verse.
     */
    fun getNumberOfVerses() : Int{
        return if(chapterParagraph.size == 0) 0 else chapterParagraph[chapterParagraph.size-1].getLastVerseNumber()
    }

    fun getNumberOfParagraphs() = chapterParagraph.size

    /**
     * Returns a 1-based paragraph index: the first paragraph whose last verse is at or past verse.
     * With paragraphs ending at 5 and 12, verse 7 gives 2 and verse 20 gives size + 1, which is 3.
     */
    fun getParagraphOfVerse(verse: Int) : Int {
        chapterParagraph.forEachIndexed { i, paragraph ->
            if (paragraph.containVerse(verse)) return i+1
        }
        return chapterParagraph.size + 1
    }

    /**
     * index is 0-based here, unlike the result of getParagraphOfVerse. A paragraph spanning verses
     * 4 to 7 gives [4, 5, 6, 7], filling the range whatever verses it actually holds.
     */
    fun getListVerseNumberInParagraph(index:Int) : IntArray {
        val last = chapterParagraph[index].getLastVerseNumber()
        val first = chapterParagraph[index].getFirstVerseNumber()
        return IntArray(last-first+1) { it+first }
    }

    fun getParagraphNb(index: Int) = chapterParagraph[index]

    /**
     * Returns the first paragraph's match, or an empty builder if no paragraph has the verse.
     * context must be non-null whenever there is at least one paragraph.
     */
    fun getSpannableVerse(verseNb: Int, context: Context?): SpannableStringBuilder {
        chapterParagraph.forEach {
            val spannedString = it.getSpannableVerse(verseNb, context!!)
            if (spannedString != null)
                return spannedString
        }
        return SpannableStringBuilder()
    }

    fun getVerse(verseNb: Int): BibleVerse? {
        chapterParagraph.forEach {
            val verse =  it.getVerse(verseNb)
            if (verse != null)
                return verse
        }
        return null
    }

    override fun toString(): String  = chapterParagraph.toString()

    /**
     * Stacks the book name at 1.4x, then the book description at 0.9x only in chapter 1, then
     * "chapterStr chapterNumber" at 1.2x, then the chapter description at 0.8x, joined by
     * newlines. With chapterStr "Chapter" and chapterNumber 3, the third part is "Chapter 3".
     */
    fun getSpannedTitle(chapterStr: String) : Spanned {
        val startSpan = 0
        val rSizeFactor1 = RelativeSizeSpan(1.4f)
        val rSpannable1 = SpannableString(bookName)
        rSpannable1.setSpan(rSizeFactor1, startSpan, rSpannable1.length, 0)
        var titleSpanned: Spanned = TextUtils.concat(rSpannable1, SpannableString("")) as Spanned
        if(chapterNumber == 1 && bookDescription != null) {
            val rSpannable2 = SpannableString(bookDescription)
            val rSizeFactor2 = RelativeSizeSpan(0.9f)
            rSpannable2.setSpan(rSizeFactor2, startSpan, bookDescription!!.length, 0)
            titleSpanned = TextUtils.concat(titleSpanned, SpannableString("\n"), rSpannable2) as Spanned
        }
        val sfc = RelativeSizeSpan(1.2f)
        val span = SpannableString(chapterStr+" "+chapterNumber)
        span.setSpan(sfc, startSpan, (chapterStr+" "+chapterNumber).length, 0)
        titleSpanned = TextUtils.concat(titleSpanned, SpannableString("\n"), span) as Spanned

        if(chapterDescription != null) {
            val spannableChapDesc = SpannableString(chapterDescription)
            val sFactor = RelativeSizeSpan(0.8f)
            spannableChapDesc.setSpan(sFactor, startSpan, chapterDescription!!.length, 0)
            titleSpanned = TextUtils.concat(titleSpanned, SpannableString("\n"), spannableChapDesc) as Spanned
        }
        return titleSpanned
    }

    /**
     * Walks the sorted verses and the paragraphs together, never going back to an earlier
     * paragraph. Only each verse's text is kept, because the spannable is appended to a plain
     * StringBuilder. A verse that no remaining paragraph holds ends the walk, and every later
     * verse is dropped.
     */
    fun getVersesFromListToString(verses: List<Int>, context: Context) : String {
        val finalString = StringBuilder()
        var lastVerse = -1
        var indParagraph = 0
        var needNewLine = false
        verses.sorted().forEach { verse ->
            while (true) {
                if (chapterParagraph.size <= indParagraph) return finalString.toString()
                if (chapterParagraph[indParagraph].getFirstVerseNumber() <= verse &&
                    verse <= chapterParagraph[indParagraph].getLastVerseNumber()){
                    // A gap wins over a paragraph change. For verses 3 and 9, the output is v3,
                    // "\n...\n", v9 even when 9 is in a later paragraph, and a repeated verse also
                    // counts as a gap.
                    if (lastVerse != -1 && verse!=lastVerse+1) {
                        finalString.append("\n...\n")
                            .append(chapterParagraph[indParagraph].getVerse(verse)?.toSpannableString(context))
                    } else {
                        if(needNewLine) finalString.append("\n\n")
                        finalString.append(chapterParagraph[indParagraph].getVerse(verse)?.toSpannableString(context))
                    }
                    needNewLine = false
                    break
                }
                // Leaving a paragraph after text was written asks for a blank line. So for verses
                // 4 and 5, with 5 opening the next paragraph, the output is v4, "\n\n", v5.
                indParagraph ++
                if (finalString.isNotBlank())
                    needNewLine = true
            }
            lastVerse = verse
        }
        return finalString.toString()
    }
}
