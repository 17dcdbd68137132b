/*
 * Shows a swipeable pager of chapters, opening at the reference passed in or, without one, at the
 * last saved reference. onCreateView sends a "test" event to the hosting MainPage, saves any given
 * reference as the last one read, and attaches a ChapterAdapter. It then turns the chapter id into
 * a pager index and may ask the adapter to scroll to the verse.
 */
package com.jaldevan.BibleAppPlus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.security.auth.callback.Callback

class ReadingFragment : ActionableFragment, Callback {

    private lateinit var fragmentView : View
    /**
     * Null when built with the no-argument constructor, in which case the saved last reference is
     * used.
     */
    private var reference : BibleReference? = null

    constructor() : super(R.layout.fragment_reading)
    constructor(referenceIn : BibleReference) : this() {
        reference = referenceIn
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        fragmentView = inflater.inflate(R.layout.fragment_reading, container, false).rootView
        (fragmentView.context as MainPage).sendEvent(
            BibleAppEvent("test", null)
        )

        val pager = fragmentView.findViewById<MyViewPager>(R.id.chaptersContainerPager)
        // Save last reference to preferences
        if (reference != null)
        {
            // Saved before the fallback read below, so the stored reference and the one shown
            // agree.
            Preference.setLastReference(reference!!, fragmentView.context)
        }

        // Adapter
        val adapter = ChapterAdapter()
        pager.adapter = adapter

        // Default pager position
        val ref = reference ?: Preference.getLastReference()
        // Chapter ids start at 1 and pager pages at 0, so an id of 1 opens page 0.
        val indexChapter = Bible.getChapterIdFromReference(ref) - 1

        // Scroll to verse if 3-Tap is enabled
        if (Preference.getThreeTapRefSelection())
        {
            // Adding 1 back gives the adapter the chapter id rather than the page index.
            adapter.requestVerse(indexChapter + 1, ref.verse)
        }

        // Show last read reference when restart
        pager.currentItem = indexChapter

        return fragmentView
    }

    override fun processEvent(event: BibleAppEvent) {
    }
}
