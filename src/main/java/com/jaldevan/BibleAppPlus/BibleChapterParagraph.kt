/*
 * Ordered run of verses that share one layout flag, isPoetry, filled by addElement in verse order.
 * The first and last verse numbers are read from the ends of the list, so they throw on an empty
 * paragraph.
 */
package com.jaldevan.BibleAppPlus

import android.content.Context
import android.text.SpannableStringBuilder
import java.io.Serializable

/**
 * Paragraph in chapter
 * Paragraph is defined as a list of BibleVerse with similar properties
 */
class BibleChapterParagraph : Serializable {
    private val verses : ArrayList<BibleVerse> = arrayListOf()
    var isPoetry = false

    constructor(poetryIn : Boolean){

        isPoetry =  poetryIn
    }

    fun addElement(elemIn : BibleVerse) {
        verses.add(elemIn)
    }

    fun getLastVerseNumber() : Int = verses[verses.size-1].verseNumber

    fun getFirstVerseNumber() : Int = verses[0].verseNumber

    fun hasVerses() : Boolean {
        return verses.size != 0
    }

    /**
     * Checks only the upper bound, so it is true for any verse up to the last one, even below the
     * first. It picks the right paragraph only when paragraphs are tried in order, as
     * BibleChapter.getParagraphOfVerse does.
     */
    fun containVerse(verse: Int) : Boolean {
        if(verses.size > 0 && verses[verses.size-1].verseNumber >= verse) {
            return true
        }
        return false
    }

    /**
     * Returns a new builder holding the matching verse, or null so that BibleChapter moves on to
     * the next paragraph.
     */
    fun getSpannableVerse(verseNb: Int, context: Context): SpannableStringBuilder? {
        val res = SpannableStringBuilder()
        verses.forEach {
            if(it.verseNumber == verseNb)
                return res.append(it.toSpannableString(context))
        }
        return null
    }

    fun getVerse(verseNb: Int): BibleVerse? {
        verses.forEach {
            if(it.verseNumber == verseNb)
                return it
        }
        return null
    }

    override fun toString(): String {
        if (verses.isEmpty())
            return ""
        val s = StringBuilder()
        verses.forEach {
            s.append(it.toString())
        }
        return s.toString()
    }

    /**
     * Gives one builder per verse, and only the last one gets a trailing newline. Verses 1 to 3
     * give three entries, with the newline after verse 3.
     */
    fun toSpannableString(context: Context): List<SpannableStringBuilder> {
        val res = listOf<SpannableStringBuilder>().toMutableList()
        if (verses.isEmpty()) return res
        verses.forEachIndexed { i, verse ->
            res.add(if (i == verses.size - 1){
                verse.toSpannableString(context).append("\n")
            } else {
                verse.toSpannableString(context)
            })
        }
        return res
    }
}
