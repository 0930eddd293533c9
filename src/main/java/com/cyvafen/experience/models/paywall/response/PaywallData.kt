/*
 * Describes one paywall variant: experiment labels, source and test type, plus its bullets, images
 * and PricingInfo.
 */
package com.cyvafen.experience.models.paywall.response

data class PaywallData(
    val experimentName: String,
    val experimentType: String,
    val source: String,
    val testType: String,
    val bullets: Bullets,
    val images: Images,
    val pricingInfo: PricingInfo
)
