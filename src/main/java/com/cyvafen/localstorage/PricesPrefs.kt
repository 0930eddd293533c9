package com.cyvafen.localstorage

import android.content.Context
import android.content.SharedPreferences
import com.cyvafen.data.IPricesPrefs

class PricesPrefs(
    private val context: Context
) : IPricesPrefs {
    /**
     * Opens the prices file through the application context.
     */
    private val preferences: SharedPreferences = context.applicationContext
        .getSharedPreferences(PRICES_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Empty until a price is stored under the unlock price key.
     */
    override fun getActivityUnlockPrice(): String =
        preferences.getString(ACTIVITY_UNLOCK_PRICE, "")!!

    /**
     * The sku of the last purchase flow that started; empty when none did.
     */
    override fun getLastPurchaseFlowStarted(): String =
        preferences.getString(LAST_PURCHASE_FLOW_STARTED, "")!!

    override fun setLastPurchaseFlowStarted(timestamp: String) {
        preferences.edit().putString(LAST_PURCHASE_FLOW_STARTED, timestamp).commit()
    }

    override fun deletePrefs() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PRICES_PREFERENCES = "com.cyvafen.prefs.prices"
        private const val ACTIVITY_UNLOCK_PRICE = "prices.activity.unlock.price"
        private const val LAST_PURCHASE_FLOW_STARTED = "prices.last.purchase.flow.started"
    }

}
