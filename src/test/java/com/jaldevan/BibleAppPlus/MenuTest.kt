/*
 * Exercises MainPage's menus: the reference picker opened from leftBox, the history of opened
 * references, and the edit menu shown while verses are selected. The picker runs a book grid, then
 * a chapter grid, then a verse grid, or skips the verse grid when three-tap selection is off. Its
 * title shows the step reached, and cell 0 of the chapter or verse grid steps back one level.
 * Opening a reference moves the pager to the chapter id minus one and stores the reference as the
 * last one.
 */
package com.jaldevan.BibleAppPlus

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private lateinit var main: MainPage

    @Before
    fun newInstall() = TestApp.restartApp()

    private fun title() = main.findViewById<TextView>(R.id.titleTv).text.toString()

    private fun click(id: Int) = TestApp.click(main.findViewById(id))

    /** Taps the cell at that position of the picker's grid. */
    private fun pick(position: Int) {
        // Cells off screen have no view holder, so the grid scrolls first and the test waits until
        // the holder for that position is laid out.
        val grid = main.findViewById<RecyclerView>(R.id.referenceSelectionContainerRv)
        grid.scrollToPosition(position)
        TestApp.idleUntil { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.referenceSelectionTextview).performClick()
        TestApp.idleUntil { true }
    }

    private fun openedChapter(): Int {
        TestApp.idleUntil { main.findViewById<View>(R.id.referenceSelectionContainerRv) == null }
        // Pager positions start at 0 and chapter ids at 1.
        return TestApp.currentPager(main).currentItem + 1
    }

    @Test
    fun pickingBookChapterAndVerseOpensTheReadingAtTheVerse() {
        main = TestApp.startReading().first
        assertEquals("Gén 1", title())
        click(R.id.leftBox)
        assertEquals("Referencia: ", title())
        // Book grid position 42 is book 43, Juan, the same number that BibleReference takes, so
        // the book grid has no step-back cell.
        pick(42)
        assertEquals("Juan: ", title())
        click(R.id.backBtn)
        assertEquals("Gén 1", title())
        click(R.id.leftBox)
        pick(42)
        // Cell 0 of the chapter grid is "<<", which goes back to the books, as
        // getChapterStringList lists it.
        pick(0)
        assertEquals("Referencia: ", title())
        pick(42)
        pick(3)
        assertEquals("Juan: 3v", title())
        // The verse grid also starts with a step-back cell, so 4 cells means three verse cells.
        assertEquals(4, main.findViewById<RecyclerView>(R.id.referenceSelectionContainerRv).adapter!!.itemCount)
        pick(0)
        assertEquals("Juan: ", title())
        pick(3)
        pick(2)
        // Book 42, chapter cell 3, then verse cell 2 open Juan 3:2, which is chapter id 1000.
        assertEquals(1000, openedChapter())
        assertEquals("Juan 3", title())
        assertEquals("Juan 3:2", Preference.getLastReference().toString())
    }

    @Test
    fun withoutThreeTapsTheChapterOpensAtOnce() {
        Preference.setThreeTapRefSelection(false, RuntimeEnvironment.getApplication())
        main = TestApp.startReading().first
        click(R.id.leftBox)
        pick(18)
        pick(23)
        // Book position 18 and chapter cell 23 open Sal 23, chapter id 501, with no verse step.
        assertEquals(501, openedChapter())
        assertEquals("Sal 23", title())
    }

    @Test
    fun historyListsTheOpenedReferencesAndOpensThem() {
        main = TestApp.startReading().first
        // The events are sent straight to MainPage, as the picker would send them, to fill the
        // history with two references.
        main.sendEvent(BibleAppEvent("openReference", BibleReference(19, 23, 1)))
        main.sendEvent(BibleAppEvent("openReference", BibleReference(43, 3, 2)))
        click(R.id.leftBox)
        val history = main.findViewById<ListView>(R.id.historyListView)
        val toggle = main.findViewById<TextView>(R.id.displayHistory)
        assertEquals(View.GONE, main.findViewById<View>(R.id.historyContainer).visibility)
        click(R.id.displayHistory)
        assertEquals("Ocultar historial", toggle.text.toString())
        TestApp.idleUntil { history.childCount == 2 }
        // Each row shows the book, then the chapter, "v" and the verse, in the order the
        // references were opened.
        assertEquals("Sal\n23v1\nJuan\n3v2\n", TestApp.texts(history))
        history.getChildAt(0).performClick()
        assertEquals(501, openedChapter())

        click(R.id.leftBox)
        click(R.id.displayHistory)
        // Clearing the history empties the list while it is still shown.
        click(R.id.clearHistory)
        assertEquals(0, main.findViewById<ListView>(R.id.historyListView).count)
        click(R.id.displayHistory)
        // Toggling again hides the container and sets the label back to "Mostrar historial".
        assertEquals("Mostrar historial", main.findViewById<TextView>(R.id.displayHistory).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.historyContainer).visibility)
    }

    @Test
    fun editMenuCopiesSharesAndExits() {
        val (page, pager) = TestApp.startReading()
        main = page
        val list = TestApp.loadedChapter(pager, 0)
        TestApp.longPress(TestApp.rowText(list, 1))
        TestApp.longPress(TestApp.rowText(list, 2))
        TestApp.idleUntil { main.findViewById<View>(R.id.editMenu).isShown }
        assertEquals(View.GONE, main.findViewById<View>(R.id.mainMenu).visibility)
        // By paragraphs: the first verse of each of the first two
        val text = "v1. EN el principio crió Dios los cielos y la tierra. \n" +
                "v3. Y dijo Dios: Sea la luz: y fué la luz. \nGén 1:1, 3"

        // Copy puts the selected text on the clipboard, followed by a reference line, "Gén 1:1,
        // 3".
        click(R.id.copyBtn)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Share wraps a text intent in a chooser, and the inner intent carries the same text as
        // the copy.
        click(R.id.shareBtn)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(text, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        click(R.id.shareImgBtn)
        @Suppress("DEPRECATION")
        val image = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", image.type)
        @Suppress("DEPRECATION")
        val png = main.contentResolver.openInputStream(image.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        // The shared stream starts with the first four bytes of the PNG signature, so an image
        // file was written.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.copyOf(4))

        click(R.id.exitEdit)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mainMenu).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.editMenu).visibility)
        // exitEdit clears the selection and lets the pager swipe again.
        assertEquals("", ChapterVersesAdapter.getSelectedVersesText())
        assertTrue(MyViewPager.canScroll)
    }
}
