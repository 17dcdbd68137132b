/*
 * Shows a seven-page onboarding pager and hands off to MainPage. The adapter builds one fragment
 * per pager position, and the skip and next handlers either advance the pager or call
 * finishOnboard, which records that the first load is done.
 */
package com.jaldevan.BibleAppPlus.OnboardingContent

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jaldevan.BibleAppPlus.MainPage
import com.jaldevan.BibleAppPlus.Preference
import com.jaldevan.BibleAppPlus.R

class OnboardActivity : FragmentActivity() {
    private lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        pager = findViewById(R.id.pager)
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Position 6 falls to the else branch, so with a count of 7 the last page is
                // OnboardFragmentLast.
                return when (position) {
                    0 -> OnboardFragment1()
                    1 -> OnboardFragment2()
                    2 -> OnboardFragment3()
                    3 -> OnboardFragment4()
                    4 -> OnboardFragment5()
                    5 -> OnboardFragment6()
                    else -> OnboardFragmentLast()
                }
            }

            override fun getItemCount(): Int = FRAGMENT_COUNT
        }

        pager.setAdapter(pagerAdapter)
    }

    fun onClickSkip(v: View?) {
        finishOnboard()
    }

    fun onClickNext(v: View?) {
        // The last index is FRAGMENT_COUNT - 1, which is 6, so pressing next there finishes
        // instead of moving past the end.
        if (pager.getCurrentItem() == FRAGMENT_COUNT - 1) {
            finishOnboard()
        } else {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true)
        }
    }

    private fun finishOnboard() {
        Preference.setFirstLoad(false, this@OnboardActivity.baseContext)
        // Start the next Activity
        val toMain: Intent = Intent(this, MainPage::class.java)
        startActivity(toMain)
        // Removes this activity from the back stack, so pressing back on MainPage does not return
        // here.
        finish()
    }

    companion object {
        /**
         * The when branches in createFragment and the last-page check both depend on this value.
         */
        private const val FRAGMENT_COUNT = 7
    }
}
