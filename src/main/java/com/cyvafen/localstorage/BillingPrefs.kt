package com.cyvafen.localstorage

import android.content.Context
import androidx.core.content.edit
import com.cyvafen.data.IBillingPrefs

/**
 * Keeps the status code of the last billing operation. It has no deletePrefs, so signing out
 * leaves the code in place.
 */
class BillingPrefs(context: Context) : IBillingPrefs {

    private val prefs = context.applicationContext.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * Returns 0 when no code was ever stored.
     */
    override fun getStatusCode(): Int = prefs.getInt(KEY_STATUS_CODE, 0)

    override fun setStatusCode(statusCode: Int) {
        prefs.edit(commit = true) {
            putInt(KEY_STATUS_CODE, statusCode)
        }
    }

    companion object {
        const val PREFS_NAME = "billing.preferences.cyvafen"
        const val KEY_STATUS_CODE = "billing.status.code"
    }
}
