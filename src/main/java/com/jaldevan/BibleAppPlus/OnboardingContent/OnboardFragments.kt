/*
 * Shows each onboarding page as a single centred TextView that displays the string resource its
 * subclass passes in; the seven subclasses below differ only in that resource.
 */
package com.jaldevan.BibleAppPlus.OnboardingContent

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jaldevan.BibleAppPlus.R

/** One onboarding page: a plain page of text. */
abstract class OnboardPage(private val textId: Int) : Fragment() {
    /**
     * No layout file is used: the page is the TextView itself, with 48 px padding on every side.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(textId)
            gravity = Gravity.CENTER
            textSize = 20f
            setPadding(48, 48, 48, 48)
        }
}

class OnboardFragment1 : OnboardPage(R.string.onboard_1)
class OnboardFragment2 : OnboardPage(R.string.onboard_2)
class OnboardFragment3 : OnboardPage(R.string.onboard_3)
class OnboardFragment4 : OnboardPage(R.string.onboard_4)
class OnboardFragment5 : OnboardPage(R.string.onboard_5)
class OnboardFragment6 : OnboardPage(R.string.onboard_6)
class OnboardFragmentLast : OnboardPage(R.string.onboard_last)
