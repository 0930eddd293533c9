/*
 * Offers three singleton offer card variants, so an exhaustive when-expression needs no else
 * branch.
 */
package com.cyvafen.model.kineduexperience

sealed class OfferCardType {
    object CyvafenPlayAndLearn: OfferCardType()
    object CyvafenPlay: OfferCardType()
    object CyvafenLearn: OfferCardType()
}
