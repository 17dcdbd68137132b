/*
 * Runs searches from MainPage's search screen and checks the listed results. Each result reads as
 * the reference, " : " and the verse text; for Strong searches, the matched word follows the
 * reference in parentheses. search clears the adapter first, so the wait ends only on the new
 * results. filter opens the filter dialog and taps a grid cell that limits the search to a
 * testament or a book. Tapping a result opens its chapter and stores it as the last reference.
 */
package com.jaldevan.BibleAppPlus

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private lateinit var main: MainPage

    @Before
    fun openSearch() {
        TestApp.restartApp()
        main = TestApp.startReading().first
        main.findViewById<View>(R.id.searchBtn).performClick()
        TestApp.idleUntil { main.findViewById<View>(R.id.searchText) != null }
    }

    private fun results(): ListView = main.findViewById(R.id.searchResults)

    /** The references that a search lists. */
    private fun search(query: String): List<String> {
        results().adapter = null
        main.findViewById<EditText>(R.id.searchText).apply {
            setText(query)
            // The search runs from the keyboard's search action.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        TestApp.idleUntil { results().adapter != null }
        return (0 until results().adapter.count).map { results().adapter.getItem(it).toString() }
    }

    private fun filter(position: Int) {
        main.findViewById<View>(R.id.searchFilterButton).performClick()
        TestApp.idleUntil { true }
        val grid = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.gridview)
        grid.performItemClick(null, position, position.toLong())
    }

    @Test
    fun everyWordOfTheQueryMustStandInTheVerse() {
        val found = search("tinieblas luz")
        // Only verses 4 and 5 hold both words.
        assertEquals(listOf("Gén 1:4", "Gén 1:5"), found.map { it.substringBefore(" : ") })
        assertEquals("Gén 1:4 : Y vió Dios que la luz era buena: y apartó Dios la luz de las tinieblas.", found[0])
        results().performItemClick(null, 0, 0)
        TestApp.idleUntil { main.findViewById<View>(R.id.searchResults) == null }
        assertEquals("Gén 1:4", Preference.getLastReference().toString())
        assertEquals(0, TestApp.currentPager(main).currentItem)
    }

    @Test
    fun aStrongNumberListsEachWordThatHoldsIt() {
        main.findViewById<CheckBox>(R.id.searchStrong).isChecked = true
        val found = search("H430")
        // Every word carrying H430 gets its own entry, so Gén 1:4 appears twice. The word is shown
        // as written, punctuation included, as in "Dios:".
        assertEquals(9, found.size)
        assertEquals("Gén 1:3 (Dios:) : Y dijo Dios: Sea la luz: y fué la luz.", found[2])
        assertEquals(listOf("Gén 1:4 (Dios)", "Gén 1:4 (Dios)"), found.filter { it.startsWith("Gén 1:4") }.map { it.substringBefore(" : ") })
    }

    @Test
    fun theFilterKeepsTheVersesOfATestamentOrABook() {
        assertEquals(listOf("Gén 1:5", "Juan 3:2"), search("Dios noche").map { it.substringBefore(" : ") })
        // Cell 1 keeps the Old Testament and cell 2 the New, while cell 2 + n keeps book n: 2 + 43
        // is Juan and 2 + 1 is Génesis.
        filter(2)
        assertEquals(listOf("Juan 3:2"), search("Dios noche").map { it.substringBefore(" : ") })
        filter(1)
        assertEquals(listOf("Gén 1:5"), search("Dios noche").map { it.substringBefore(" : ") })
        filter(2 + 43)
        // A book filter writes the book's name on the button.
        assertEquals("Juan", main.findViewById<Button>(R.id.searchFilterButton).text.toString())
        assertEquals(listOf("Juan 3:2"), search("Dios noche").map { it.substringBefore(" : ") })
        filter(2 + 1)
        assertEquals(listOf("Gén 1:5"), search("Dios noche").map { it.substringBefore(" : ") })
    }
}
