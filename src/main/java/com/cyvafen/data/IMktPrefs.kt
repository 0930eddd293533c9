package com.cyvafen.data

/**
 * Extends BasePrefs, so deletePrefs also covers these marketing flags.
 */
interface IMktPrefs : BasePrefs {
    var shouldShowIAM: Boolean
    var isNewUserForIam: Boolean
    var campaignTitle: String
    var isPromoCodePaywallActive: Boolean

    fun setPromoCodePPActive(promoCodePPActive: Boolean)
}
