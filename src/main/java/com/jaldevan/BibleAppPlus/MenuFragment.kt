/*
 * Runs the bar above the body. Tapping the title opens the reference picker. The other buttons
 * open search, bookmarks or settings in the body, and the back button returns to the reading.
 * While verses are selected, the edit menu replaces the main menu and reads ChapterVersesAdapter's
 * shared selection state to copy, share as text or image, or bookmark the verses. Events from
 * MainPage change the title or switch between the two menus.
 */
package com.jaldevan.BibleAppPlus

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.jaldevan.BibleAppPlus.databinding.FragmentMenuBinding
import com.jaldevan.BibleAppPlus.db.BookmarkDataClass
import java.io.File

/**
 * The bar above the body: the title that opens the reference picker, and the edit menu that takes
 * its place while verses are selected.
 */
class MenuFragment : ActionableFragment(R.layout.fragment_menu) {

    private lateinit var binding: FragmentMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        // The bar starts on the last stored reference until an "openReference" event replaces it.
        binding.titleTv.text = Preference.getLastReference().chapterToString()
        binding.leftBox.setOnClickListener {
            openInBody(NavigationFragment())
            // The title names the picker until back or an opened reference resets it.
            binding.titleTv.text = "${getString(R.string.reference_selection)}: "
        }
        binding.searchBtn.setOnClickListener { openInBody(SearchFragment()) }
        binding.bookmarksBtn.setOnClickListener { openInBody(BookmarkFragment()) }
        binding.configBtn.setOnClickListener { openInBody(PreferenceFragment()) }
        binding.bookmarkBtn.setOnClickListener {
            val verses = ChapterVersesAdapter.getSelectedVersesNumber().toMutableList()
            // The new bookmark takes the chapter and verses of the current selection; nothing
            // needs reloading once it is saved.
            SaveBookmarkDialog.show(this, BookmarkDataClass(chapterId = ChapterVersesAdapter.chapterIdForCopy, verses = verses)) {}
        }
        binding.backBtn.setOnClickListener {
            // Leaves the screen opened over the reading and puts back the title of the last
            // reference.
            parentFragmentManager.popBackStack()
            binding.titleTv.text = Preference.getLastReference().chapterToString()
        }
        binding.copyBtn.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip's label is the reference, and its text is the verses followed by that
            // reference.
            clipboard.setPrimaryClip(ClipData.newPlainText(selectedReference(), selectedText()))
        }
        binding.shareBtn.setOnClickListener {
            share(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, selectedText()))
        }
        binding.shareImgBtn.setOnClickListener {
            // The PNG is shared through a content URI whose authority is the package name plus
            // ".fileprovider", and the read grant lets the receiving app open it.
            val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", drawSelectedText())
            share(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
        binding.exitEdit.setOnClickListener {
            // Leaving the edit menu clears the selection, sets the chapter id to -1 and lets the
            // pager swipe again, in that order, before the main menu comes back.
            ChapterVersesAdapter.clearHighlightedViews()
            ChapterVersesAdapter.chapterIdForCopy = -1
            MyViewPager.canScroll = true
            showEditMenu(false)
        }
        return binding.root
    }

    override fun processEvent(event: BibleAppEvent) {
        when (event.eventName) {
            "UpdateMenuTitle" -> binding.titleTv.text = event.eventAction as String
            "openReference" -> binding.titleTv.text = (event.eventAction as BibleReference).chapterToString()
            "showEditMenu" -> showEditMenu(true)
            "clearEditMenu" -> showEditMenu(false)
        }
    }

    /** Opens a screen in the body; back returns to the reading. */
    private fun openInBody(fragment: ActionableFragment) {
        // Pops any screen already opened, so at most one screen sits over the reading and back
        // always returns to it.
        parentFragmentManager.popBackStack()
        parentFragmentManager.beginTransaction()
            .replace(R.id.bodyFragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun showEditMenu(show: Boolean) {
        binding.editMenu.visibility = if (show) View.VISIBLE else View.GONE
        binding.mainMenu.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun selectedReference(): String =
        Bible.versesReference(ChapterVersesAdapter.chapterIdForCopy, ChapterVersesAdapter.getSelectedVersesNumber())

    /**
     * The reference string is appended directly after the verse text.
     */
    private fun selectedText(): String = ChapterVersesAdapter.getSelectedVersesText() + selectedReference()

    private fun share(intent: Intent) = startActivity(Intent.createChooser(intent, null))

    /** The selected text drawn black on white, as a PNG file in the cache. */
    private fun drawSelectedText(): File {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { textSize = 32f; color = Color.BLACK }
        val text = selectedText()
        // The text wraps at 800 px. The bitmap adds a 20 px margin on each side: a layout 300 px
        // high gives an 840 by 340 bitmap.
        val layout = StaticLayout(text, paint, 800, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        val bitmap = Bitmap.createBitmap(840, layout.height + 40, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.translate(20f, 20f)
        layout.draw(canvas)
        // A fixed name, so each share overwrites the previous image in the cache.
        val file = File(requireContext().cacheDir, "verses.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
