package com.jaldevan.BibleAppPlus.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A saved bookmark: its verses of one chapter, with a title and a note. */
@Entity(tableName = "bookmarks")
data class BookmarkDataClass(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    var title: String = "",
    var note: String = "",
    var chapterId: Int = 1,
    var verses: MutableList<Int> = mutableListOf()
)
