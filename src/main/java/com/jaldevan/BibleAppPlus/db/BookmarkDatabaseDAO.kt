package com.jaldevan.BibleAppPlus.db

import androidx.room.Dao

@Dao
interface BookmarkDatabaseDAO
