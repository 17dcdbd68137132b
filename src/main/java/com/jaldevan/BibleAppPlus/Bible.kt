package com.jaldevan.BibleAppPlus

import android.content.Context

/**
 * The 66 books and their chapters. Chapter ids run from 1 to 1189 in book order, as the chapters
 * table numbers them; bibleBook holds each loaded chapter at index chapter id - 1.
 */
object Bible {

    /** Short names; the first 39 are the Old Testament. */
    @JvmField
    val bibleBookNames = arrayListOf(
        "Gén", "Éx", "Lev", "Núm", "Deut", "Jos", "Jue", "Rut", "1 Sam", "2 Sam", "1 Rey", "2 Rey",
        "1 Cró", "2 Cró", "Esd", "Neh", "Est", "Job", "Sal", "Prov", "Ecl", "Cant", "Isa", "Jer",
        "Lam", "Ezeq", "Dan", "Os", "Joel", "Amós", "Abd", "Jon", "Miq", "Nah", "Hab", "Sof",
        "Hag", "Zac", "Mal",
        "Mat", "Mar", "Luc", "Juan", "Hech", "Rom", "1 Cor", "2 Cor", "Gál", "Efe", "Fil", "Col",
        "1 Tes", "2 Tes", "1 Tim", "2 Tim", "Tit", "Flm", "Heb", "Sant", "1 Ped", "2 Ped", "1 Juan",
        "2 Juan", "3 Juan", "Jud", "Apoc"
    )

    /** Number of chapters of each book, in the order of bibleBookNames. */
    private val chaptersInBook = intArrayOf(
        50, 40, 27, 36, 34, 24, 21, 4, 31, 24, 22, 25, 29, 36, 10, 13, 10, 42, 150, 31, 12, 8, 66,
        52, 5, 48, 12, 14, 3, 9, 1, 4, 7, 3, 3, 3, 2, 14, 4,
        28, 16, 24, 21, 28, 16, 16, 13, 6, 6, 4, 4, 5, 3, 6, 4, 3, 1, 13, 5, 5, 3, 5, 1, 1, 1, 22
    )

    val bibleBook = arrayOfNulls<BibleChapter>(chaptersInBook.sum())

    fun getBibleBookNames(): ArrayList<String> = bibleBookNames

    /** The chapter held in bibleBook, read from the database the first time; not on the main thread. */
    fun loadChapter(context: Context, chapterId: Int): BibleChapter =
        bibleBook[chapterId - 1] ?: DbHandler().getChapter(context, chapterId).also { bibleBook[chapterId - 1] = it }

    /** The chapter id (1 to 1189) of the reference's book and chapter. */
    fun getChapterIdFromReference(reference: BibleReference): Int =
        chaptersInBook.take(reference.bookNb - 1).sum() + reference.chapter

    /** The reference of a chapter id, at verse 1. */
    fun getReferenceFromId(chapterId: Int): BibleReference {
        var chapter = chapterId
        var book = 0
        while (chapter > chaptersInBook[book]) {
            chapter -= chaptersInBook[book]
            book++
        }
        return BibleReference(book + 1, chapter, 1)
    }

    /** The book, the chapter and the verses of a chapter id, e.g. "Gén 1:1-3, 5". */
    fun versesReference(chapterId: Int, verses: List<Int>): String =
        getReferenceFromId(chapterId).chapterToString() + ":" + Util.getVersesNumberListAsString(verses)

    /** "<<" then the numbers of the chapters of the book at bookIndex (0-based). */
    fun getChapterStringList(bookIndex: Int): ArrayList<String> {
        val list = arrayListOf("<<")
        for (chapter in 1..chaptersInBook[bookIndex]) list.add(chapter.toString())
        return list
    }
}
