package com.cyvafen.appkinedu.navigation

import android.content.Context
import android.content.Intent
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.navigation.IMainNavigationProvider

/**
 * Opens the main screen on its first section, with no deep link.
 */
class MainNavigationProvider : IMainNavigationProvider {
    override fun intentToMainScreen(context: Context): Intent =
        MainActivity.getStartActivityIntent(context)
}
