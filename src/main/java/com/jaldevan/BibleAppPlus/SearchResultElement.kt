package com.jaldevan.BibleAppPlus

class SearchResultElement {
    var bookId : Int
    var chapterId : Int
    var verseId : Int
    var verse : String
    var word: String? = null
    /**
     * This is rebuilt from the three ids on every read, so it follows later changes to them.
     */
    val reference : BibleReference
        get() = BibleReference(bookId,chapterId,verseId)

    constructor(bookIdIn: Int, chapterIdIn : Int, verseIdIn: Int, verseIn: String) {
        bookId = bookIdIn
        chapterId = chapterIdIn
        verseId = verseIdIn
        verse = verseIn
    }

    constructor(bookIdIn: Int, chapterIdIn : Int, verseIdIn: Int, verseIn: String, wordIn : String?) {
        bookId = bookIdIn
        chapterId = chapterIdIn
        verseId = verseIdIn
        verse = verseIn
        word = wordIn
    }

    override fun toString(): String {
        // The matched word, when present, sits in parentheses between the reference and the verse
        // text.
        return if (word != null) "${reference} ($word) : $verse"
        else "${reference} : $verse"
    }
}
