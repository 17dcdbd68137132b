/*
 * Checks that settings changed on MainPage's settings screen apply to the reading and persist
 * after a restart. The settings covered are verse numbers and paragraphs, text size, theme
 * colours, restarting the tutorial, keeping the screen on and hiding the menu while scrolling.
 * openSettings waits until the settings views exist. back returns to the reading and hands over
 * the chapter list at pager position 0, so a test can inspect rows drawn under the new settings.
 */
package com.jaldevan.BibleAppPlus

import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaldevan.BibleAppPlus.OnboardingContent.OnboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PreferenceTest {

    private lateinit var main: MainPage

    @Before
    fun newInstall() = TestApp.restartApp()

    private fun openSettings() {
        main.findViewById<View>(R.id.configBtn).performClick()
        TestApp.idleUntil { main.findViewById<View>(R.id.switchVerseNumber) != null }
    }

    private fun click(id: Int) = TestApp.click(main.findViewById(id))

    private fun back(): RecyclerView {
        click(R.id.backBtn)
        // Pager position 0 is Gén 1, where these tests stay.
        return TestApp.loadedChapter(TestApp.currentPager(main), 0)
    }

    @Test
    fun verseNumbersOffAndParagraphsOnShowTheReadingThatWayAfterARestart() {
        Preference.setDisplayTextByParagraphs(false, RuntimeEnvironment.getApplication())
        main = TestApp.startReading().first
        openSettings()
        // Verse numbers are on by default.
        assertTrue(main.findViewById<SwitchCompat>(R.id.switchVerseNumber).isChecked)
        click(R.id.switchVerseNumber)
        click(R.id.switchDisplayByParagraph)
        val paragraph = "EN el principio crió Dios los cielos y la tierra. Y la tierra estaba desordenada"
        // Without numbers and by paragraphs, row 1 runs verse 1 straight into verse 2 with no
        // number between them.
        assertTrue(TestApp.rowText(back(), 1).text.startsWith(paragraph))

        TestApp.restartApp()
        // A fresh start still reads the stored switches.
        main = TestApp.startReading().first
        assertTrue(TestApp.rowText(TestApp.loadedChapter(TestApp.currentPager(main), 0), 1).text.startsWith(paragraph))
    }

    @Test
    fun theTextSizeDrawsTheExampleAndTheReading() {
        main = TestApp.startReading().first
        openSettings()
        // For progress 20 the label reads "20", yet the example is drawn at 30 sp, converted to
        // pixels by scaledDensity, and the reading rows use the same size.
        main.findViewById<SeekBar>(R.id.textSizeSeekBar).progress = 20
        assertEquals("20", main.findViewById<TextView>(R.id.textSizeSelection).text.toString())
        val size = main.findViewById<TextView>(R.id.textSizeExample).textSize
        assertEquals(30 * main.resources.displayMetrics.scaledDensity, size)
        assertEquals(size, TestApp.rowText(back(), 1).textSize)
    }

    @Test
    fun aThemeShowsAtOnceAndStaysAfterARestart() {
        main = TestApp.startReading().first
        // This is the default theme's verse colour, before any change.
        assertEquals(0xFFE0E0E0.toInt(), Preference.getVerseTextColor())
        openSettings()
        click(R.id.selectLightThemeButton)
        // The light theme applies at once, without a restart.
        assertEquals(0xFF212121.toInt(), Preference.getVerseTextColor())
        assertEquals(0xFF2E7D32.toInt(), Preference.getOtTextColor())
        TestApp.restartApp()
        main = TestApp.startReading().first
        assertEquals(0xFF212121.toInt(), Preference.getVerseTextColor())
        openSettings()
        click(R.id.selectYellowThemeButton)
        assertEquals(0xFF3E2723.toInt(), Preference.getVerseTextColor())
        // The yellow theme sets its own verse colour and highlight colour.
        assertEquals(0xFFFFB74D.toInt(), Preference.getHighlightedColor())
    }

    @Test
    fun restartingTheTutorialOpensTheOnboardingThenMainPage() {
        main = TestApp.startReading().first
        openSettings()
        click(R.id.restart_tutorial_button)
        // Restarting the tutorial finishes MainPage and starts OnboardActivity; skipping the
        // onboarding leads back to a MainPage that stays open.
        assertTrue(main.isFinishing)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OnboardActivity::class.java.name, intent.component!!.className)
        val onboarding = Robolectric.buildActivity(OnboardActivity::class.java, intent).setup().get()
        onboarding.findViewById<View>(R.id.skip).performClick()
        assertEquals(MainPage::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertFalse(Robolectric.buildActivity(MainPage::class.java).setup().get().isFinishing)
    }

    /**
     * The h160dp qualifier makes the screen short enough for the verse list to scroll.
     */
    @Test
    @Config(qualifiers = "h160dp")
    fun keepScreenOnAndHideMenuOnScrollFollowTheirSwitches() {
        Preference.setDisplayTextByParagraphs(false, RuntimeEnvironment.getApplication())
        main = TestApp.startReading().first
        // Reads the keep-screen-on bit from the window flags each time it is called.
        val keepOn = { main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        assertTrue(keepOn())
        openSettings()
        click(R.id.switchDisableScreenAlwaysOn)
        assertFalse(keepOn())
        click(R.id.switchHideMenu)
        val list = back()
        val menu = main.findViewById<View>(R.id.menuFragmentContainer)
        // Scrolling down 40 px hides the menu, and scrolling back up 20 px shows it again.
        list.scrollBy(0, 40)
        assertEquals(View.GONE, menu.visibility)
        list.scrollBy(0, -20)
        assertEquals(View.VISIBLE, menu.visibility)
    }
}
