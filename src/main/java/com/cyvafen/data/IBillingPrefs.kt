package com.cyvafen.data

/**
 * Write-only, and unlike the other prefs it does not extend BasePrefs.
 */
interface IBillingPrefs {
    fun setStatusCode(statusCode: Int)
}
