/*
 * Returns an Intent that opens the main screen from a Context.
 */
package com.cyvafen.navigation

import android.content.Context
import android.content.Intent

interface IMainNavigationProvider {
    fun intentToMainScreen(context: Context): Intent
}
