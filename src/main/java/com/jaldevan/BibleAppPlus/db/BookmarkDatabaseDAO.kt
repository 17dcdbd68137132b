package com.jaldevan.BibleAppPlus.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/** Room runs none of these on the main thread: callers go through executeAsyncTask. */
@Dao
interface BookmarkDatabaseDAO {
    @Insert
    fun insert(bookmark: BookmarkDataClass)

    @Update
    fun update(bookmark: BookmarkDataClass)

    @Delete
    fun delete(bookmark: BookmarkDataClass)

    @Query("SELECT * FROM bookmarks ORDER BY id")
    fun getAllBookmarks(): List<BookmarkDataClass>
}
