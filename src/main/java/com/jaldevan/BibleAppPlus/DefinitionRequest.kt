package com.jaldevan.BibleAppPlus

/** What a tapped word asks the definition box to show. */
class DefinitionRequest(val word: String, val strongReference: String?, val footNote: String?)
