package com.cyvafen.localstorage

import android.content.Context
import androidx.core.content.edit
import com.cyvafen.data.ICyvafenPrefs

/**
 * This class holds a single flag. deletePrefs wipes the whole file.
 */
class CyvafenPrefs(private val context: Context) : ICyvafenPrefs {

    private val prefs = context.applicationContext.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * This method is not part of ICyvafenPrefs, so callers need the concrete CyvafenPrefs type to
     * reach it.
     */
    fun setShouldExecuteRefreshVariables(refreshVariables: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(SHOULD_EXECUTE_REFRESH_VARIABLES, refreshVariables)
        }
    }

    override fun deletePrefs() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val PREFS_NAME = "kineduapp.preferences.cyvafen"
        const val SHOULD_EXECUTE_REFRESH_VARIABLES = "cyvafen.should.execute.refresh.variables"
    }
}
