/*
 * Bundles up to sixteen optional payloads (paywalls, last-chance paywalls, premium-process data,
 * tap banners, a live-event modal and eight banner variants) into one immutable value. Every field
 * defaults to null, so callers pass only the payloads they have. Equality, hashing and the string
 * form are written by hand over all sixteen fields, including the private ones. These three
 * methods must therefore be kept in step whenever a field is added or removed.
 */
package com.cyvafen.utilitiesandroid.leanplum.models

import androidx.compose.runtime.internal.StabilityInferred
import com.cyvafen.utilitiesandroid.leanplum.models.events.LiveEventModal
import com.cyvafen.utilitiesandroid.leanplum.models.lastchancepaywall.LCPaywall
import com.cyvafen.utilitiesandroid.leanplum.models.paywall.Paywall
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PremiumProcessD
import com.cyvafen.utilitiesandroid.leanplum.models.tap.TapBanner
import com.cyvafen.utilitiesandroid.leanplum.models.vidas.BannerVidas

/**
 * Fields without a public getter are read only by equals, hashCode and toString here. Two
 * instances that differ only in a private field still compare unequal and print differently.
 */
@StabilityInferred(parameters = 0)
class LeanPlumData(
        private val paywallData: Paywall? = null,
        private val paywallNbyData: Paywall? = null,
        val lastChancePaywallData: LCPaywall? = null,
        private val lastChancePaywallNbyData: LCPaywall? = null,
        private val premiumProcessData: PremiumProcessD? = null,
        private val premiumProcessNbyData: PremiumProcessD? = null,
        private val tapBannerData: TapBanner? = null,
        val liveEventModalData: LiveEventModal? = null,
        val tapBannerVidasData: BannerVidas? = null,
        val catalogBannerVidasData: BannerVidas? = null,
        val progressBannerVidasData: BannerVidas? = null,
        val familyBannerVidasData: BannerVidas? = null,
        val nbyTapBannerVidasData: BannerVidas? = null,
        val nbyCatalogBannerVidasData: BannerVidas? = null,
        val nbyProgressBannerVidasData: BannerVidas? = null,
        val nbyFamilyBannerVidasData: BannerVidas? = null) {

    /**
     * Compares field by field with each payload type's own equals and returns at the first
     * mismatch. Two nulls count as equal, and null against a value does not.
     */
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits before any field is compared.
        if (this === other) return true
        // The is check also rejects null, since null is never an instance.
        if (other !is LeanPlumData) return false

        // The check order differs from the constructor and hashCode order. This does not change
        // the outcome, because all sixteen must match for true.
        if (paywallData != other.paywallData) return false
        if (lastChancePaywallData != other.lastChancePaywallData) return false
        if (paywallNbyData != other.paywallNbyData) return false
        if (lastChancePaywallNbyData != other.lastChancePaywallNbyData) return false
        if (premiumProcessData != other.premiumProcessData) return false
        if (premiumProcessNbyData != other.premiumProcessNbyData) return false
        if (tapBannerData != other.tapBannerData) return false
        if (liveEventModalData != other.liveEventModalData) return false
        if (catalogBannerVidasData != other.catalogBannerVidasData) return false
        if (nbyCatalogBannerVidasData != other.nbyCatalogBannerVidasData) return false
        if (tapBannerVidasData != other.tapBannerVidasData) return false
        if (progressBannerVidasData != other.progressBannerVidasData) return false
        if (familyBannerVidasData != other.familyBannerVidasData) return false
        if (nbyProgressBannerVidasData != other.nbyProgressBannerVidasData) return false
        if (nbyFamilyBannerVidasData != other.nbyFamilyBannerVidasData) return false
        if (nbyTapBannerVidasData != other.nbyTapBannerVidasData) return false
        return true
    }

    /**
     * Folds the fields in constructor order, multiplying the running total by 31 before adding
     * each one, with Int overflow simply wrapping. For example, if every field is null except
     * nbyFamilyBannerVidasData, whose hash is 5, the result is 5. If only paywallData is set, its
     * hash ends up multiplied by 31 fifteen times.
     */
    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with every field null hashes to 0.
        var result = paywallData?.hashCode() ?: 0
        result = 31 * result + (paywallNbyData?.hashCode() ?: 0)
        result = 31 * result + (lastChancePaywallData?.hashCode() ?: 0)
        result = 31 * result + (lastChancePaywallNbyData?.hashCode() ?: 0)
        result = 31 * result + (premiumProcessData?.hashCode() ?: 0)
        result = 31 * result + (premiumProcessNbyData?.hashCode() ?: 0)
        result = 31 * result + (tapBannerData?.hashCode() ?: 0)
        result = 31 * result + (liveEventModalData?.hashCode() ?: 0)
        result = 31 * result + (tapBannerVidasData?.hashCode() ?: 0)
        result = 31 * result + (catalogBannerVidasData?.hashCode() ?: 0)
        result = 31 * result + (progressBannerVidasData?.hashCode() ?: 0)
        result = 31 * result + (familyBannerVidasData?.hashCode() ?: 0)
        result = 31 * result + (nbyTapBannerVidasData?.hashCode() ?: 0)
        result = 31 * result + (nbyCatalogBannerVidasData?.hashCode() ?: 0)
        result = 31 * result + (nbyProgressBannerVidasData?.hashCode() ?: 0)
        result = 31 * result + (nbyFamilyBannerVidasData?.hashCode() ?: 0)
        return result
    }

    /**
     * Each field prints through its own toString, and a null field prints as the word null.
     */
    override fun toString(): String {
        return "LeanPlumData(" +
                "paywallData=$paywallData" +
                ", paywallNbyData=$paywallNbyData" +
                ", lastChancePaywallData=$lastChancePaywallData" +
                ", lastChancePaywallNbyData=$lastChancePaywallNbyData" +
                ", premiumProcessData=$premiumProcessData" +
                ", premiumProcessNbyData=$premiumProcessNbyData" +
                ", tapBannerData=$tapBannerData" +
                ", liveEventModalData=$liveEventModalData" +
                ", tapBannerVidasData=$tapBannerVidasData" +
                ", catalogBannerVidasData=$catalogBannerVidasData" +
                ", progressBannerVidasData=$progressBannerVidasData" +
                ", familyBannerVidasData=$familyBannerVidasData" +
                ", nbyTapBannerVidasData=$nbyTapBannerVidasData" +
                ", nbyCatalogBannerVidasData=$nbyCatalogBannerVidasData" +
                ", nbyProgressBannerVidasData=$nbyProgressBannerVidasData" +
                ", nbyFamilyBannerVidasData=$nbyFamilyBannerVidasData" +
                ")"
    }


}
