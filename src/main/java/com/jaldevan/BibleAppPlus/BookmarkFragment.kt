/*
 * Lists the stored bookmarks, narrowed by a text match in the title or note and by a book filter,
 * and opens one in a dialog. loadBookmarks reads every bookmark in an async task and passes the
 * list to showList. showList filters it into shown and rebuilds the adapter. shown keeps the order
 * of the list rows, so a tapped position indexes it directly. From the dialog the user can open
 * the chapter, edit the bookmark or delete it, and editing or deleting reloads the list once the
 * database write is done.
 */
package com.jaldevan.BibleAppPlus

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.jaldevan.BibleAppPlus.databinding.DialogBookmarkBinding
import com.jaldevan.BibleAppPlus.databinding.FragmentBookmarkBinding
import com.jaldevan.BibleAppPlus.db.BookmarkDataClass
import com.jaldevan.BibleAppPlus.db.BookmarkDatabase

/**
 * The saved bookmarks, kept by a text in their title or note and by the book filter; a tap opens
 * one.
 */
class BookmarkFragment : ActionableFragment(R.layout.fragment_bookmark) {

    private lateinit var binding: FragmentBookmarkBinding
    /**
     * Every bookmark from the last load; shown is the filtered subset that the list displays.
     */
    private var bookmarks = listOf<BookmarkDataClass>()
    private var shown = listOf<BookmarkDataClass>()
    /**
     * Book filter as SearchFilterDialog gives it: 0 for all books, -2 for the Old Testament, -1
     * for the New Testament, or else a 1-based book number.
     */
    private var filter = 0

    /**
     * Looked up through requireContext on each use, so it works only while the fragment is
     * attached.
     */
    private val dao get() = BookmarkDatabase.getInstance(requireContext()).bookmarkDatabaseDAO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        binding.searchBookmarkText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit refilters the list already loaded, with no new database read.
            override fun afterTextChanged(s: Editable?) = showList()
        })
        binding.bookmarkFilterButton.setOnClickListener {
            SearchFilterDialog.show(requireContext()) { filterIn, label ->
                filter = filterIn
                binding.bookmarkFilterButton.text = label
                showList()
            }
        }
        binding.bookmarksListView.setOnItemClickListener { _, _, position, _ -> openBookmark(shown[position]) }
        loadBookmarks()
        return binding.root
    }

    private fun loadBookmarks() {
        executeAsyncTask(lifecycleScope, {}, { dao.getAllBookmarks() }, {
            bookmarks = it
            showList()
        })
    }

    private fun showList() {
        val text = binding.searchBookmarkText.text.toString()
        shown = bookmarks.filter {
            // Example: chapter id 51 comes after the 50 chapters of book 1, so bookNb is 2 and the
            // bookmark passes filter -2. The match ignores case, and an empty search text matches
            // every bookmark.
            val book = Bible.getReferenceFromId(it.chapterId).bookNb
            (it.title.contains(text, true) || it.note.contains(text, true)) && when (filter) {
                0 -> true
                -2 -> book <= 39
                -1 -> book >= 40
                else -> book == filter
            }
        }
        binding.bookmarksListView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            shown.map { "${it.title}\n${Bible.versesReference(it.chapterId, it.verses)}" })
    }

    private fun openBookmark(bookmark: BookmarkDataClass) {
        val dialogBinding = DialogBookmarkBinding.inflate(layoutInflater)
        dialogBinding.references.text = "${bookmark.title}\n${Bible.versesReference(bookmark.chapterId, bookmark.verses)}"
        dialogBinding.note.text = bookmark.note
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        executeAsyncTask(lifecycleScope, { dialogBinding.loadingAnimation.visibility = View.VISIBLE }, {
            Bible.loadChapter(requireContext(), bookmark.chapterId)
        }, { chapter ->
            dialogBinding.loadingAnimation.visibility = View.GONE
            dialogBinding.verses.text = chapter.getVersesFromListToString(bookmark.verses, requireContext())
        })
        dialogBinding.openChapter.setOnClickListener {
            dialog.dismiss()
            // The chapter opens at the lowest marked verse, or at verse 1 when the bookmark has no
            // verses.
            val reference = BibleReference(Bible.getReferenceFromId(bookmark.chapterId), bookmark.verses.minOrNull() ?: 1)
            (requireActivity() as MainPage).sendEvent(BibleAppEvent("openReference", reference))
        }
        dialogBinding.editBookmark.setOnClickListener {
            dialog.dismiss()
            // The edited bookmark keeps its id, so the dialog updates it instead of inserting a
            // copy.
            SaveBookmarkDialog.show(this, bookmark) { loadBookmarks() }
        }
        dialogBinding.deleteBookmark.setOnClickListener {
            dialog.dismiss()
            executeAsyncTask(lifecycleScope, {}, { dao.delete(bookmark) }, { loadBookmarks() })
        }
    }

    override fun processEvent(event: BibleAppEvent) {}
}
