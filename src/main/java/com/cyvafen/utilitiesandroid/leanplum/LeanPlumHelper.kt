/*
 * Serves data from one LeanPlumData instance to callers: a last chance paywall, banner variants in
 * regular and nby forms, and a live event modal, plus an ads check and a banner readiness flag.
 * The constructor receives five mappers, a user experience helper and baby preferences, but the
 * members here read only the helper, the preferences and lpData. Only the live event modal
 * accessor returns what lpData holds.
 */
package com.cyvafen.utilitiesandroid.leanplum

import android.content.Context

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.leanplum.mappers.LiveEventModalMapper
import com.cyvafen.utilitiesandroid.leanplum.mappers.PaywallMapper
import com.cyvafen.utilitiesandroid.leanplum.mappers.PremiumProcessMapper
import com.cyvafen.utilitiesandroid.leanplum.mappers.TapBannerMapper
import com.cyvafen.utilitiesandroid.leanplum.mappers.VidasMapper
import com.cyvafen.utilitiesandroid.leanplum.models.LeanPlumData
import com.cyvafen.utilitiesandroid.leanplum.models.events.LiveEventModal
import com.cyvafen.utilitiesandroid.leanplum.models.lastchancepaywall.LCPaywall
import com.cyvafen.utilitiesandroid.leanplum.models.vidas.BannerVidas

class LeanPlumHelper(
    private val ppMapper: PremiumProcessMapper,
    private val paywallMapper: PaywallMapper,
    private val tapBannerMapper: TapBannerMapper,
    private val lCPaywallMapper: LastChancePaywallMapper,
    private val vidasMapper: VidasMapper,
    private val userExperienceHelper: UserExperienceHelper,
    private val babyPrefs: IBabyPrefs,
    private val liveEventModalMapper: LiveEventModalMapper
) {

    companion object {
        private val TAG = LeanPlumHelper::class.java.simpleName
    }

    /**
     * Starts as a default LeanPlumData, and no code in this class reassigns it, so every accessor
     * reads that default instance.
     */
    private var lpData:LeanPlumData = LeanPlumData()

    // The banner and paywall accessors read the data but always yield null.
    fun lcPaywallData(): LCPaywall? {
        lpData.lastChancePaywallData
        return null
    }
    fun tapVidasBannerData(): BannerVidas? {
        lpData.tapBannerVidasData
        return null
    }
    fun catalogVidasBannerData(): BannerVidas? {
        lpData.catalogBannerVidasData
        return null
    }
    fun progressVidasBannerData(): BannerVidas? {
        lpData.progressBannerVidasData
        return null
    }
    fun familyVidasBannerData(): BannerVidas? {
        lpData.familyBannerVidasData
        return null
    }

    /**
     * The nby accessors mirror the four above, each reading the nby-prefixed field of lpData.
     */
    fun nbyTapVidasBannerData(): BannerVidas? {
        lpData.nbyTapBannerVidasData
        return null
    }
    fun nbyCatalogVidasBannerData(): BannerVidas? {
        lpData.nbyCatalogBannerVidasData
        return null
    }
    fun nbyProgressVidasBannerData(): BannerVidas? {
        lpData.nbyProgressBannerVidasData
        return null
    }
    fun nbyFamilyVidasBannerData(): BannerVidas? {
        lpData.nbyFamilyBannerVidasData
        return null
    }

    /**
     * Unlike the accessors above, this returns the stored field itself, so the result is whatever
     * lpData carries, possibly null.
     */
    fun liveEventModalData(): LiveEventModal? = lpData.liveEventModalData

    /**
     * Ads are shown to users without premium.
     */
    fun isAdsActive(context: Context): Boolean = !userExperienceHelper.isPremiumUser

    val isAllVidasBannerDataReady: Boolean
        get() {
            // The prenatal flag picks the nby tap accessor, otherwise the regular one; its result
            // is discarded and the getter yields false either way.
            if (babyPrefs.isPrenatal) {
                nbyTapVidasBannerData()
            } else {
                tapVidasBannerData()
            }
            return false
        }
}
