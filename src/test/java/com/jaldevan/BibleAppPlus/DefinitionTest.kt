/*
 * Taps words in the first row of Gén 1 and checks the definition box that MainPage shows. The box
 * holds a Strong's entry, a footnote, or the invalid-number text when no entry exists. tap calls
 * the word's own clickable span directly. The last test sends real touch events instead, to check
 * that a tap still works after a cancelled long press.
 */
package com.jaldevan.BibleAppPlus

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefinitionTest {

    private lateinit var main: MainPage
    private lateinit var verses: TextView

    @Before
    fun readGenesisOne() {
        TestApp.restartApp()
        val (page, pager) = TestApp.startReading()
        main = page
        // Paragraphs are on by default, so row 1, after the title row, is the first paragraph.
        verses = TestApp.rowText(TestApp.loadedChapter(pager, 0), 1)
    }

    /**
     * A tap on that word of the verse row. Robolectric's text layout puts every x at offset 0, so
     * the tap goes to the word's span as LongClickLinkMovementMethod hands it on.
     */
    private fun tap(word: String) {
        // This is the word's first occurrence. Any LongClickableSpan at that offset is skipped, so
        // the word's own onClick runs.
        val offset = verses.text.indexOf(word)
        (verses.text as Spanned).getSpans(offset, offset, ClickableSpan::class.java)
            .first { it !is LongClickableSpan }.onClick(verses)
        TestApp.idleUntil { true }
    }

    private fun box() = main.findViewById<View>(R.id.strongDefinitionContainer)

    private fun definition() = main.findViewById<TextView>(R.id.strongDefinitionTextView).text.toString()

    @Test
    fun aWordWithAStrongReferenceOpensTheBoxWithItsDefinition() {
        assertEquals(View.GONE, box().visibility)
        tap("principio")
        assertEquals(View.VISIBLE, box().visibility)
        assertEquals("principio\nH7225: רֵאשִׁית (reshit): principio, lo primero.", definition())
        assertTrue("the reading keeps its room", main.findViewById<View>(R.id.bodyFragmentContainer).height > 0)
    }

    @Test
    fun aWordWithAFootnoteShowsIt() {
        // The footnote marker ² is part of the word as the paragraph text shows it.
        tap("haz²")
        assertEquals("haz\nO, la superficie.", definition())
    }

    @Test
    fun aStrongNumberWithoutDefinitionShowsTheInvalidNumberString() {
        tap("tierra.")
        assertEquals("tierra.\nH776: Número de Strong no válido", definition())
    }

    @Test
    fun whileVersesAreSelectedATapOpensNothing() {
        TestApp.longPress(verses)
        tap("principio")
        // While verses are selected, a word tap opens no definition, so the box stays hidden.
        assertEquals(View.GONE, box().visibility)
    }

    @Test
    fun aWordTappedAfterALongPressThatTheListTookOverOpensItsDefinition() {
        Preference.setDisplayVerseNumber(false, RuntimeEnvironment.getApplication())
        val psalm = TestApp.rowText(TestApp.loadedChapter(TestApp.openReference(main, BibleReference(19, 23, 1)), 500), 1)
        // ACTION_CANCEL ends the long press as if the list had taken the gesture, and exitEdit
        // then clears the selection it made.
        TestApp.longPress(psalm, MotionEvent.ACTION_CANCEL)
        TestApp.click(main.findViewById(R.id.exitEdit))
        // A real tap: every x is offset 0, the word "JEHOVA" when verse numbers are off
        psalm.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        psalm.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 5f, 5f, 0))
        TestApp.idleUntil { true }
        assertEquals("JEHOVA\nH3068: יְהוָה (YHWH): Jehová, el nombre propio de Dios.", definition())
    }
}
