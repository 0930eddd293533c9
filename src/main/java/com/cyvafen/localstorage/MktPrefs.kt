/*
 * Stores marketing and in-app message state in its own SharedPreferences file. Each setter writes
 * one key and commits it before returning, and each getter reads the key back with a default. The
 * in-app message flag defaults to true, while everything else defaults to false or an empty
 * string. Because of that, after deletePrefs the message flag reads true again, not false.
 */
package com.cyvafen.localstorage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.cyvafen.data.IMktPrefs

class MktPrefs(
    private val context: Context
) : IMktPrefs {

    private val preferences: SharedPreferences = context.applicationContext
        .getSharedPreferences(PREFS_MKT_KEY, Context.MODE_PRIVATE)

    /**
     * Gives an empty string when no title was stored.
     */
    override fun getCampaignTitle(): String = preferences.getString(IN_DAP_IN_APP_TITLE, "") as String

    override fun setCampaignTitle(title: String) {
        preferences.edit(commit = true) {
            putString(IN_DAP_IN_APP_TITLE, title)
        }
    }

    /**
     * Defaults to true, so a new install or a cleared file shows in-app messages until this is set
     * to false.
     */
    override fun getShouldShowIAM(): Boolean = preferences.getBoolean(IAM_SHOULD_BE_SHOWN_KEY, true)

    override fun setShouldShowIAM(shouldBeShown: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(IAM_SHOULD_BE_SHOWN_KEY, shouldBeShown)
        }
    }

    override fun isNewUserForIam(): Boolean = preferences.getBoolean(IS_NEW_USER_FOR_IAM_KEY, false)

    override fun setNewUserForIam(isNewUserForIam: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(IS_NEW_USER_FOR_IAM_KEY, isNewUserForIam)
        }
    }

    /**
     * This flag and the paywall promo flag have separate keys, so setting one leaves the other
     * unchanged.
     */
    override fun setPromoCodePPActive(promoPPActive: Boolean){
        preferences.edit(commit = true) {
            putBoolean(PROMO_CODE_PP_ACTIVE_KEY, promoPPActive)
        }
    }

    override fun setPromoCodePaywallActive(promoCodePaywallActive: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(PROMO_CODE_PAYWALL_ACTIVE_KEY, promoCodePaywallActive)
        }
    }

    override fun isPromoCodePaywallActive(): Boolean = preferences.getBoolean(PROMO_CODE_PAYWALL_ACTIVE_KEY, false)

    override fun isPromoCodePPActive(): Boolean = preferences.getBoolean(PROMO_CODE_PP_ACTIVE_KEY, false)

    /**
     * Clears every marketing key through apply, and the disk write finishes in the background.
     */
    override fun deletePrefs() {
        preferences.edit().clear().apply()
    }

    companion object {
        const val PREFS_MKT_KEY = "com.cyvafen.prefs.mkt"
        const val IN_DAP_IN_APP_TITLE = "in_dap_in_app_title"
        const val IAM_SHOULD_BE_SHOWN_KEY = "mkt.should.be.shown"
        const val IS_NEW_USER_FOR_IAM_KEY = "mkt.is.new.user"
        const val PROMO_CODE_PP_ACTIVE_KEY = "is.promo.code.pp.active"
        const val PROMO_CODE_PAYWALL_ACTIVE_KEY = "is.promo.code.paywall.active"
    }
}
