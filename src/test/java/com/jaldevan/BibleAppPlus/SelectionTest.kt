/*
 * Checks verse selection by long press. Selected rows are highlighted, and their text and numbers
 * gather in ChapterVersesAdapter. The pager stops taking swipes, and MainPage sends showEditMenu
 * on the first selection and clearEditMenu when the last one is removed. EventRecorder, added as a
 * fragment, records the event names that MainPage hands out. The second test checks that a
 * paragraph selected and then unselected leaves no highlight in the next chapter opened.
 */
package com.jaldevan.BibleAppPlus

import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Records the events that MainPage hands to its fragments. */
class EventRecorder : ActionableFragment(0) {
    /**
     * Only the names are kept, in arrival order, so the tests compare whole sequences.
     */
    val events = mutableListOf<String>()
    override fun processEvent(event: BibleAppEvent) {
        events.add(event.eventName)
    }
}

@RunWith(RobolectricTestRunner::class)
class SelectionTest {

    @Before
    fun onboarded() {
        TestApp.restartApp()
        Preference.setDisplayTextByParagraphs(false, RuntimeEnvironment.getApplication())
    }

    /** The last background span is the one drawn. */
    private fun isHighlighted(view: TextView): Boolean = (view.text as Spanned)
        .getSpans(0, view.text.length, BackgroundColorSpan::class.java)
        .last().backgroundColor == Preference.getHighlightedColor()

    @Test
    fun longPressSelectsVersesAndStopsTheSwipeUntilTheLastIsUnselected() {
        val (main, pager) = TestApp.startReading()
        val recorder = EventRecorder()
        // commitNow attaches the recorder before the first long press, so the recorder sees the
        // first event.
        main.supportFragmentManager.beginTransaction().add(recorder, "events").commitNow()
        val list = TestApp.loadedChapter(pager, 0)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // With nothing selected, the pager takes a down event and so allows a swipe.
        assertTrue(pager.onTouchEvent(down))

        TestApp.longPress(TestApp.rowText(list, 1))
        assertTrue(isHighlighted(TestApp.rowText(list, 1)))
        assertEquals(listOf("showEditMenu"), recorder.events)
        // With a verse selected, the pager refuses the same event.
        assertFalse(pager.onTouchEvent(down))
        TestApp.longPress(TestApp.rowText(list, 3))
        assertEquals(
            "v1. EN el principio crió Dios los cielos y la tierra. \nv3. Y dijo Dios: Sea la luz: y fué la luz. \n",
            ChapterVersesAdapter.getSelectedVersesText()
        )
        assertEquals(listOf(1, 3), ChapterVersesAdapter.getSelectedVersesNumber())

        TestApp.longPress(TestApp.rowText(list, 1))
        assertFalse(isHighlighted(TestApp.rowText(list, 1)))
        // Unselecting verse 1 while verse 3 stays selected sends no event.
        assertEquals(listOf("showEditMenu"), recorder.events)
        TestApp.longPress(TestApp.rowText(list, 3))
        // Removing the last selection sends clearEditMenu, empties the selected text and lets the
        // pager take touches again.
        assertEquals(listOf("showEditMenu", "clearEditMenu"), recorder.events)
        assertEquals("", ChapterVersesAdapter.getSelectedVersesText())
        assertTrue(pager.onTouchEvent(down))
    }

    @Test
    fun byParagraphsAnUnselectedVerseIsNotHighlightedInTheNextChapterOpened() {
        Preference.setDisplayTextByParagraphs(true, RuntimeEnvironment.getApplication())
        val (main, pager) = TestApp.startReading()
        val list = TestApp.loadedChapter(pager, 0)
        TestApp.longPress(TestApp.rowText(list, 1))
        TestApp.longPress(TestApp.rowText(list, 1))
        assertEquals("", ChapterVersesAdapter.getSelectedVersesText())

        val psalm = TestApp.loadedChapter(TestApp.openReference(main, BibleReference(19, 23, 1)), 500)
        val spans = (TestApp.rowText(psalm, 1).text as Spanned).getSpans(0, Int.MAX_VALUE, BackgroundColorSpan::class.java)
        // No background span in the psalm row uses the highlight colour.
        assertTrue(spans.none { it.backgroundColor == Preference.getHighlightedColor() })
    }
}
