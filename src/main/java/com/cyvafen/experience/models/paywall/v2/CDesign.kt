/*
 * Bundles one design's id, per-platform minimum supported versions, images, bullet lists and
 * pricing details.
 */
package com.cyvafen.experience.models.paywall.v2

data class CDesign(
    val designId: Int,
    val minAosVersionSupported: Int,
    val minIosVersionSupported: Int,
    val images: CDesignImages,
    val bullets: Bullets,
    val pricingInfo: CDesignPricingInfo
)
