/*
 * Turns one word, with its optional strongReference and footNote and its two flags, into styled
 * text. A word with a reference or footnote becomes clickable and sends a definition request
 * through MainPage. Other words only get a colour. Clickable words take their colour from
 * Preference each time they are drawn, while the others keep the colour chosen when the text was
 * built.
 */
package com.jaldevan.BibleAppPlus

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

class BibleWord(
    var word: String,
    var strongReference: String?,
    var footNote: String?,
    var deityName: Boolean,
    var wordOfJesus: Boolean
) {

    companion object {
        private const val TOKEN_WORD_HAS_FOOTNOTE = "²"
        private const val TOKEN_BEFORE_ADDED_WORDS = "["
        private const val TOKEN_AFTER_ADDED_WORDS = "]"
    }

    private var addedWord = false

    override fun toString(): String {
        return if (addedWord) "$TOKEN_BEFORE_ADDED_WORDS$word$TOKEN_AFTER_ADDED_WORDS" else "$word"
    }

    /**
     * The result is the word plus a trailing space, with a marker appended when a footnote exists.
     * For example, "light" with a footnote becomes "light² ", and the span covers all seven
     * characters including the space.
     */
    fun toSpannableString(context: Context): SpannableStringBuilder {
        val wordBuilder = SpannableStringBuilder()
        if (addedWord) wordBuilder.append(TOKEN_BEFORE_ADDED_WORDS)
        wordBuilder.append(word)
        if (footNote != null) wordBuilder.append(TOKEN_WORD_HAS_FOOTNOTE)
        if (addedWord) wordBuilder.append(TOKEN_WORD_HAS_FOOTNOTE)
        wordBuilder.append(" ")
        // Either a reference or a footnote makes the whole word clickable. The click passes word,
        // reference and footnote together in one DefinitionRequest.
        if (strongReference != null || footNote != null) {
            wordBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Clicks are dropped while MyViewPager.canScroll is false. The cast requires
                    // the context to be a MainPage.
                    if(MyViewPager.canScroll)
                        (context as MainPage).sendEvent(BibleAppEvent("showDefinition", DefinitionRequest(word,strongReference,footNote)))
                }

                // Recomputed on every draw. Words of Jesus get the red-letter colour, and deity
                // names get their own colour, only while those settings are on; otherwise the
                // ordinary verse colour is used. The underline that ClickableSpan draws by default
                // is switched off.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = when {
                        wordOfJesus -> {
                            if (Preference.getDisplayRedLetter()) Preference.getJwTextColor() else Preference.getVerseTextColor()
                        }
                        deityName -> {
                            if (Preference.getDisplayDeityName()) Preference.getDeityTextColor() else Preference.getVerseTextColor()
                        }
                        else -> {
                            Preference.getVerseTextColor()
                        }
                    }
                    ds.isUnderlineText = false;
                }
            }, 0, wordBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Because the click span hides its own underline, this optional grey underline is the
            // only visual hint that a word can be clicked.
            if(Preference.getHighlightClickableWords())
            wordBuilder.setSpan(
                CustomerUnderlineSpan(),
                0,
                wordBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // Here the colour is fixed when the text is built, and only wordOfJesus chooses
            // between the two colours.
            if (wordOfJesus)
                wordBuilder.setSpan(
                    ForegroundColorSpan(Preference.getJwTextColor()),
                    0,
                    wordBuilder.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            else
                wordBuilder.setSpan(
                    ForegroundColorSpan(Preference.getVerseTextColor()),
                    0,
                    wordBuilder.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
        }

        return wordBuilder
    }
}
