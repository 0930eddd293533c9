/*
 * Holds five integer font sizes for the text elements of an offer card.
 */
package com.cyvafen.premiumprocess.ddesign

data class OfferCardFontSizes(
    val discountSize: Int,
    val freeTrialSize: Int,
    val titleSize: Int,
    val skuSize: Int,
    val dividedBySize: Int,
)
