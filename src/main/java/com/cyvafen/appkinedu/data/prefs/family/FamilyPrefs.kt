/*
 * Opens a private SharedPreferences file for family data through the application context when an
 * instance is built; MODE_PRIVATE keeps the file readable only by this app.
 */
package com.cyvafen.appkinedu.data.prefs.family

import android.content.Context
import android.content.SharedPreferences

class FamilyPrefs(private val context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )

    companion object {
        private const val PREFS_NAME = "com.cyvafen.prefs.family"
    }
}
