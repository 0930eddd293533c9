/*
 * Holds separate Bullets for baby and toddler, nested as SoftPaywallData.bullets.
 */
package com.cyvafen.model.paywall.paywalldata

data class SoftBulletsList (
    val baby: Bullets,
    val toddler: Bullets
)
