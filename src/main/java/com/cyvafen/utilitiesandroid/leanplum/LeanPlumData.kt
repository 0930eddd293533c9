/*
 * Groups two paywall and two premium-process values, each null unless supplied.
 */
package com.cyvafen.utilitiesandroid.leanplum

internal data class LeanPlumData(
    val paywallData: Paywall? = null,
    val paywallNbyData: Paywall? = null,
    val premiumProcessData: PremiumProcessD? = null,
    val premiumProcessNbyData: PremiumProcessD? = null,
)
