/*
 * Shows a dialog with the bookmark's reference and editable title and note. Save copies both
 * fields into the bookmark object and writes it in an async task: an insert when the id is 0,
 * otherwise an update. onSaved runs after the write, and cancel stores nothing.
 */
package com.jaldevan.BibleAppPlus

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.jaldevan.BibleAppPlus.databinding.DialogSaveBookmarkBinding
import com.jaldevan.BibleAppPlus.db.BookmarkDataClass
import com.jaldevan.BibleAppPlus.db.BookmarkDatabase

/** Gives a bookmark its title and note, then stores it: a new one, or the one edited. */
object SaveBookmarkDialog {

    fun show(fragment: ActionableFragment, bookmark: BookmarkDataClass, onSaved: () -> Unit) {
        val context = fragment.requireContext()
        val binding = DialogSaveBookmarkBinding.inflate(LayoutInflater.from(context))
        binding.bookmarkVerses.text = Bible.versesReference(bookmark.chapterId, bookmark.verses)
        binding.bookmarkTitle.setText(bookmark.title)
        binding.bookmarkNote.setText(bookmark.note)
        AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButton(R.string.save) { _, _ ->
                bookmark.title = binding.bookmarkTitle.text.toString()
                bookmark.note = binding.bookmarkNote.text.toString()
                val dao = BookmarkDatabase.getInstance(context).bookmarkDatabaseDAO
                fragment.executeAsyncTask(fragment.lifecycleScope, {}, {
                    if (bookmark.id == 0L) dao.insert(bookmark) else dao.update(bookmark)
                }, { onSaved() })
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
