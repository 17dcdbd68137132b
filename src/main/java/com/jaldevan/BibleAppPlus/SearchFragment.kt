/*
 * Runs a database search when the text field's editor action fires, using the trimmed text, the
 * Strong's checkbox and the current book filter, and lists what it finds. Tapping a result sends
 * "openReference" to MainPage, which opens the reading at that result.
 */
package com.jaldevan.BibleAppPlus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import androidx.lifecycle.lifecycleScope

/**
 * Searches the verses for words, or for a Strong's number, in the books of the filter; a tap on a
 * result opens it.
 */
class SearchFragment : ActionableFragment(R.layout.fragment_search) {

    /**
     * Starts at 0, all books; the dialog replaces it with -2, -1 or a book number.
     */
    private var filter = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        val searchText = view.findViewById<EditText>(R.id.searchText)
        val strongNumber = view.findViewById<CheckBox>(R.id.searchStrong)
        val filterButton = view.findViewById<Button>(R.id.searchFilterButton)
        val results = view.findViewById<ListView>(R.id.searchResults)
        // Any editor action starts a search, and returning true consumes it.
        searchText.setOnEditorActionListener { _, _, _ ->
            val query = searchText.text.toString().trim()
            executeAsyncTask(lifecycleScope, {}, {
                // The query runs in an async task, and the adapter is filled with the results
                // afterwards.
                DbHandler().searchString(view.context, query, strongNumber.isChecked, filter)
            }, { found ->
                results.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, found)
            })
            true
        }
        filterButton.setOnClickListener {
            SearchFilterDialog.show(view.context) { filterIn, label ->
                filter = filterIn
                filterButton.text = label
            }
        }
        results.setOnItemClickListener { _, _, position, _ ->
            val result = results.adapter.getItem(position) as SearchResultElement
            (view.context as MainPage).sendEvent(BibleAppEvent("openReference", result.reference))
        }
        return view
    }

    override fun processEvent(event: BibleAppEvent) {}
}
