package com.cyvafen.localstorage

import android.content.Context
import androidx.core.content.edit
import com.cyvafen.data.IPermanentPrefs

/**
 * Values that outlive signing out: PrefsHelper does not clear this file.
 */
class PermanentPrefs(context: Context) : IPermanentPrefs {

    private val prefs = context.applicationContext.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * False until set, so a language picked on a new install is not replaced by the account's.
     */
    override fun getUseServiceLocale(): Boolean = prefs.getBoolean(KEY_USE_SERVICE_LOCALE, false)

    override fun setUseServiceLocale(useServiceLocale: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_USE_SERVICE_LOCALE, useServiceLocale)
        }
    }

    /**
     * True until a language has been chosen once.
     */
    override fun getShowInitialLanguageView(): Boolean =
        prefs.getBoolean(KEY_SHOW_INITIAL_LANGUAGE_VIEW, true)

    override fun setShowInitialLanguageView(showInitialLanguageView: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_SHOW_INITIAL_LANGUAGE_VIEW, showInitialLanguageView)
        }
    }

    override fun deletePrefs() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val PREFS_NAME = "permanent.preferences.cyvafen"
        const val KEY_USE_SERVICE_LOCALE = "permanent.use.service.locale"
        const val KEY_SHOW_INITIAL_LANGUAGE_VIEW = "permanent.show.initial.language.view"
    }
}
