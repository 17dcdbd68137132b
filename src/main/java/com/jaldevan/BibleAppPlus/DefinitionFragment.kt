/*
 * Fills the box under the reading when a "showDefinition" event arrives: the tapped word, then the
 * Strong's reference with its definition from the database, then the footnote, each on its own
 * line. Its height is set once, when the view is created.
 */
package com.jaldevan.BibleAppPlus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldevan.BibleAppPlus.databinding.FragmentDefinitionBinding

/**
 * The box below the reading: the tapped word with its Strong's definition and its footnote.
 */
class DefinitionFragment : ActionableFragment(R.layout.fragment_definition) {

    private lateinit var binding: FragmentDefinitionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDefinitionBinding.inflate(inflater, container, false)
        // A size of 0 lets the box take the height of its text
        if (Preference.getDefinitionBoxSize() > 0)
            // The stored size is in dp and is turned into pixels: a size of 150 at density 2 gives
            // 300 px.
            binding.strongDefinitionScrollView.layoutParams.height =
                (Preference.getDefinitionBoxSize() * resources.displayMetrics.density).toInt()
        // Hidden until the first definition arrives; processEvent shows it again.
        if (Preference.getHideStrongDefContainer())
            binding.strongDefinitionContainer.visibility = View.GONE
        return binding.root
    }

    override fun processEvent(event: BibleAppEvent) {
        if (event.eventName != "showDefinition") return
        val request = event.eventAction as DefinitionRequest
        val text = StringBuilder(request.word)
        if (request.strongReference != null)
            text.append("\n").append(request.strongReference).append(": ")
                .append(DbHandler().getStrongDefinition(requireContext(), request.strongReference))
        if (request.footNote != null)
            text.append("\n").append(request.footNote)
        binding.strongDefinitionTextView.text = text
        binding.strongDefinitionContainer.visibility = View.VISIBLE
    }
}
