/*
 * Returns an Intent for the auth screen, built from a Context.
 */
package com.cyvafen.navigation

import android.content.Context
import android.content.Intent

interface IAuthNavigationProvider {
    fun intentToAuthScreen(context: Context): Intent
}
