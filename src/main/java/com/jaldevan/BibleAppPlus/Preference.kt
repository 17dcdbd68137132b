/*
 * Keeps the app's settings in companion-object fields that are shared across the whole process,
 * with one SharedPreferences file as the backing store. Every setter that takes a Context first
 * runs getPreferences, which copies stored values into the fields once per process. The setter
 * then changes its field and writes it under a key equal to the field name. Getters without a
 * Context only read fields, so they return the in-code defaults until some Context-taking call has
 * run, and the theme colours are never stored but refilled by updateThemePreferenceData.
 */
package com.jaldevan.BibleAppPlus

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Has no instance state; callers use the companion members directly.
 */
class Preference {
    companion object {

        /**
         * Name of the SharedPreferences file that every read and write opens; renaming it leaves
         * previously saved values unread.
         */
        private const val SHARED_PREFERENCE_KEY = "MIDR_BIBLEAPP_PREFERENCE"

        /**
         * Like the six colour fields below, this is filled only by updateThemePreferenceData,
         * stays 0 until that has run, and is never persisted.
         */
        private var verseTextColor = 0

        private var jwTextColor = 0

        private var deityTextColor = 0

        private var bgColorHasRef = 0

        private var otTextColor = 0

        private var ntTextColor = 0

        private var highlightedColor = 0

        /**
         * The in-memory default is false, but getPreferences falls back to true for a missing key,
         * so on a fresh install the flag reads true after the first load until setFirstLoad stores
         * otherwise.
         */
        private var firstLoad = false
        /**
         * Falls back to 0 on load when never stored, whatever this field held before.
         */
        private var dbAppVersion = 0

        /**
         * The last reference defaults to book 1, chapter 1, verse 1; these values also serve as
         * fallbacks when loading, so with nothing stored they survive the load unchanged.
         */
        private var lastBookIndexUsed = 1
        private var lastChapterUsed = 1
        private var lastVerseUsed = 1
        private var themeSelected = "black"
        /**
         * Like the fields below, this initial value is the fallback getPreferences uses when its
         * key is missing.
         */
        private var textSize = 10
        private var definitionBoxSize = 0
        private var displayAlwaysOn = true
        private var displayTextByParagraphs = true
        private var threeTapRefSelection = true
        private var displayVerseNumber = true
        private var displayBigVerseNumber = false
        private var displayDeityName = true
        private var displayRedLetter = true
        private var highlightClickableWords = false
        private var hideStrongDefContainer = true
        private var hideMenuOnScroll = false
        /**
         * Set once at the end of getPreferences and never cleared, so the file is read at most
         * once per process and later outside changes to it are not picked up.
         */
        private var preferenceLoaded = false

        /**
         * Colour accessors touch only memory: they take no Context, trigger no load and write
         * nothing.
         */
        fun getVerseTextColor(): Int {
            return verseTextColor
        }

        fun setVerseTextColor(verseTextColor: Int) {
            Preference.verseTextColor = verseTextColor
        }

        fun getJwTextColor(): Int {
            return jwTextColor
        }

        fun setJwTextColor(jwTextColor: Int) {
            Preference.jwTextColor = jwTextColor
        }

        fun getDeityTextColor(): Int {
            return deityTextColor
        }

        fun setDeityTextColor(deityTextColor: Int) {
            Preference.deityTextColor = deityTextColor
        }

        fun getBgColorHasRef(): Int {
            return bgColorHasRef
        }

        fun setBgColorHasRef(bgColorHasRef: Int) {
            Preference.bgColorHasRef = bgColorHasRef
        }

        fun getOtTextColor(): Int {
            return otTextColor
        }

        fun setOtTextColor(otTextColor: Int) {
            Preference.otTextColor = otTextColor
        }

        fun getNtTextColor(): Int {
            return ntTextColor
        }

        fun setNtTextColor(ntTextColor: Int) {
            Preference.ntTextColor = ntTextColor
        }

        fun getHighlightedColor(): Int {
            return highlightedColor
        }

        fun setHighlightedColor(highlighted: Int) {
            highlightedColor = highlighted
        }

        /**
         * Loads stored values on first use, so this reports the stored flag even when no other
         * accessor has run.
         */
        fun getFirstLoad(context: Context): Boolean {
            getPreferences(context)
            return firstLoad
        }

        @JvmStatic
        fun setFirstLoad(firstLoadIn: Boolean, context: Context) {
            // The one-time load runs before the field is set, so every field already holds its
            // stored value when this one changes.
            getPreferences(context)
            this.firstLoad = firstLoadIn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putBoolean("firstLoad", this.firstLoad)
            // apply updates the in-memory SharedPreferences at once and writes to disk in the
            // background, without reporting failure.
            editor.apply()
        }

        fun getDbAppVersion(context: Context): Int {
            getPreferences(context)
            return dbAppVersion
        }

        fun setDbAppVersion(dbAppVersionIn: Int, context: Context) {
            getPreferences(context)
            this.dbAppVersion = dbAppVersionIn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putInt("dbAppVersion", this.dbAppVersion)
            editor.apply()
        }

        fun getTheme(context: Context): String {
            getPreferences(context)
            return themeSelected
        }

        /**
         * Stores any string as given; no check is made here that it names a known theme.
         */
        fun setTheme(themeIn: String, context: Context) {
            getPreferences(context)
            themeSelected = themeIn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putString("themeSelected", themeSelected)
            editor.apply()
        }

        /**
         * Does not load first, so before any Context-taking call it returns the defaults, book 1,
         * chapter 1, verse 1, even if another reference was saved in an earlier run.
         */
        fun getLastReference(): BibleReference {
            return BibleReference(lastBookIndexUsed, lastChapterUsed, lastVerseUsed)
        }

        fun setLastReference(reference: BibleReference, context: Context) {
            Util.logStuff("setLastReference", "saving last ref: $reference")
            getPreferences(context)
            lastBookIndexUsed = reference.bookNb
            lastChapterUsed = reference.chapter
            lastVerseUsed = reference.verse
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putInt("lastBookIndexUsed", lastBookIndexUsed)
            editor.putInt("lastChapterUsed", lastChapterUsed)
            editor.putInt("lastVerseUsed", lastVerseUsed)
            // Unlike the other setters this uses commit, which writes synchronously on the calling
            // thread before returning; its success result is ignored.
            editor.commit()
        }

        /**
         * Returns 10 until a load or setTextSize has run, since it does not load by itself.
         */
        fun getTextSize(): Int {
            return textSize
        }

        fun setTextSize(sizeIn: Int, context: Context) {
            getPreferences(context)
            Companion.textSize = sizeIn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putInt("textSize", Companion.textSize)
            editor.apply()
        }

        /**
         * Stays 0 until loaded or set; no range check is applied to this value here.
         */
        fun getDefinitionBoxSize(): Int {
            return definitionBoxSize
        }

        /**
         * Same order as the other persisted setters: load once, set the field, then apply it under
         * the key definitionBoxSize.
         */
        fun setDefinitionBoxSize(sizeIn: Int, context: Context) {
            getPreferences(context)
            Companion.definitionBoxSize = sizeIn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putInt("definitionBoxSize", Companion.definitionBoxSize)
            editor.apply()
        }

        /**
         * This and the Boolean getters below read only the fields, so they show the in-code
         * defaults until a load has happened.
         */
        fun getDisplayAlwaysOn(): Boolean {
            return displayAlwaysOn
        }

        fun setDisplayAlwaysOn(displayAlwaysOnIn: Boolean, context: Context) {
            getPreferences(context)
            Companion.displayAlwaysOn = displayAlwaysOnIn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putBoolean("displayAlwaysOn", Companion.displayAlwaysOn)
            editor.apply()
        }

        fun getDisplayTextByParagraphs(): Boolean {
            return displayTextByParagraphs
        }

        fun setDisplayTextByParagraphs(displayTextByParagraphsIn: Boolean, context: Context) {
            getPreferences(context)
            Companion.displayTextByParagraphs = displayTextByParagraphsIn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            // Key strings mirror the field names; changing one here without the matching string in
            // getPreferences leaves the saved value unread.
            editor.putBoolean("displayTextByParagraphs", Companion.displayTextByParagraphs)
            editor.apply()
        }

        fun getThreeTapRefSelection(): Boolean {
            return threeTapRefSelection
        }

        fun setThreeTapRefSelection(threeTapRefSelectionIn: Boolean, context: Context) {
            getPreferences(context)
            Companion.threeTapRefSelection = threeTapRefSelectionIn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putBoolean("threeTapRefSelection", Companion.threeTapRefSelection)
            editor.apply()
        }

        fun getDisplayVerseNumber(): Boolean {
            return displayVerseNumber
        }

        fun setDisplayVerseNumber(dvn: Boolean, context: Context) {
            getPreferences(context)
            Companion.displayVerseNumber = dvn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putBoolean("displayVerseNumber", Companion.displayVerseNumber)
            editor.apply()
        }

        fun getDisplayBigVerseNumber(): Boolean {
            return displayBigVerseNumber
        }

        fun setDisplayBigVerseNumber(dbvn: Boolean, context: Context) {
            getPreferences(context)
            Companion.displayBigVerseNumber = dbvn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putBoolean("displayBigVerseNumber", Companion.displayBigVerseNumber)
            editor.apply()
        }

        fun getDisplayRedLetter(): Boolean {
            return displayRedLetter
        }

        fun setDisplayRedLetter(drl: Boolean, context: Context) {
            getPreferences(context)
            Companion.displayRedLetter = drl
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putBoolean("displayRedLetter", Companion.displayRedLetter)
            editor.apply()
        }

        fun getDisplayDeityName(): Boolean {
            return displayDeityName
        }

        fun setDisplayDeityName(sdn: Boolean, context: Context) {
            getPreferences(context)
            Companion.displayDeityName = sdn
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putBoolean("displayDeityName", Companion.displayDeityName)
            editor.apply()
        }

        fun getHighlightClickableWords(): Boolean {
            return highlightClickableWords
        }

        fun setHighlightClickableWords(scw: Boolean, context: Context) {
            getPreferences(context)
            Companion.highlightClickableWords = scw
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putBoolean("highlightClickableWords", Companion.highlightClickableWords)
            editor.apply()
        }

        fun getHideStrongDefContainer(): Boolean {
            return Companion.hideStrongDefContainer
        }

        fun setHideStrongDefContainer(shd: Boolean, context: Context) {
            getPreferences(context)
            Companion.hideStrongDefContainer = shd
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            // Default true both in memory and as the load fallback, so an absent key and a stored
            // true read the same.
            editor.putBoolean("hideStrongDefContainer", Companion.hideStrongDefContainer)
            editor.apply()
        }

        fun getHideMenuOnScroll(): Boolean {
            return Companion.hideMenuOnScroll
        }

        /**
         * Stored with putBoolean and read back with getBoolean; SharedPreferences does not convert
         * between types, so the same key must keep the same type.
         */
        fun setHideMenuOnScroll(hm: Boolean, context: Context) {
            getPreferences(context)
            Companion.hideMenuOnScroll = hm
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            editor.putBoolean("hideMenuOnScroll", Companion.hideMenuOnScroll)
            editor.apply()
        }

        /**
         * Reads every persisted setting into its field, using the field's current value as the
         * fallback for a missing key, except firstLoad, which falls back to true, and
         * dbAppVersion, which falls back to 0. For example, on a fresh install textSize stays 10
         * and themeSelected stays black while firstLoad becomes true. The guard makes every later
         * call return immediately.
         */
        private fun getPreferences(context: Context) {
            if (preferenceLoaded) {
                return
            }
            val sharedPref =
                context.applicationContext.getSharedPreferences(
                    SHARED_PREFERENCE_KEY,
                    Context.MODE_PRIVATE
                )
            val editor = sharedPref.edit()
            lastBookIndexUsed =
                sharedPref.getInt("lastBookIndexUsed", lastBookIndexUsed)
            lastChapterUsed =
                sharedPref.getInt("lastChapterUsed", lastChapterUsed)
            lastVerseUsed =
                sharedPref.getInt("lastVerseUsed", lastVerseUsed)
            // getString is nullable in the API, so the elvis keeps the current theme if null comes
            // back.
            themeSelected =
                sharedPref.getString("themeSelected", themeSelected) ?: themeSelected
            firstLoad =
                sharedPref.getBoolean("firstLoad", true)
            dbAppVersion =
                sharedPref.getInt("dbAppVersion", 0)
            textSize = sharedPref.getInt("textSize", textSize)
            definitionBoxSize =
                sharedPref.getInt("definitionBoxSize", definitionBoxSize)
            displayAlwaysOn =
                sharedPref.getBoolean("displayAlwaysOn", displayAlwaysOn)
            displayTextByParagraphs = sharedPref.getBoolean(
                "displayTextByParagraphs",
                displayTextByParagraphs
            )
            threeTapRefSelection = sharedPref.getBoolean(
                "threeTapRefSelection",
                threeTapRefSelection
            )
            displayVerseNumber =
                sharedPref.getBoolean("displayVerseNumber", displayVerseNumber)
            displayBigVerseNumber =
                sharedPref.getBoolean("displayBigVerseNumber", displayBigVerseNumber)
            displayDeityName =
                sharedPref.getBoolean("displayDeityName", displayDeityName)
            displayRedLetter =
                sharedPref.getBoolean("displayRedLetter", displayRedLetter)
            highlightClickableWords = sharedPref.getBoolean(
                "highlightClickableWords",
                highlightClickableWords
            )
            hideStrongDefContainer = sharedPref.getBoolean(
                "hideStrongDefContainer",
                hideStrongDefContainer
            )
            hideMenuOnScroll =
                sharedPref.getBoolean("hideMenuOnScroll", hideMenuOnScroll)
            editor.apply()
            // Set only after all reads, so an exception from any read leaves the flag false and
            // the next call retries the whole load.
            preferenceLoaded = true
        }

        /**
         * Copies the current theme's colour attributes into the colour fields so other code can
         * read them without a Theme. One TypedValue is reused: each resolveAttribute overwrites it
         * and its data is read straight after, so each resolve must stay paired with its setter.
         * Passing true follows attribute references to their final value. Nothing is saved, and
         * the fields keep the old colours until this runs again with a new theme.
         */
        fun updateThemePreferenceData(theme: Resources.Theme) {
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.verse_text_color, typedValue, true)
            setVerseTextColor(typedValue.data)
            theme.resolveAttribute(R.attr.jesus_words_text_color, typedValue, true)
            setJwTextColor(typedValue.data)
            theme.resolveAttribute(R.attr.deity_text_color, typedValue, true)
            setDeityTextColor(typedValue.data)
            theme.resolveAttribute(R.attr.has_strong_reference_highlight_color, typedValue, true)
            setBgColorHasRef(typedValue.data)
            theme.resolveAttribute(R.attr.ot_ref_color, typedValue, true)
            setOtTextColor(typedValue.data)
            theme.resolveAttribute(R.attr.nt_ref_color, typedValue, true)
            setNtTextColor(typedValue.data)
            theme.resolveAttribute(R.attr.highlighted_color, typedValue, true)
            setHighlightedColor(typedValue.data)
        }
    }
}
