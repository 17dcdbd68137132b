package com.jaldevan.BibleAppPlus

import android.os.Looper
import android.os.SystemClock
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Records the events that MainPage hands to its fragments. */
class EventRecorder : ActionableFragment(0) {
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
        Preference.setFirstLoad(false, RuntimeEnvironment.getApplication())
        Preference.setDisplayTextByParagraphs(false, RuntimeEnvironment.getApplication())
    }

    private fun longPress(view: TextView) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LongClickLinkMovementMethod.LONG_CLICK_TIME))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    /** The last background span is the one drawn. */
    private fun isHighlighted(view: TextView): Boolean = (view.text as Spanned)
        .getSpans(0, view.text.length, BackgroundColorSpan::class.java)
        .last().backgroundColor == Preference.getHighlightedColor()

    @Test
    fun longPressSelectsVersesAndStopsTheSwipeUntilTheLastIsUnselected() {
        val main = Robolectric.buildActivity(MainPage::class.java).setup().get()
        val recorder = EventRecorder()
        main.supportFragmentManager.beginTransaction().add(recorder, "events").commitNow()
        lateinit var pager: MyViewPager
        TestApp.idleUntil { main.findViewById<MyViewPager>(R.id.chaptersContainerPager)?.also { pager = it } != null }
        val list = TestApp.loadedChapter(pager, 0)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertTrue(pager.onTouchEvent(down))

        longPress(TestApp.rowText(list, 1))
        assertTrue(isHighlighted(TestApp.rowText(list, 1)))
        assertEquals(listOf("showEditMenu"), recorder.events)
        assertFalse(pager.onTouchEvent(down))
        longPress(TestApp.rowText(list, 3))
        assertEquals(
            "v1. EN el principio crió Dios los cielos y la tierra. \nv3. Y dijo Dios: Sea la luz: y fué la luz. \n",
            ChapterVersesAdapter.getSelectedVersesText()
        )
        assertEquals(listOf(1, 3), ChapterVersesAdapter.getSelectedVersesNumber())

        longPress(TestApp.rowText(list, 1))
        assertFalse(isHighlighted(TestApp.rowText(list, 1)))
        assertEquals(listOf("showEditMenu"), recorder.events)
        longPress(TestApp.rowText(list, 3))
        assertEquals(listOf("showEditMenu", "clearEditMenu"), recorder.events)
        assertEquals("", ChapterVersesAdapter.getSelectedVersesText())
        assertTrue(pager.onTouchEvent(down))
    }
}
