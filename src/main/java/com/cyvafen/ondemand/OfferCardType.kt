package com.cyvafen.ondemand

/**
 * A closed set of two card types, so a when over it needs no else branch.
 */
sealed class OfferCardType {
    object CyvafenPlay : OfferCardType()
    object CyvafenPlayAndLearn : OfferCardType()
}
