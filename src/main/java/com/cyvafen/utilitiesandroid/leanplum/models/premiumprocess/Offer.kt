/*
 * Describes one paywall offer, placed Left, Middle or Right, with its colors and optional trial
 * and discount blocks; product detail and divided price are mutable so callers can fill them in
 * later.
 */
package com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess

import com.cyvafen.model.billing.SkuDetail

/**
 * A data object containing objects necessary for the display in the paywall.
 * 
 */
interface Offer {
    val title: String
    val sku: String
    val source: String
    val type: OfferType
    val fillColor: Int
    val freeTrial: FreeTrial?
    val discount: Discount?
    val titleColor: Int
    val borderColor: Int
    /**
     * Mutable and nullable, so an implementer must let it be set or cleared after the offer is
     * built.
     */
    var productDetail: SkuDetail?
    val visible: Boolean
    val containerVerticalBackgroundColor: Int?
    val baseVerticalColor: Int?
    val titleVerticalColor: Int?
    var showDividedPrice: Boolean
    var dividedPrice: String?
}
