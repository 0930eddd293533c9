/*
 * Immutable holder that groups one paywall experiment's identifiers with its bullets, images and
 * pricing info.
 */
package com.cyvafen.experience.models.paywall

data class PaywallData(
    val experimentName: String,
    val experimentType: String,
    val source: String,
    val testType: String,
    val bullets: Bullets,
    val images: Images,
    val pricingInfo: PricingInfo
)
