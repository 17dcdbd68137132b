/*
 * Checks how the reading pager draws chapters on a new install. Gén 1 sits at position 0 with a
 * title row and paragraph rows. The tests also cover the option for one verse a row without
 * numbers, scrolling to the verse of an opened reference, and a damaged bible_es.db giving way to
 * the bundled copy.
 */
package com.jaldevan.BibleAppPlus

import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    /**
     * A getter, so each use reads the current application, which Robolectric builds anew for each
     * test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun newInstall() = TestApp.restartApp()

    private fun start() = TestApp.startReading()

    @Test
    fun aNewInstallOpensGenesisOneBySwipingToTheNextAndPreviousChapter() {
        val (_, pager) = start()
        assertEquals(0, pager.currentItem)
        val list = TestApp.loadedChapter(pager, 0)
        val title = TestApp.rowText(list, 0).text.toString()
        assertEquals("Génesis\nEl libro de los orígenes\nCapítulo 1\nLa creación", title)
        // Paragraphs are on by default: row 1 is the first paragraph, verses 1 and 2
        val paragraph = TestApp.rowText(list, 1).text.toString()
        assertTrue(paragraph, paragraph.startsWith("v1. EN el principio crió Dios los cielos y la tierra. v2. Y la tierra"))
        assertTrue(paragraph, paragraph.endsWith("sobre la haz² de las aguas. \n"))
        // The title row plus two paragraph rows.
        assertEquals(3, list.adapter!!.itemCount)

        pager.currentItem = 1
        val next = TestApp.loadedChapter(pager, 1)
        assertEquals("Génesis\nCapítulo 2\nEl día de reposo", TestApp.rowText(next, 0).text.toString())
        pager.currentItem = 0
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun displayOptionsDrawVersesOneARowWithoutNumbers() {
        Preference.setDisplayTextByParagraphs(false, context)
        Preference.setDisplayVerseNumber(false, context)
        val (_, pager) = start()
        val list = TestApp.loadedChapter(pager, 0)
        // The title row plus five verse rows, one verse per row.
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals("Y dijo Dios: Sea la luz: y fué la luz. ", TestApp.rowText(list, 3).text.toString())
    }

    @Test
    @Config(qualifiers = "h160dp")
    fun openingAReferenceScrollsToItsVerse() {
        Preference.setDisplayTextByParagraphs(false, context)
        val (main, _) = start()
        // Pager position 500 is chapter id 501, Sal 23.
        val list = TestApp.loadedChapter(TestApp.openReference(main, BibleReference(19, 23, 5)), 500)
        // The screen is too short for the whole psalm: it shows verse 5, no longer the title
        val layout = list.layoutManager as LinearLayoutManager
        assertTrue(layout.findFirstVisibleItemPosition() > 0)
        assertTrue(5 in layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition())
        assertTrue(TestApp.rowText(list, 5).text.startsWith("v5. Aderezarás mesa"))
        assertEquals("Sal 23:5", Preference.getLastReference().toString())
        // Opening a reference also pushes an entry onto the history stack.
        assertFalse(MainPage.historyStack.isEmpty())
    }

    @Test
    fun aDamagedDatabaseOfTheExpectedSizeIsReplacedByTheBundledOne() {
        Preference.setDbAppVersion(39, context)
        // A zero-filled file of that fixed size stands where the database is kept, yet Gén 1:1
        // must still load.
        context.getDatabasePath("bible_es.db").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(20320256))
        val (_, pager) = start()
        assertTrue(TestApp.rowText(TestApp.loadedChapter(pager, 0), 1).text.startsWith("v1. EN el principio"))
    }
}
