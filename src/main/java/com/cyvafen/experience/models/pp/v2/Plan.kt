/*
 * Holds one plan's display data (images, bullets, button texts, promo text, SKU, active flag and
 * buttons) in read-only properties.
 */
package com.cyvafen.experience.models.pp.v2

data class Plan (
    val images: ADesignImages,
    val planId: Int,
    val bullets: Bullets,
    val isPlanActive: Boolean,
    val primaryButtonText: String,
    val promoText: String,
    val secondaryButtonText: String,
    val sku: String,
    val source: String,
    val testType: String,
    val buttons: List<Button>
)
