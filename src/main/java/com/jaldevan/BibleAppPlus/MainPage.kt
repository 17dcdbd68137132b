package com.jaldevan.BibleAppPlus

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.jaldevan.BibleAppPlus.OnboardingContent.OnboardActivity
import com.jaldevan.BibleAppPlus.databinding.ActivityMainPageBinding
import java.util.Stack

/**
 * The reader: the menu bar above the body, which shows the reading or the picker, and the
 * definition box below it. Every event goes to each fragment that it holds.
 */
class MainPage : AppCompatActivity() {

    companion object {
        /** Each reference opened, the latest on top. */
        val historyStack = Stack<BibleReference>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(
            when (Preference.getTheme(this)) {
                "light" -> R.style.AppTheme_Light
                "yellow" -> R.style.AppTheme_Yellow
                else -> R.style.AppTheme_Black
            }
        )
        super.onCreate(savedInstanceState)
        if (Preference.getFirstLoad(this)) {
            startActivity(Intent(this, OnboardActivity::class.java))
            finish()
            return
        }
        Preference.updateThemePreferenceData(theme)
        keepScreenOn()
        setContentView(ActivityMainPageBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.menuFragmentContainer, MenuFragment())
                .replace(R.id.bodyFragmentContainer, ReadingFragment())
                .replace(R.id.definitionFragmentContainer, DefinitionFragment())
                .commit()
        }
    }

    /** Keeps the screen on while displayAlwaysOn is set. */
    fun keepScreenOn() {
        if (Preference.getDisplayAlwaysOn()) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** Stores the theme's name and shows it at once. */
    fun changeTheme(name: String) {
        Preference.setTheme(name, this)
        recreate()
    }

    fun sendEvent(event: BibleAppEvent) {
        if (event.eventName == "openReference") {
            val reference = event.eventAction as BibleReference
            historyStack.push(reference)
            // A screen opened over the reading (picker, search, bookmarks, settings) goes
            supportFragmentManager.popBackStack()
            supportFragmentManager.beginTransaction()
                .replace(R.id.bodyFragmentContainer, ReadingFragment(reference))
                .commit()
        }
        for (fragment in supportFragmentManager.fragments)
            (fragment as ActionableFragment).processEvent(event)
    }
}
