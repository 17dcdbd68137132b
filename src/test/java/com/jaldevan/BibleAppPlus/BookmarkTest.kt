/*
 * Drives the bookmark flow through MainPage under Robolectric. Long-pressing verse rows selects
 * them, and the bookmark button's dialog takes a title and a note. Saved bookmarks then show in
 * the bookmarks list as a title and a reference. Each save waits on the Room DAO, queried from a
 * worker thread, until the table holds as many rows as the test has saved. The list's search text
 * and filter grid narrow the rows, and a row's dialog opens the chapter, edits the bookmark or
 * deletes it.
 */
package com.jaldevan.BibleAppPlus

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jaldevan.BibleAppPlus.db.BookmarkDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BookmarkTest {

    private lateinit var main: MainPage
    /**
     * Counts the bookmarks this test has saved; saveBookmark compares it with the table's row
     * count. It starts at zero for each test because JUnit builds a new instance per test.
     */
    private var saved = 0

    @Before
    fun readVerseByVerse() {
        TestApp.restartApp()
        // Verse by verse, row 0 is the chapter title and row n is verse n, which is what
        // saveBookmark relies on when it passes verse numbers to rowText.
        Preference.setDisplayTextByParagraphs(false, RuntimeEnvironment.getApplication())
    }

    /**
     * Each call takes whichever dialog was shown last, so a call made after a click that opens a
     * new dialog sees the new one.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun click(view: View) = TestApp.click(view)

    /** Selects the verses of the chapter on the page, then saves them with a title and a note. */
    private fun saveBookmark(page: Int, verses: List<Int>, title: String, note: String) {
        // page is the pager position, which is the chapter id minus one: 0 for Gén 1 and 999 for
        // Juan 3.
        val list = TestApp.loadedChapter(TestApp.currentPager(main), page)
        verses.forEach { TestApp.longPress(TestApp.rowText(list, it)) }
        click(main.findViewById(R.id.bookmarkBtn))
        dialog().findViewById<EditText>(R.id.bookmarkTitle)!!.setText(title)
        dialog().findViewById<EditText>(R.id.bookmarkNote)!!.setText(note)
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
        // Leaves the edit mode that the selection opened, so the next save starts with no verses
        // selected.
        click(main.findViewById(R.id.exitEdit))
        // The bookmark is stored in the background, off the main thread as Room wants
        saved++
        val dao = BookmarkDatabase.getInstance(main).bookmarkDatabaseDAO
        TestApp.idleUntil {
            var count = 0
            // The query runs on a new thread that is joined at once, because Room refuses queries
            // on the main thread; the join also makes count visible to this thread.
            thread { count = dao.getAllBookmarks().size }.join()
            count == saved
        }
    }

    private fun openList(): ListView {
        click(main.findViewById(R.id.bookmarksBtn))
        // findViewById can return null until the bookmarks screen is in place, hence the safe call
        // before the adapter is read.
        TestApp.idleUntil { main.findViewById<ListView>(R.id.bookmarksListView)?.adapter != null }
        return main.findViewById(R.id.bookmarksListView)
    }

    /**
     * The text of each row, title and reference joined by a newline, as the assertions expect.
     */
    private fun rows(list: ListView) = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }

    private fun waitForRows(list: ListView, count: Int) = TestApp.idleUntil { list.adapter.count == count }

    @Test
    fun selectedVersesAreSavedWithTitleAndNote() {
        main = TestApp.startReading().first
        saveBookmark(0, listOf(1, 2, 3, 5), "La creación", "Los primeros días")
        val list = openList()
        waitForRows(list, 1)
        // Verses 1, 2, 3 and 5 are written as the range 1-3 followed by the lone verse 5.
        assertEquals(listOf("La creación\nGén 1:1-3, 5"), rows(list))
    }

    @Test
    fun searchAndFilterKeepTheMatchingBookmark() {
        main = TestApp.startReading().first
        saveBookmark(0, listOf(1), "Principio", "La luz")
        TestApp.openReference(main, BibleReference(43, 3, 1))
        saveBookmark(999, listOf(3), "Nacer", "otra vez")
        val list = openList()
        waitForRows(list, 2)
        // The search matches the note regardless of case: "OTRA" finds "otra vez".
        main.findViewById<EditText>(R.id.searchBookmarkText).setText("OTRA")
        assertEquals(listOf("Nacer\nJuan 3:3"), rows(list))
        main.findViewById<EditText>(R.id.searchBookmarkText).setText("")
        click(main.findViewById(R.id.bookmarkFilterButton))
        // Grid position 3 keeps only the Genesis bookmark, as the assertion below shows.
        ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.gridview).performItemClick(null, 3, 3)
        assertEquals(listOf("Principio\nGén 1:1"), rows(list))
    }

    @Test
    fun aBookmarkOpensItsChapterAndIsEditedAndDeleted() {
        main = TestApp.startReading().first
        saveBookmark(0, listOf(3, 4), "Luz", "Sea la luz")
        var list = openList()
        waitForRows(list, 1)
        list.performItemClick(null, 0, 0)
        val bookmark = dialog()
        // The verse text arrives after the dialog is shown, so the test waits until it is filled.
        TestApp.idleUntil { bookmark.findViewById<TextView>(R.id.verses)!!.text.isNotEmpty() }
        assertEquals(
            "v3. Y dijo Dios: Sea la luz: y fué la luz. v4. Y vió Dios que la luz era buena: y apartó Dios la luz de las tinieblas. ",
            bookmark.findViewById<TextView>(R.id.verses)!!.text.toString()
        )
        assertEquals("Sea la luz", bookmark.findViewById<TextView>(R.id.note)!!.text.toString())

        click(bookmark.findViewById(R.id.editBookmark)!!)
        dialog().findViewById<EditText>(R.id.bookmarkTitle)!!.setText("La luz")
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
        // The edit is saved in the background, and the row refreshes with the new title while
        // keeping verses 3-4.
        TestApp.idleUntil { rows(list) == listOf("La luz\nGén 1:3-4") }

        list.performItemClick(null, 0, 0)
        click(dialog().findViewById(R.id.openChapter)!!)
        TestApp.idleUntil { main.findViewById<View>(R.id.bookmarksListView) == null }
        // Opening the chapter stores the bookmark's first verse, 3, as the last reference.
        assertEquals("Gén 1:3", Preference.getLastReference().toString())

        list = openList()
        waitForRows(list, 1)
        list.performItemClick(null, 0, 0)
        click(dialog().findViewById(R.id.deleteBookmark)!!)
        // Deleting the only bookmark empties the list.
        waitForRows(list, 0)
    }
}
