package com.jaldevan.BibleAppPlus

object Util {

    // Remove all types of line break from a string
    public fun removeLineBreak(str : String) : String {
        var res = str
        // Remove \r \n \¶
        res = res.replace(Regex("\\r"), "")
                 .replace(Regex("\\n"), "")
                 .replace("¶", "")
        // Remove first char if it is ¶
        if(res.isNotEmpty() && res[0] == '¶') res =
            if (res.length > 1) res.substring(1)
            else ""
        // Remove spaces
        res = res.trim { it <= ' ' }
        // Collapses runs of spaces to one, e.g. "a   b" becomes "a b".
        res = res.replace("( )+".toRegex(), " ")
        return res
    }

    /**
     * Joins runs of consecutive numbers into ranges after sorting, e.g. [5, 1, 2, 3] gives "1-3,
     * 5". An empty list gives "", and duplicates are listed twice.
     */
    public fun getVersesNumberListAsString(list: List<Int>) : String {
        var res = StringBuilder()
        var isRange = false
        // -1 marks that nothing has been appended yet.
        var prev = -1
        list.sorted().forEach{
            if (prev == -1) // Add the first one
                res.append(it)
            else if (prev + 1 == it)
                isRange = true
            else if (prev + 1 != it) {
                if (isRange) // Add the range
                    res.append("-${prev}, $it")
                else // Or just add the element
                    res.append(", ${it}")
                isRange = false
            }
            // If else then we are in a range
            prev = it
        }
        // Add last range
        if (isRange)
            res.append("-${prev}")
        return res.toString()
    }

    @JvmStatic
    fun logStuff(tag : String, message : String) {
    }
}
