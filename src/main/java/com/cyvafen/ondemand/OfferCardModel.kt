package com.cyvafen.ondemand

/**
 * Holds an offer card's four Int fields and its card type.
 */
data class OfferCardModel(
    val logo: Int,
    val description: Int,
    val actionButtonTitle: Int,
    val avatar: Int,
    val offerCardType: OfferCardType
)
