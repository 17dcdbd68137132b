/*
 * Builds the settings screen. Each switch or seek bar is first set to the stored value and then
 * given a listener that writes changes back. The always-on and theme choices also act on MainPage
 * at once, and the tutorial button starts onboarding again.
 */
package com.jaldevan.BibleAppPlus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import com.jaldevan.BibleAppPlus.OnboardingContent.OnboardActivity
import com.jaldevan.BibleAppPlus.databinding.FragmentPreferenceBinding

/** The settings: each control shows the stored value and stores the new one. */
class PreferenceFragment : ActionableFragment(R.layout.fragment_preference) {

    private lateinit var binding: FragmentPreferenceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPreferenceBinding.inflate(inflater, container, false)
        // Used by the screen-on, theme and tutorial controls, so the host must be MainPage.
        val mainPage = requireActivity() as MainPage
        bind(binding.switchVerseNumber, Preference.getDisplayVerseNumber(), Preference.Companion::setDisplayVerseNumber)
        bind(binding.switchBigVerseNumber, Preference.getDisplayBigVerseNumber(), Preference.Companion::setDisplayBigVerseNumber)
        bind(binding.switchDeityName, Preference.getDisplayDeityName(), Preference.Companion::setDisplayDeityName)
        bind(binding.switchRedLetter, Preference.getDisplayRedLetter(), Preference.Companion::setDisplayRedLetter)
        bind(binding.switchHighlightClickableWords, Preference.getHighlightClickableWords(), Preference.Companion::setHighlightClickableWords)
        bind(binding.switchDisplayByParagraph, Preference.getDisplayTextByParagraphs(), Preference.Companion::setDisplayTextByParagraphs)
        bind(binding.switchThreeTap, Preference.getThreeTapRefSelection(), Preference.Companion::setThreeTapRefSelection)
        bind(binding.switchHideStrongDefContainer, Preference.getHideStrongDefContainer(), Preference.Companion::setHideStrongDefContainer)
        bind(binding.switchHideMenu, Preference.getHideMenuOnScroll(), Preference.Companion::setHideMenuOnScroll)
        // The switch asks whether the screen may turn off, the reverse of the stored flag.
        // Checking it stores false, and keepScreenOn clears the window flag at once.
        bind(binding.switchDisableScreenAlwaysOn, !Preference.getDisplayAlwaysOn()) { screenMayGoOff, context ->
            Preference.setDisplayAlwaysOn(!screenMayGoOff, context)
            mainPage.keepScreenOn()
        }

        showTextSize(Preference.getTextSize())
        // The progress is set before the listener is attached, so the initial value is not written
        // back.
        binding.textSizeSeekBar.progress = Preference.getTextSize()
        binding.textSizeSeekBar.setOnSeekBarChangeListener(onProgress {
            Preference.setTextSize(it, requireContext())
            showTextSize(it)
        })
        // A size of 0 lets the definition box take the height of its text.
        binding.definitionBoxSizeSelection.text = Preference.getDefinitionBoxSize().toString()
        binding.definitionBoxSizeSeekBar.progress = Preference.getDefinitionBoxSize()
        binding.definitionBoxSizeSeekBar.setOnSeekBarChangeListener(onProgress {
            Preference.setDefinitionBoxSize(it, requireContext())
            binding.definitionBoxSizeSelection.text = it.toString()
        })

        // changeTheme stores the name and recreates the activity, which rebuilds this screen as
        // well.
        binding.selectDarkThemeButton.setOnClickListener { mainPage.changeTheme("black") }
        binding.selectLightThemeButton.setOnClickListener { mainPage.changeTheme("light") }
        binding.selectYellowThemeButton.setOnClickListener { mainPage.changeTheme("yellow") }
        binding.restartTutorialButton.setOnClickListener {
            // With the first-load flag set again, MainPage sends any later launch to onboarding
            // until that flag is cleared.
            Preference.setFirstLoad(true, mainPage)
            startActivity(Intent(mainPage, OnboardActivity::class.java))
            mainPage.finish()
        }
        binding.aboutAppTxt.text = "${getString(R.string.app_name)} ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        return binding.root
    }

    private fun bind(switch: SwitchCompat, value: Boolean, store: (Boolean, Context) -> Unit) {
        // The initial state is set before the listener is attached, so building the screen stores
        // nothing.
        switch.isChecked = value
        switch.setOnCheckedChangeListener { _, checked -> store(checked, requireContext()) }
    }

    private fun onProgress(store: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        // Stores on every change, from the user or from code, because fromUser is ignored.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = store(progress)
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /** The reading draws the text at the stored size + 10. */
    private fun showTextSize(size: Int) {
        binding.textSizeSelection.text = size.toString()
        // Example: a stored 8 shows 18 sp.
        binding.textSizeExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, size + 10f)
    }

    override fun processEvent(event: BibleAppEvent) {}
}
