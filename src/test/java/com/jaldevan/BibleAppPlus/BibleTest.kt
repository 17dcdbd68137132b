/*
 * Checks the static Bible index: chapter ids run from 1 to 1189 in book order and map both ways to
 * references, and a book's chapter list puts the "<<" entry before its numbers.
 */
package com.jaldevan.BibleAppPlus

import org.junit.Assert.assertEquals
import org.junit.Test

class BibleTest {

    @Test
    fun chapterIdsRunInBookOrderFromOneTo1189() {
        assertEquals(1189, Bible.bibleBook.size)
        for ((id, reference) in listOf(1 to "Gén 1:1", 50 to "Gén 50:1", 51 to "Éx 1:1", 501 to "Sal 23:1",
            929 to "Mal 4:1", 930 to "Mat 1:1", 1000 to "Juan 3:1", 1189 to "Apoc 22:1")) {
            val fromId = Bible.getReferenceFromId(id)
            assertEquals(reference, fromId.toString())
            assertEquals(id, Bible.getChapterIdFromReference(fromId))
        }
    }

    @Test
    fun chapterListStartsWithTheStepBack() {
        assertEquals(listOf("<<", "1", "2", "3", "4"), Bible.getChapterStringList(Bible.bibleBookNames.indexOf("Rut")))
        // This list has 151 entries: "<<" plus 150 chapter numbers.
        assertEquals(151, Bible.getChapterStringList(18).size)
    }
}
