/*
 * Reads Bible text from a SQLite database: verse search by words or by Strong reference, a
 * thesaurus definition lookup, a whole chapter rebuilt into paragraph, verse and word objects, and
 * a list of verse labels for a chapter. Every method gets its connection from the companion's
 * getReadableDb, which lazily creates one DbHelper and keeps the readable database in a companion
 * field, so all DbHandler instances share it. Each method closes its cursor before returning but
 * leaves the database open. Search, chapter and verse-list loads time themselves and pass the
 * elapsed milliseconds to Util.logStuff.
 */
package com.jaldevan.BibleAppPlus

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.jaldevan.BibleAppPlus.db.DbHelper

class DbHandler {

    /**
     * Returns one SearchResultElement per row the database returns, in that order, or an empty
     * list when nothing matches.
     */
    fun searchString(context: Context, stringToSearch: String, isStrongNumber: Boolean, filter: Int): MutableList<SearchResultElement> {
        val timeStart = System.currentTimeMillis()
        val searchResults = mutableListOf<SearchResultElement>()
        val db = getReadableDb(context)

        // The Strong query joins words, so the result has one row per matching word: a verse
        // holding two matching words appears twice.
        val query = if (isStrongNumber) {
            "SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text, words.word \n                FROM verses\n                INNER JOIN words ON verses._id = words.verse_id\n                INNER JOIN chapters ON verses.chapter_id = chapters._id\n                INNER JOIN verses_full ON verses._id = verses_full.verse_id"
        } else {
            "SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text\n                FROM verses_full \n                INNER JOIN verses ON verses_full.verse_id = verses._id\n                INNER JOIN chapters ON verses_full.chapter_id = chapters._id"
        }

        val whereArgs = ArrayList<String>()
        // The search string is bound as-is, with no % added, so it matches only the whole
        // reference unless the caller puts wildcards in it.
        val where = if (isStrongNumber) {
            whereArgs.add(stringToSearch)
            "words.strong_ref LIKE ?"
        } else {
            // For "love one" the clause becomes "verses_full.text LIKE ?  AND verses_full.text
            // LIKE ? " with args ["%love%", "%one%"], so every word must occur in the verse, in
            // any order and even inside longer words. Two spaces in a row give an empty token,
            // which binds "%%" and matches any non-null text.
            val searchSplit = stringToSearch.split(" ")
            val queryBuilder = StringBuilder()
            searchSplit.forEach {
                if (queryBuilder.isNotEmpty()) {
                    queryBuilder.append(" AND ")
                }
                queryBuilder.append("verses_full.text LIKE ? ")
                whereArgs.add("%$it%")
            }
            queryBuilder.toString()
        }
        // The filter clauses below add no placeholders, so these args line up one-to-one with the
        // ? marks in where.
        val args = whereArgs.toTypedArray()

        // 0 searches all books, -1 only books from 40 on, -2 only books up to 39, any other value one book id
        val cursor: Cursor = when (filter) {
            0 -> db.rawQuery("$query WHERE $where", args)
            -1 -> db.rawQuery("$query WHERE $where AND book_id >= 40", args)
            -2 -> db.rawQuery("$query WHERE $where AND book_id <= 39", args)
            else -> db.rawQuery("$query WHERE $where AND book_id = $filter", args)
        }

        // moveToNext starts before the first row, so each row is read exactly once.
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                // Columns are read by position in SELECT order; column 4 exists only in the Strong
                // query, which is why a word search leaves strongReference null.
                val bookId = cursor.getLong(0).toInt()
                val chapterNumber = cursor.getLong(1).toInt()
                val verseNumber = cursor.getLong(2).toInt()
                val text = cursor.getString(3)
                val strongReference = if (isStrongNumber) {
                    cursor.getString(4)
                } else {
                    null
                }
                searchResults.add(SearchResultElement(bookId, chapterNumber, verseNumber, text, strongReference))
            }
        }
        cursor.close()
        val timeElapsed = System.currentTimeMillis() - timeStart
        // The seconds figure uses integer division, so 1500 ms logs as 1.
        Util.logStuff("DbHandler", "searchString($stringToSearch) in DB => timeElapsed(s): ${timeElapsed/1000} - timeElapsed(ms): $timeElapsed")
        return searchResults
    }

    /**
     * The definition is returned only when exactly one thesaurus row matches. Zero rows or several
     * rows both fall back to the localized search_invalid_strong_number string.
     */
    fun getStrongDefinition(context: Context, strongReference: String) : String {
        val strongDefinition: String
        val db = getReadableDb(context)
        val query = """select thesaurus.definition 
                from thesaurus 
                where thesaurus.strong_ref_number =?""".trimMargin()
        val cursor = db.rawQuery(query, arrayOf(strongReference))

        if (cursor.count == 1) {
            cursor.moveToFirst()
            strongDefinition = cursor.getString(0)
        }
        else {
            strongDefinition = context.resources.getString(R.string.search_invalid_strong_number)
        }
        cursor.close()
        return strongDefinition
    }

    /**
     * Builds the chapter from one row per word, ordered by words._id. A verse ends when
     * verse_number changes between consecutive rows, and a paragraph ends when paragraph_number
     * changes. The grouping therefore depends on word ids running in reading order.
     */
    fun getChapter(context: Context, chapterId: Int): BibleChapter {
        val timeStart = System.currentTimeMillis()
        val db = getReadableDb(context)
        val query = """
            SELECT books.description, books.name_l3, books.name_l2,
                chapters._id, chapters.description, chapters.chapter_number,
                verses.paragraph_number, verses.verse_number, verses.is_poetry, words.word, 
                words.strong_ref, words.is_word_of_jesus, words.is_deity, words.foot_note
            FROM chapters 
            INNER JOIN verses ON chapters._id = verses.chapter_id 
            INNER JOIN words ON verses._id = words.verse_id
			INNER JOIN books ON books._id = chapters.book_id
            WHERE chapters._id = $chapterId 
            ORDER BY words._id ASC;
            """

        val cursor = db.rawQuery(query, null)
        // The -1 starting values make the first row open a new verse and paragraph. The
        // BibleChapterParagraph(false) placeholder is then replaced and reaches the chapter only
        // if hasVerses() is true for it.
        var workingParagraphNumber = -1
        var workingVerseNumber = -1

        var workingVerse: BibleVerse? = null
        var workingParagraph: BibleChapterParagraph = BibleChapterParagraph(false)

        // The reference comes from the id alone. If the query returns no rows, the chapter keeps
        // only this reference and has no paragraphs.
        val bibleReference = Bible.getReferenceFromId(chapterId)
        val bibleChapter = BibleChapter(bibleReference)

        if (cursor.moveToFirst()) {
            bibleChapter.bookDescription = cursor.getString(0)
            bibleChapter.bookNameShort = cursor.getString(1)
            bibleChapter.bookName = cursor.getString(2)
            bibleChapter.chapterId = cursor.getLong(3).toInt()
            bibleChapter.chapterDescription = cursor.getString(4)
            bibleChapter.chapterNumber = cursor.getInt(5)

            do {
                val paragraphNumber = cursor.getInt(6)
                val verseNumber = cursor.getInt(7)
                val isPoetry = cursor.getInt(8) != 0
                val word = cursor.getString(9)
                val strongReference = cursor.getString(10)
                val isWordOfJesus = cursor.getInt(11) != 0
                val isDeity = cursor.getInt(12) != 0
                val footNote = cursor.getString(13)

                //Add previous verse and start new one
                if (workingVerseNumber != verseNumber) {

                    //Add the verse to paragraph
                    if (workingVerse != null) {
                        // The finished verse goes into the current paragraph before the paragraph
                        // check runs. For rows (p1,v1), (p1,v2), (p2,v3), the third row first adds
                        // v2 to paragraph 1, then adds paragraph 1 (v1, v2) to the chapter and
                        // starts paragraph 2. v3 is added to paragraph 2 later.
                        workingParagraph.addElement(workingVerse!!)
                    }

                    workingVerseNumber = verseNumber
                    workingVerse = BibleVerse(verseNumber)
                }

                //Add previous working stuff and start a new one
                if (workingParagraphNumber != paragraphNumber) {

                    //Try to add the paragraph to the chapter if it has verses
                    if (workingParagraph.hasVerses()) {
                        bibleChapter.addParagraph(workingParagraph)
                    }

                    workingParagraphNumber = paragraphNumber
                    // The whole paragraph takes its poetry flag from the first row that opens it.
                    workingParagraph = BibleChapterParagraph(isPoetry)
                }
                // workingVerse is non-null from the first row on, so every word is appended to the
                // verse it belongs to.
                workingVerse?.addWord(BibleWord(word, strongReference, footNote, isDeity, isWordOfJesus))
            } while (cursor.moveToNext())

            // The last verse and paragraph never meet a boundary inside the loop, so they are
            // flushed here.
            if (workingVerse != null) {
                workingParagraph.addElement(workingVerse!!)
            }
            if (workingParagraph.hasVerses()) {
                bibleChapter.addParagraph(workingParagraph)
            }
        }

        cursor.close()
        val timeElapsed = System.currentTimeMillis() - timeStart
        Util.logStuff("DbHandler", "Load chapterId($chapterId) from DB => timeElapsed(s): ${timeElapsed/1000} - timeElapsed(ms): $timeElapsed")
        return bibleChapter
    }

    /**
     * Returns "<<" followed by "1".."n", where n is the number of verse rows for the chapter. The
     * labels count rows and do not read verse_number values. Three rows give ["<<","1","2","3"];
     * no rows give just ["<<"], because 1..0 is empty.
     */
    fun getVersesList(context: Context, chapterId: Int) : ArrayList<String> {
        val timeStart = System.currentTimeMillis()
        val db = getReadableDb(context)
        val versesList = ArrayList<String>()
        versesList.add("<<")
        val query = """select verses.verse_number 
                    from verses
                    where verses.chapter_id = $chapterId"""
        val cursor = db.rawQuery(query, null)
        val count = cursor.count

        for (i in 1..count) {
            versesList.add(i.toString())
        }

        cursor.close()
        val timeElapsed = System.currentTimeMillis() - timeStart
        Util.logStuff("DbHandler", "$count verses found for chapterId: $chapterId => timeElapsed(s): ${timeElapsed/1000} - timeElapsed(ms): $timeElapsed")

        return versesList
    }

    companion object {
        /**
         * These fields live in the companion, so every DbHandler shares one helper and one cached
         * handle of each kind.
         */
        private var readableDb: SQLiteDatabase? = null
        private var writableDb: SQLiteDatabase? = null
        private var dbHelper: DbHelper? = null

        /**
         * Synchronized on the companion, so concurrent first calls open the database once. Later
         * calls return the cached handle.
         */
        @Synchronized
        fun getReadableDb(noUiContext: Context): SQLiteDatabase {
            if (readableDb == null || dbHelper == null) {
                DbHelper.copyDataBaseIfNeeded(noUiContext)
                dbHelper = DbHelper(noUiContext)
                readableDb = dbHelper!!.readableDatabase
            }
            return readableDb!!
        }

        /**
         * Follows the same lazy pattern for a writable handle. Opening it assigns a new DbHelper
         * to the shared dbHelper field, while readableDb keeps the handle it already holds.
         */
        fun getWritableDb(noUiContext: Context): SQLiteDatabase {
            if (writableDb == null || dbHelper == null) {
                DbHelper.copyDataBaseIfNeeded(noUiContext)
                dbHelper = DbHelper(noUiContext)
                writableDb = dbHelper!!.writableDatabase
            }
            return writableDb!!
        }
    }
}
