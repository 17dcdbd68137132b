/*
 * Lets Room store a MutableList<Int> as one comma-separated text column and read it back; for
 * example, [3, 7] is written as "3,7" and parsed back to [3, 7].
 */
package com.jaldevan.BibleAppPlus.db

import androidx.room.TypeConverter

class Converters {

    @TypeConverter
    fun fromString(value: String): MutableList<Int> {
        // An empty string stands for an empty list
        if (value.isEmpty()) return mutableListOf()

        val listOfString = value.split(",")

        val list = mutableListOf<Int>()
        // Each piece goes through toInt, so a blank or non-numeric piece throws
        // NumberFormatException.
        for(n in listOfString){
            list.add(n.toInt())
        }

        return list
    }

    @TypeConverter
    fun listToString(value: MutableList<Int>): String {
        if (value.isEmpty()) return ""

        val returnString = StringBuilder()
        for (number in value) returnString.append("$number,")
        // Drop the trailing comma
        return returnString.substring(0, returnString.length - 1)

    }
}
