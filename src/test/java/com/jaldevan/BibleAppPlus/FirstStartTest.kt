/*
 * Checks the first start. MainPage finishes at once and starts OnboardActivity; its next button
 * walks the pages and its skip button ends it. Either way the onboarding finishes and starts
 * MainPage, and a fresh MainPage then stays open.
 */
package com.jaldevan.BibleAppPlus

import android.widget.Button
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.jaldevan.BibleAppPlus.OnboardingContent.OnboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {

    @Before
    fun newInstall() = TestApp.restartApp()

    private fun startOnboarding(): OnboardActivity {
        // On a fresh install MainPage finishes during setup and hands over through the intent it
        // started.
        val main = Robolectric.buildActivity(MainPage::class.java).setup().get()
        assertTrue(main.isFinishing)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OnboardActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(OnboardActivity::class.java, intent).setup().get()
    }

    private fun assertOpensMainPage(onboarding: OnboardActivity) {
        assertTrue(onboarding.isFinishing)
        assertEquals(MainPage::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        TestApp.restartApp()
        assertFalse(Robolectric.buildActivity(MainPage::class.java).setup().get().isFinishing)
    }

    @Test
    fun nextStepsThroughTheSevenPagesThenOpensMainPage() {
        val onboarding = startOnboarding()
        val pager = onboarding.findViewById<ViewPager2>(R.id.pager)
        val next = onboarding.findViewById<Button>(R.id.next)
        // Six clicks reach pages 1 to 6 of the seven; the seventh click, on the last page, ends
        // the onboarding.
        for (page in 1..6) {
            next.performClick()
            assertEquals(page, pager.currentItem)
        }
        assertFalse(onboarding.isFinishing)
        next.performClick()
        assertOpensMainPage(onboarding)
    }

    @Test
    fun skipEndsTheOnboarding() {
        val onboarding = startOnboarding()
        onboarding.findViewById<Button>(R.id.skip).performClick()
        assertOpensMainPage(onboarding)
        assertFalse(Preference.getFirstLoad(RuntimeEnvironment.getApplication()))
    }
}
