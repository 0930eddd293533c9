/*
 * Carries one carousel experiment's name, type, four image URLs, image set, and its button and
 * billing text lists.
 */
package com.cyvafen.model.paywall.pp

data class CarouselContent(
    val experiment_name: String,
    val experiment_type: String,
    val image_1_url: String,
    val image_2_url: String,
    val image_3_url: String,
    val image_4_url: String,
    val buttons: List<SkuTextButton>,
    val billing: List<SkuBillingText>,
    val images: Images
)
