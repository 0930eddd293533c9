package com.cyvafen.localstorage

import android.content.Context
import android.content.SharedPreferences
import com.cyvafen.data.BasePrefs

class PricesPrefs(
    private val context: Context
) : BasePrefs {
    /**
     * Opens the prices file through the application context; no keys are defined in this class.
     */
    private val preferences: SharedPreferences = context.applicationContext
        .getSharedPreferences(PRICES_PREFERENCES, Context.MODE_PRIVATE)


    companion object {
        private const val PRICES_PREFERENCES = "com.cyvafen.prefs.prices"
    }

}
