package com.jaldevan.BibleAppPlus

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jaldevan.BibleAppPlus.db.BookmarkDatabase
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app keeps its state in statics, which outlive one test in Robolectric's sandbox: these
 * helpers put them back as a new process has them.
 */
object TestApp {

    private val preferenceDefaults = mapOf(
        "preferenceLoaded" to false, "firstLoad" to false, "dbAppVersion" to 0,
        "lastBookIndexUsed" to 1, "lastChapterUsed" to 1, "lastVerseUsed" to 1,
        "themeSelected" to "black", "textSize" to 10, "definitionBoxSize" to 0,
        "displayAlwaysOn" to true, "displayTextByParagraphs" to true, "threeTapRefSelection" to true,
        "displayVerseNumber" to true, "displayBigVerseNumber" to false, "displayDeityName" to true,
        "displayRedLetter" to true, "highlightClickableWords" to false,
        "hideStrongDefContainer" to true, "hideMenuOnScroll" to false
    )

    /** A new process: Preference reads its file again, the database is opened again. */
    fun restartApp() {
        preferenceDefaults.forEach { (name, value) ->
            Preference::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        listOf("readableDb", "writableDb", "dbHelper").forEach {
            DbHandler::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        BookmarkDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        Bible.bibleBook.fill(null)
        MainPage.historyStack.clear()
        ChapterVersesAdapter.highlightedVerses.clear()
        ChapterVersesAdapter.highlightedViews.clear()
        ChapterVersesAdapter.chapterIdForCopy = -1
        MyViewPager.canScroll = true
    }

    /** Runs the main looper until the condition holds (chapters load on a background thread). */
    fun idleUntil(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    /** Starts MainPage after the onboarding, once its reading is there. */
    fun startReading(): Pair<MainPage, MyViewPager> {
        Preference.setFirstLoad(false, RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainPage::class.java).setup().get()
        return main to currentPager(main)
    }

    fun currentPager(main: MainPage): MyViewPager {
        lateinit var pager: MyViewPager
        idleUntil { main.findViewById<MyViewPager>(R.id.chaptersContainerPager)?.also { pager = it } != null }
        return pager
    }

    /** Opens the reference as the picker does; the pager, once the reference's chapter is its current page. */
    fun openReference(main: MainPage, reference: BibleReference): MyViewPager {
        main.sendEvent(BibleAppEvent("openReference", reference))
        lateinit var pager: MyViewPager
        idleUntil { currentPager(main).also { pager = it }.currentItem == Bible.getChapterIdFromReference(reference) - 1 }
        return pager
    }

    /** A tap on the view, then what it starts on the main looper. */
    fun click(view: View) {
        view.performClick()
        idleUntil { true }
    }

    /** A finger held on the view past the long-click time; then lifted, or the gesture cancelled. */
    fun longPress(view: View, end: Int = MotionEvent.ACTION_UP) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LongClickLinkMovementMethod.LONG_CLICK_TIME))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, end, 5f, 5f, 0))
    }

    /** The page view of the pager at that position, once it is there. */
    fun pageAt(pager: ViewPager, position: Int): View? = (0 until pager.childCount).map { pager.getChildAt(it) }
        .firstOrNull {
            ViewPager.LayoutParams::class.java.getDeclaredField("position")
                .apply { isAccessible = true }.getInt(it.layoutParams) == position
        }

    /** The verse list of a chapter page, once its chapter is loaded. */
    fun loadedChapter(pager: ViewPager, position: Int): RecyclerView {
        var list: RecyclerView? = null
        idleUntil {
            list = pageAt(pager, position)?.findViewById(R.id.chapterContentRecyclerView)
            (list?.adapter?.itemCount ?: 0) > 0 && list!!.childCount > 0
        }
        return list!!
    }

    /** The text of the row at that adapter position. */
    fun rowText(list: RecyclerView, row: Int): TextView =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.chapterContentRecyclerViewTextView)

    /** Every text that the view shows, one a line. */
    fun texts(view: View): String = when (view) {
        is TextView -> if (view.isShown) view.text.toString() + "\n" else ""
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
