/*
 * Lists actions the on-demand UI emits; an offer-card tap carries its card type.
 */
package com.cyvafen.ondemand.state

import com.cyvafen.model.kineduexperience.OfferCardType

sealed class UiAction {
    data class OnOfferCardClick(val offerCardType: OfferCardType) : UiAction()
}
