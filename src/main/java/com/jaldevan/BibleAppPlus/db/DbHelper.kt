/*
 * Supplies the app's main SQLite database from a prebuilt copy bundled as a raw resource.
 * copyDataBaseIfNeeded writes that resource to the database path unless the file on disk already
 * has the expected byte size and the version saved in Preference matches the current build. The
 * corruption handler passed to SQLiteOpenHelper deletes the file and runs the same copy. onCreate,
 * onUpgrade and onDowngrade only add tables that are missing, so they leave the data in a copied
 * file alone.
 */
package com.jaldevan.BibleAppPlus.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jaldevan.BibleAppPlus.BuildConfig
import com.jaldevan.BibleAppPlus.Preference
import com.jaldevan.BibleAppPlus.R
import com.jaldevan.BibleAppPlus.Util
import java.io.FileOutputStream
import java.io.InputStream

/**
 * The lambda is the DatabaseErrorHandler that SQLite calls when it finds the opened file corrupt.
 */
class DbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION, { db->onCorrupt(context, db) }) {

    companion object {
        /**
         * Compared with the version stored in the file; a mismatch routes opening through
         * onUpgrade or onDowngrade.
         */
        const val DATABASE_VERSION = 1

        private const val DATABASE_NAME = BuildConfig.DATABASE_NAME

        // This resource will be used to copy to local directory;
        private val DB_RESOURCE_PATH = R.raw.default_db
        private const val APP_VERSION = BuildConfig.VERSION_CODE
        /**
         * Byte length of an intact copy, checked against the file on disk to decide whether it
         * must be replaced.
         */
        private val DATABASE_SIZE : Long = BuildConfig.DATABASE_SIZE.toLong()

        private fun onCorrupt(context: Context, db: SQLiteDatabase) {
            Util.logStuff(
                "DatabaseErrorHandler",
                "---------- DB CORRUPTED making a new copy ----------"
            )
            // Without the damaged file, the copy below does not skip it for its size and version
            context.deleteDatabase(DATABASE_NAME)
            copyDataBaseIfNeeded(context)
        }

        fun copyDataBaseIfNeeded(context: Context) {
            // Where SQLiteOpenHelper opens it
            val dbFile = context.getDatabasePath(DATABASE_NAME)
            // The resource is opened even when no copy follows, and the finally block closes it on
            // the early return as well.
            val myInput: InputStream = context.resources.openRawResource(DB_RESOURCE_PATH)
            var myOutput: FileOutputStream? = null

            try {
                // Example: the file is present, its length equals DATABASE_SIZE and the saved
                // version equals APP_VERSION, so the method returns at once; after an update
                // changes VERSION_CODE, the same file fails the version test and is overwritten.
                if (dbFile.exists()) {

                    val sizeOfDB = dbFile.length()
                    Util.logStuff("copyDataBaseIfNeeded", "DB size: $sizeOfDB")
                    // No Copy Needed
                    if (sizeOfDB == DATABASE_SIZE && Preference.getDbAppVersion(context) == APP_VERSION) {

                        Util.logStuff("copyDataBaseIfNeeded", "No Copy Needed")
                        return
                    }
                }

                // Copy the default database over the local one
                dbFile.parentFile?.mkdirs()
                // Opening the stream truncates any existing file, so the copy replaces it instead
                // of appending.
                myOutput = FileOutputStream(dbFile)
                //ByteArray to transfer
                val buffer = ByteArray(1024)
                var length = 0
                // Copy database
                while (myInput.read(buffer).also { length = it } > 0) {
                    myOutput.write(buffer, 0, length)
                }
                myOutput.flush()
                myOutput.close()
                myInput.close()

                // Save db version to preferences
                Preference.setDbAppVersion(APP_VERSION, context)

            } catch (e: Exception) {
                // Errors are printed and swallowed, so the caller goes on with whatever file is on
                // disk; the version save is skipped, so a later call tries the copy again unless
                // size and saved version already match.
                e.printStackTrace()
            } finally {
                myOutput?.close()
                myInput.close()
            }
        }
    }

    // IF NOT EXISTS makes this a no-op for tables already present in a copied file and builds
    // empty tables only in a fresh one.
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS books (" +
                    "_id INTEGER PRIMARY KEY," +
                    "name_l1 TEXT," +
                    "name_l2 TEXT," +
                    "name_l3 TEXT," +
                    "description TEXT," +
                    "book_number INTEGER" + ")"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS chapters (" +
                    "_id INTEGER PRIMARY KEY," +
                    "book_id INTEGER," +
                    "description TEXT," +
                    "chapter_number INTEGER" + ")"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS verses (" +
                    "_id INTEGER PRIMARY KEY," +
                    "chapter_id INTEGER," +
                    "paragraph_number INTEGER," +
                    "is_poetry INTEGER," +
                    "verse_number INTEGER" + ")"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS words (" +
                    "_id INTEGER PRIMARY KEY," +
                    "verse_id INTEGER," +
                    "word TEXT," +
                    "strong_ref TEXT," +
                    "foot_note TEXT," +
                    "is_deity INTEGER," +
                    "is_word_of_jesus INTEGER," +
                    "word_number INTEGER" + ")"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS thesaurus (" +
                    "strong_ref_number TEXT PRIMARY KEY," +
                    "definition TEXT)"
        )

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS verses_full (" +
                    "verse_id INTEGER PRIMARY KEY," +
                    "chapter_id INTEGER NOT NULL," +
                    "text TEXT NOT NULL)"
        )
    }


    // No data is migrated: existing tables keep their old columns and only missing tables are
    // added.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Util.logStuff("DbHelper", "onUpgrade was called. oldV: $oldVersion - newV: $newVersion")
        // Manually create the proper table
        onCreate(db)
    }


    // Overriding this replaces SQLiteOpenHelper's default, which throws when the file's version is
    // newer than DATABASE_VERSION.
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Util.logStuff("DbHelper", "onDowngrade was called. oldV: $oldVersion - newV: $newVersion")
        // Manually create the proper table
        onCreate(db)
    }
}
