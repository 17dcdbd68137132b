/*
 * Gives the app one shared Room database for BookmarkDataClass rows, storing list fields through
 * Converters; getInstance builds it on the first call and returns the same object afterwards.
 */
package com.jaldevan.BibleAppPlus.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [BookmarkDataClass::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class BookmarkDatabase : RoomDatabase() {
    abstract val bookmarkDatabaseDAO : BookmarkDatabaseDAO

    companion object{
        @Volatile
        private var INSTANCE : BookmarkDatabase? = null

        fun getInstance(context: Context) : BookmarkDatabase {
            // The lock stops two threads from both seeing null and building two databases.
            synchronized(this) {
                var instance = INSTANCE
                if(instance == null) {
                    // Using the application context keeps no activity alive, and on a version
                    // change with no migration Room drops and recreates the tables, so stored
                    // bookmarks are lost.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        BookmarkDatabase::class.java,
                        "bookmark_database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }

    }

}
