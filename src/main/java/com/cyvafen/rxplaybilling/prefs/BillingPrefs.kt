/*
 * Stores one integer status code in a private shared-preferences file built from the application
 * context. Reads default to 0 when nothing is stored. Writes go through `edit(true)`, which
 * commits synchronously. `deletePrefs` clears the whole file asynchronously with `apply`.
 */
package com.cyvafen.rxplaybilling.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class BillingPrefs(val context: Context) : IBillingPrefs {
  private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(
      BILLING_PREFS_FILE_NAME, Context.MODE_PRIVATE)

  override fun getStatusCode(): Int = prefs.getInt(PREFS_USER_STATUS_AUTO_TRY_NOTIFY_BACK, 0)

  override fun setStatusCode(statusCode: Int) =
    prefs.edit(true) { putInt(PREFS_USER_STATUS_AUTO_TRY_NOTIFY_BACK, statusCode) }

  override fun deletePrefs() {
    prefs.edit().clear().apply()
  }

  companion object {
    private const val BILLING_PREFS_FILE_NAME = "billing_prefs"
    private const val PREFS_USER_STATUS_AUTO_TRY_NOTIFY_BACK = "retry.payment.status.retry.notification"
  }
}
