package com.jaldevan.BibleAppPlus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.jaldevan.BibleAppPlus.databinding.FragmentChapterPageBinding

/**
 * One page a chapter: page n shows the chapter with id n + 1, loaded from the database into
 * Bible.bibleBook the first time it is shown.
 */
class ChapterAdapter : PagerAdapter(), CoroutineAsyncTask {

    private var requestedChapterId = -1
    private var requestedVerse = 1

    override fun getCount(): Int = Bible.bibleBook.size

    override fun isViewFromObject(view: View, anObject: Any): Boolean = view === anObject

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = FragmentChapterPageBinding.inflate(LayoutInflater.from(container.context), container, true)
        val recyclerView = binding.chapterContentRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(container.context)
        val context = container.context
        // With hideMenuOnScroll, the menu hides while the chapter scrolls down
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (Preference.getHideMenuOnScroll() && dy != 0)
                    (context as MainPage).findViewById<View>(R.id.menuFragmentContainer).visibility =
                        if (dy > 0) View.GONE else View.VISIBLE
            }
        })
        executeAsyncTask((context as MainPage).lifecycleScope,
            { binding.loadingAnimationChapter.visibility = View.VISIBLE },
            { Bible.loadChapter(context, position + 1) },
            { chapter ->
                binding.loadingAnimationChapter.visibility = View.GONE
                recyclerView.adapter = ChapterVersesAdapter(position)
                if (requestedChapterId == position + 1) scrollToVerse(recyclerView, chapter)
            })
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, anObject: Any) {
        container.removeView(anObject as View)
    }

    /** Scrolls the page of chapterId, once it is loaded, to the row that shows the verse. */
    fun requestVerse(chapterId: Int, verse: Int) {
        requestedChapterId = chapterId
        requestedVerse = verse
    }

    private fun scrollToVerse(recyclerView: RecyclerView, chapter: BibleChapter) {
        // Row 0 is the title; row n shows verse n, or paragraph n when reading by paragraphs.
        val row = if (Preference.getDisplayTextByParagraphs()) chapter.getParagraphOfVerse(requestedVerse) else requestedVerse
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(row, 0)
        requestedChapterId = -1
    }
}
