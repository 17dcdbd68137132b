/*
 * Holds one search hit, a book, chapter and verse number with the verse text, plus an optional
 * matched word. The two constructors differ only in setting that word, and the first leaves it
 * null. toString puts the word in parentheses after the reference when one is present.
 */
package com.jaldevan.BibleAppPlus

class SearchResultElement {
    var bookId : Int
    var chapterNumber : Int
    var verseNumber : Int
    var verse : String
    var word: String? = null
    /**
     * This is rebuilt from the three fields above on every read, so it follows later changes to them.
     */
    val reference : BibleReference
        get() = BibleReference(bookId,chapterNumber,verseNumber)

    constructor(bookIdIn: Int, chapterNumberIn : Int, verseNumberIn: Int, verseIn: String) {
        bookId = bookIdIn
        chapterNumber = chapterNumberIn
        verseNumber = verseNumberIn
        verse = verseIn
    }

    constructor(bookIdIn: Int, chapterNumberIn : Int, verseNumberIn: Int, verseIn: String, wordIn : String?) {
        bookId = bookIdIn
        chapterNumber = chapterNumberIn
        verseNumber = verseNumberIn
        verse = verseIn
        word = wordIn
    }

    override fun toString(): String {
        return if (word != null) "${reference} ($word) : $verse"
        else "${reference} : $verse"
    }
}
