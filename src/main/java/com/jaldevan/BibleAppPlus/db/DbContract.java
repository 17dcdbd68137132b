/*
 * Describes the SQLite schema for six tables as string constants: books, chapters, verses,
 * verses_full, words and thesaurus. Each nested class holds a table name, its bare column names,
 * and "table.column" forms of the same names. Each table also has a CREATE TABLE IF NOT EXISTS
 * statement and a DROP TABLE IF EXISTS statement built from those names. Rows are linked only by
 * integer id columns holding another table's _id, such as chapters.book_id and words.verse_id. No
 * foreign key constraints are declared, so SQLite does not enforce any of these links.
 */
package com.jaldevan.BibleAppPlus.db;

import android.provider.BaseColumns;

/**
 * Being final, together with the private constructor, makes this a pure holder of constants that
 * cannot be subclassed or instantiated.
 */
public final class DbContract {
    // To prevent someone from accidentally instantiating the contract class,
    // make the constructor private.
    private DbContract() {}

    /* Inner class that defines the table contents */
    public static class BooksEntry implements BaseColumns {
        public static final String TABLE_NAME = "books";
        /**
         * Three separate name columns are stored side by side in every books row, and each is
         * plain nullable TEXT.
         */
        public static final String COLUMN_NAME_BOOK_NAME_L1 = "name_l1";
        public static final String COLUMN_NAME_BOOK_NAME_L2 = "name_l2";
        public static final String COLUMN_NAME_BOOK_NAME_L3 = "name_l3";
        public static final String COLUMN_NAME_BOOK_DESCRIPTION = "description";
        public static final String COLUMN_NAME_BOOK_NUMBER = "book_number";

        /**
         * BaseColumns supplies _ID as "_id", so this yields "books._id". The qualified forms
         * matter in joins, because books and chapters both have "_id" and "description", and an
         * unqualified name would be ambiguous there.
         */
        public static final String _ID_FULL = TABLE_NAME + "." + _ID;
        public static final String COLUMN_NAME_BOOK_NAME_L1_FULL = TABLE_NAME + "." + COLUMN_NAME_BOOK_NAME_L1;
        public static final String COLUMN_NAME_BOOK_NAME_L2_FULL = TABLE_NAME + "." + COLUMN_NAME_BOOK_NAME_L2;
        public static final String COLUMN_NAME_BOOK_NAME_L3_FULL = TABLE_NAME + "." + COLUMN_NAME_BOOK_NAME_L3;
        public static final String COLUMN_NAME_BOOK_DESCRIPTION_FULL = TABLE_NAME + "." + COLUMN_NAME_BOOK_DESCRIPTION;
        public static final String COLUMN_NAME_BOOK_NUMBER_FULL = TABLE_NAME + "." + COLUMN_NAME_BOOK_NUMBER;
    }
    /**
     * Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert that leaves
     * it out gets a new id assigned automatically. Because of IF NOT EXISTS, running this against
     * an existing books table does nothing, so edits to the column list never reach tables already
     * created.
     */
    public static final String SQL_CREATE_BOOKS_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + BooksEntry.TABLE_NAME + " (" +
                    BooksEntry._ID + " INTEGER PRIMARY KEY," +
                    BooksEntry.COLUMN_NAME_BOOK_NAME_L1 + " TEXT," +
                    BooksEntry.COLUMN_NAME_BOOK_NAME_L2 + " TEXT," +
                    BooksEntry.COLUMN_NAME_BOOK_NAME_L3 + " TEXT," +
                    BooksEntry.COLUMN_NAME_BOOK_DESCRIPTION + " TEXT," +
                    BooksEntry.COLUMN_NAME_BOOK_NUMBER +  " INTEGER)";
    /**
     * Dropping and then running the create statement is the only way these constants rebuild a
     * table with a changed column list, and all rows in it are lost.
     */
    public static final String SQL_DELETE_BOOKS_ENTRIES =
            "DROP TABLE IF EXISTS " + BooksEntry.TABLE_NAME;

    /* Inner class that defines the table contents */
    public static class ChaptersEntry implements BaseColumns {
        public static final String TABLE_NAME = "chapters";
        /**
         * Holds the _id of a books row. It is declared without REFERENCES, so a chapter can point
         * at a book id that does not exist.
         */
        public static final String COLUMN_NAME_CONNECTED_BOOK_ID = "book_id";
        public static final String COLUMN_NAME_DESCRIPTION = "description";
        public static final String COLUMN_NAME_CHAPTER_NUMBER = "chapter_number";

        public static final String _ID_FULL = TABLE_NAME + "." + _ID;
        public static final String COLUMN_NAME_CONNECTED_BOOK_ID_FULL = TABLE_NAME + "." + COLUMN_NAME_CONNECTED_BOOK_ID;
        public static final String COLUMN_NAME_DESCRIPTION_FULL = TABLE_NAME + "." + COLUMN_NAME_DESCRIPTION;
        public static final String COLUMN_NAME_CHAPTER_NUMBER_FULL = TABLE_NAME + "." + COLUMN_NAME_CHAPTER_NUMBER;
    }
    /**
     * Each chapter row is tied to its book only through book_id. Nothing stops two rows with the
     * same book_id and chapter_number.
     */
    public static final String SQL_CREATE_CHAPTERS_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + ChaptersEntry.TABLE_NAME + " (" +
                    ChaptersEntry._ID + " INTEGER PRIMARY KEY," +
                    ChaptersEntry.COLUMN_NAME_CONNECTED_BOOK_ID + " INTEGER," +
                    ChaptersEntry.COLUMN_NAME_DESCRIPTION + " TEXT," +
                    ChaptersEntry.COLUMN_NAME_CHAPTER_NUMBER + " INTEGER)";

    public static final String SQL_DELETE_CHAPTERS_ENTRIES =
            "DROP TABLE IF EXISTS " + ChaptersEntry.TABLE_NAME;

    /* Inner class that defines the table contents */
    public static class VersesEntry implements BaseColumns {
        public static final String TABLE_NAME = "verses";
        /**
         * Holds the _id of a chapters row and, like book_id, is not enforced by the database.
         */
        public static final String COLUMN_NAME_CONNECTED_CHAPTER_ID = "chapter_id";
        public static final String COLUMN_NAME_PARAGRAPH_NUMBER = "paragraph_number";
        /**
         * SQLite has no separate boolean type, so this flag is stored as an INTEGER column; the
         * is_deity and is_word_of_jesus flags in words are stored the same way.
         */
        public static final String COLUMN_NAME_IS_POETRY = "is_poetry";
        public static final String COLUMN_NAME_VERSE_NUMBER = "verse_number";

        public static final String _ID_FULL = TABLE_NAME + "." + _ID;
        public static final String COLUMN_NAME_CONNECTED_CHAPTER_ID_FULL = TABLE_NAME + "." + COLUMN_NAME_CONNECTED_CHAPTER_ID;
        public static final String COLUMN_NAME_PARAGRAPH_NUMBER_FULL = TABLE_NAME + "." + COLUMN_NAME_PARAGRAPH_NUMBER;
        public static final String COLUMN_NAME_IS_POETRY_FULL = TABLE_NAME + "." + COLUMN_NAME_IS_POETRY;
        public static final String COLUMN_NAME_VERSE_NUMBER_FULL = TABLE_NAME + "." + COLUMN_NAME_VERSE_NUMBER;
    }
    /**
     * A verses row stores only numbers and flags, not the verse text. The text lives in the
     * verses_full table, keyed by verse id.
     */
    public static final String SQL_CREATE_VERSES_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + VersesEntry.TABLE_NAME + " (" +
                    VersesEntry._ID + " INTEGER PRIMARY KEY," +
                    VersesEntry.COLUMN_NAME_CONNECTED_CHAPTER_ID + " INTEGER," +
                    VersesEntry.COLUMN_NAME_PARAGRAPH_NUMBER + " INTEGER," +
                    VersesEntry.COLUMN_NAME_IS_POETRY + " INTEGER," +
                    VersesEntry.COLUMN_NAME_VERSE_NUMBER + " INTEGER)";
    public static final String SQL_DELETE_VERSES_ENTRIES =
            "DROP TABLE IF EXISTS " + VersesEntry.TABLE_NAME;

    /* Inner class that defines the table contents */
    public static class VersesTextFull implements BaseColumns {
        /**
         * This table declares no _id column even though the class implements BaseColumns. Its key
         * is verse_id instead.
         */
        public static final String TABLE_NAME = "verses_full";
        public static final String COLUMN_NAME_CHAPTER_ID = "chapter_id";
        /**
         * Because verse_id is the primary key, there is at most one text row per verse id.
         * Inserting a second row with the same verse_id fails with a uniqueness error.
         */
        public static final String COLUMN_NAME_VERSE_ID = "verse_id";
        public static final String COLUMN_NAME_TEXT = "text";

        public static final String _ID_FULL = TABLE_NAME + "." + _ID;
        public static final String COLUMN_NAME_CHAPTER_ID_FULL = TABLE_NAME + "." + COLUMN_NAME_CHAPTER_ID;
        public static final String COLUMN_NAME_VERSE_ID_FULL = TABLE_NAME + "." + COLUMN_NAME_VERSE_ID;
        public static final String COLUMN_NAME_TEXT_FULL = TABLE_NAME + "." + COLUMN_NAME_TEXT;
    }
    /**
     * verse_id as INTEGER PRIMARY KEY is the rowid alias here. The NOT NULL constraints make an
     * insert fail if it omits chapter_id or text, unlike the other tables, where every non-key
     * column may be null.
     */
    public static final String SQL_CREATE_VERSES_TEXT_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + VersesTextFull.TABLE_NAME + " (" +
                    VersesTextFull.COLUMN_NAME_VERSE_ID + " INTEGER PRIMARY KEY," +
                    VersesTextFull.COLUMN_NAME_CHAPTER_ID + " INTEGER NOT NULL," +
                    VersesTextFull.COLUMN_NAME_TEXT + " TEXT NOT NULL)";
    public static final String SQL_DELETE_VERSES_TEXT_ENTRIES =
            "DROP TABLE IF EXISTS " + VersesTextFull.TABLE_NAME;

    /* Inner class that defines the table contents */
    public static class WordsEntry implements BaseColumns {
        public static final String TABLE_NAME = "words";
        /**
         * Holds the _id of a verses row and is not enforced as a foreign key.
         */
        public static final String COLUMN_NAME_CONNECTED_VERSE_ID = "verse_id";
        public static final String COLUMN_NAME_WORD = "word";
        /**
         * Stored as TEXT so it can be compared directly with thesaurus.strong_ref_number, which is
         * also TEXT. SQLite's default comparison is binary, so the two values must match exactly,
         * including case.
         */
        public static final String COLUMN_NAME_STRONG_REFERENCE = "strong_ref";
        public static final String COLUMN_NAME_FOOT_NOTE = "foot_note";
        public static final String COLUMN_NAME_IS_DEITY = "is_deity";
        public static final String COLUMN_NAME_IS_WOJ = "is_word_of_jesus";
        public static final String COLUMN_NAME_WORD_NUMBER = "word_number";

        public static final String _ID_FULL = TABLE_NAME + "." + _ID;
        public static final String COLUMN_NAME_CONNECTED_VERSE_ID_FULL = TABLE_NAME + "." + COLUMN_NAME_CONNECTED_VERSE_ID;
        public static final String COLUMN_NAME_WORD_FULL = TABLE_NAME + "." + COLUMN_NAME_WORD;
        public static final String COLUMN_NAME_STRONG_REFERENCE_FULL = TABLE_NAME + "." + COLUMN_NAME_STRONG_REFERENCE;
        public static final String COLUMN_NAME_FOOT_NOTE_FULL = TABLE_NAME + "." + COLUMN_NAME_FOOT_NOTE;
        public static final String COLUMN_NAME_IS_DEITY_FULL = TABLE_NAME + "." + COLUMN_NAME_IS_DEITY;
        public static final String COLUMN_NAME_IS_WOJ_FULL = TABLE_NAME + "." + COLUMN_NAME_IS_WOJ;
        public static final String COLUMN_NAME_WORD_NUMBER_FULL = TABLE_NAME + "." + COLUMN_NAME_WORD_NUMBER;
    }
    /**
     * Each word is its own row with nullable text and flag columns, linked to its verse only by
     * verse_id.
     */
    public static final String SQL_CREATE_WORDS_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + WordsEntry.TABLE_NAME + " (" +
                    WordsEntry._ID + " INTEGER PRIMARY KEY," +
                    WordsEntry.COLUMN_NAME_CONNECTED_VERSE_ID + " INTEGER," +
                    WordsEntry.COLUMN_NAME_WORD + " TEXT," +
                    WordsEntry.COLUMN_NAME_STRONG_REFERENCE + " TEXT," +
                    WordsEntry.COLUMN_NAME_FOOT_NOTE + " TEXT," +
                    WordsEntry.COLUMN_NAME_IS_DEITY + " INTEGER," +
                    WordsEntry.COLUMN_NAME_IS_WOJ + " INTEGER," +
                    WordsEntry.COLUMN_NAME_WORD_NUMBER + " INTEGER)";
    public static final String SQL_DELETE_WORDS_ENTRIES =
            "DROP TABLE IF EXISTS " + WordsEntry.TABLE_NAME;

    /* Inner class that defines the table contents */
    public static class ThesaurusEntry implements BaseColumns {
        public static final String TABLE_NAME = "thesaurus";
        /**
         * This column is the table's primary key, so each reference number can have only one
         * definition. A duplicate insert fails unless the insert uses a conflict clause such as
         * REPLACE.
         */
        public static final String COLUMN_NAME_STRONG_REFERENCE_NUMBER = "strong_ref_number";
        public static final String COLUMN_NAME_STRONG_DEFINITION = "definition";

        public static final String _ID_FULL = TABLE_NAME + "." + _ID;
        public static final String COLUMN_NAME_STRONG_REFERENCE_NUMBER_FULL = TABLE_NAME + "." + COLUMN_NAME_STRONG_REFERENCE_NUMBER;
        public static final String COLUMN_NAME_STRONG_DEFINITION_FULL = TABLE_NAME + "." + COLUMN_NAME_STRONG_DEFINITION;
    }
    /**
     * A TEXT PRIMARY KEY is not a rowid alias, and no _id column is created here. That leaves
     * thesaurus._id as a name in ThesaurusEntry with no matching column in this schema.
     */
    public static final String SQL_CREATE_THESAURUS_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + ThesaurusEntry.TABLE_NAME + " (" +
                    ThesaurusEntry.COLUMN_NAME_STRONG_REFERENCE_NUMBER + " TEXT PRIMARY KEY," +
                    ThesaurusEntry.COLUMN_NAME_STRONG_DEFINITION  + " TEXT)";
    /**
     * Like the other drop statements, this removes the table and every definition in it. Running
     * the create statement afterwards gives an empty thesaurus.
     */
    public static final String SQL_DELETE_THESAURUS_ENTRIES =
            "DROP TABLE IF EXISTS " + ThesaurusEntry.TABLE_NAME;
}
