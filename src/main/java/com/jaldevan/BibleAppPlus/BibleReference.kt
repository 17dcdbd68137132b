/*
 * Points to a book, chapter and verse, where bookNb is the 1-based position of book in
 * Bible.bibleBookNames. The constructors differ in how they resolve the name and the number.
 */
package com.jaldevan.BibleAppPlus

/**
 * Unique id is BIBLEREFERENCE_ID_BASE_BOOK * bookNb + BIBLEREFERENCE_ID_BASE_CHAPTER * chapter
 * + BIBLEREFERENCE_ID_BASE_VERSE * verse
 */
class BibleReference {

    companion object {
        /**
         * These bases are mutable globals, and changing them changes every id computed afterwards.
         */
        var BIBLEREFERENCE_ID_BASE_BOOK = 1000000
        var BIBLEREFERENCE_ID_BASE_CHAPTER = 1000
        var BIBLEREFERENCE_ID_BASE_VERSE = 1
    }

    val book: String
    val bookNb: Int
    var chapter: Int
    var verse: Int

    constructor() {
        book = Bible.bibleBookNames[0]
        bookNb = 1
        chapter = 1
        verse = 1
    }

    constructor(indexIn: Int){
        if (Bible.bibleBookNames.size > indexIn) {
            book = Bible.bibleBookNames[indexIn]
            bookNb = indexIn + 1
        } else {
            // An out-of-range index falls back to "Gen", and bookNb becomes 0 if "Gen" is not in
            // the list.
            book = "Gen"
            bookNb = Bible.bibleBookNames.indexOf(book) + 1
        }
        chapter = 1
        verse = 1
    }

    constructor(bookIn: String, chapterIn: Int) {
        book = bookIn
        // A name missing from the list gives bookNb 0, because indexOf returns -1.
        bookNb = Bible.bibleBookNames.indexOf(book) + 1
        chapter = chapterIn
        verse = 1
    }

    constructor(bookIdIn: Int, chapterIn: Int, verseIn: Int) {
        // bookIdIn is 1-based, and a value outside the list throws.
        book = Bible.bibleBookNames[bookIdIn - 1]
        bookNb = bookIdIn
        chapter = chapterIn
        verse = verseIn
    }

    /**
     * The name and number are stored as given, with no check that they match the list.
     */
    constructor(indexIn: Int, bookIn: String, chapterIn: Int, verseIn: Int) {
        book = bookIn
        bookNb = indexIn
        chapter = chapterIn
        verse = verseIn
    }

    constructor(refIn: BibleReference, verseIn: Int) {
        book = refIn.book
        bookNb = refIn.bookNb
        chapter = refIn.chapter
        verse = verseIn
    }

    fun chapterToString() = "$book $chapter"

    override fun toString() = "$book $chapter:$verse"

    /**
     * Book 1, chapter 3, verse 16 gives 1000000 + 3000 + 16 = 1003016. A chapter or verse of 1000
     * or more spills into the next field.
     */
    fun uniqueReferenceId(): Int {
        return BIBLEREFERENCE_ID_BASE_BOOK * bookNb + BIBLEREFERENCE_ID_BASE_CHAPTER * chapter + BIBLEREFERENCE_ID_BASE_VERSE * verse

    }

}
