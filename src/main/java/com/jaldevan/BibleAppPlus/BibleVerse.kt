/*
 * Holds one numbered verse as an ordered list of words and renders it as plain or styled text.
 * Preference is read on each call, so a settings change shows on the next render.
 */
package com.jaldevan.BibleAppPlus

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan

class BibleVerse(val verseNumber: Int) {

    companion object {
        private const val STRING_BEFORE_VERSE_NUMBER = "v"
        private const val STRING_AFTER_VERSE_NUMBER = ". "
    }

    private val bibleWords = ArrayList<BibleWord>()

    fun addWord(wordIn: BibleWord) {
        bibleWords.add(wordIn)
    }

    /**
     * With no words the result is just the number, e.g. "12". Otherwise, when verse numbers are
     * shown, verse 12 starts with "v12. ", and each word is followed by one space.
     */
    override fun toString(): String {
        if (bibleWords.isEmpty()) {
            return verseNumber.toString()
        }
        val builder = StringBuilder()
        if(Preference.getDisplayVerseNumber())
            builder.append(STRING_BEFORE_VERSE_NUMBER + verseNumber + STRING_AFTER_VERSE_NUMBER)
        for (word in bibleWords)
            builder.append(word.toString()).append(" ")
        return builder.toString()
    }

    fun toSpannableString(context: Context):SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // A wordless verse always gets "v12 " here, whatever the verse-number setting.
        if (bibleWords.isEmpty()) {
            builder.append(STRING_BEFORE_VERSE_NUMBER + verseNumber + " ")
            return builder
        }
        if (Preference.getDisplayVerseNumber()) {
            builder.append(STRING_BEFORE_VERSE_NUMBER + verseNumber + STRING_AFTER_VERSE_NUMBER)
            // Shrinks only the "v12. " prefix to half size, leaving the words at full size.
            if(Preference.getDisplayBigVerseNumber()==false) {
                builder.setSpan(
                    RelativeSizeSpan(0.5f),
                    0,
                    (STRING_BEFORE_VERSE_NUMBER + verseNumber + STRING_AFTER_VERSE_NUMBER).length,
                    0
                );
            }
        }
        for (word in bibleWords) {
            builder.append(word.toSpannableString(context))
        }
        return builder
    }

}
