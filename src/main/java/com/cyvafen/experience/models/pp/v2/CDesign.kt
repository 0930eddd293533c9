/*
 * Groups a design id, the minimum supported Aos and Ios versions, images, bullets and pricing
 * info.
 */
package com.cyvafen.experience.models.pp.v2

data class CDesign(
    val designId : Int,
    val minAosVersionSupported : Int,
    val minIosVersionSupported : Int,
    val images : CDesignImages,
    val bullets : Bullets,
    val pricingInfo : CDesignPricingInfo,
)
