/*
 * Holds integer values and a card variant for one offer card; every field is non-null.
 */
package com.cyvafen.model.kineduexperience

data class OfferCardModel(
        val planId: Int,
        val logo: Int,
        val description: Int,
        val actionButtonTitle: Int,
        val avatar: Int,
        val offerCardType: OfferCardType
)
