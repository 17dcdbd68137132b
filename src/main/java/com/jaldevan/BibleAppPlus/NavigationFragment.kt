/*
 * Builds the navigation screen: a grid of Bible book names for choosing a reference, and a
 * collapsible history list filled from a snapshot of MainPage.historyStack. The history label
 * toggles its container between gone and visible and swaps its own text to match. The clear action
 * empties the shared stack and then hands the list an empty snapshot. The inflated root is kept in
 * a field so the click listeners can look up views later, and processEvent ignores every event.
 */
package com.jaldevan.BibleAppPlus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NavigationFragment : ActionableFragment(R.layout.fragment_navigation) {

    private lateinit var navigationFragmentView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        navigationFragmentView  = inflater.inflate(R.layout.fragment_navigation, container, false)

        navigationFragmentView.findViewById<RecyclerView>(R.id.referenceSelectionContainerRv).apply {
            // Six columns per row, scrolling vertically.
            layoutManager = GridLayoutManager(navigationFragmentView.context, 6, GridLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = ReferenceSelectionAdapter(Bible.getBibleBookNames(), 1, BibleReference())
        }

        // History
        val displayHistory = navigationFragmentView.findViewById<TextView>(R.id.displayHistory)
        displayHistory.setOnClickListener {
            val historyContainer = navigationFragmentView.findViewById<RelativeLayout>(R.id.historyContainer)
            if (historyContainer.visibility == View.GONE) {
                historyContainer.visibility = View.VISIBLE
                displayHistory.setText(R.string.hide_history)
            } else {
                historyContainer.visibility = View.GONE
                displayHistory.setText(R.string.show_history)
            }
        }

        val historyListView = navigationFragmentView.findViewById<ListView>(R.id.historyListView)
        val historyAdapter = HistoryAdapter(inflater)
        historyListView.adapter = historyAdapter
        // A copy is passed, so later pushes to the shared stack stay out of this list until
        // newArray is called again.
        historyAdapter.newArray(ArrayList(MainPage.historyStack))

        // clear history
        navigationFragmentView.findViewById<TextView>(R.id.clearHistory).setOnClickListener {
            MainPage.historyStack.clear()
            historyAdapter.newArray(ArrayList(MainPage.historyStack))
        }

        return navigationFragmentView
    }

    override fun processEvent(event: BibleAppEvent) {}
}
