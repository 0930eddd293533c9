/*
 * Data holder for a maintenance flag, a list of crashing version strings and two promo-code flags.
 */
package com.cyvafen.model.maintenance

data class Maintenance(
    val crashingVersion: List<String>? = ArrayList(),
    val isInMaintenance: Boolean? = false,
    val isPromoCodePPActive: Boolean? = false,
    val isPromoCodePaywallActive: Boolean? = false
)
