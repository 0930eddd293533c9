package com.cyvafen.utilitiesandroid.leanplum

import com.cyvafen.model.billing.SkuDetail

/**
 * Most members are read-only; only the product detail and the divided-price fields can be changed
 * later.
 */
interface Offer {
    val type: OfferType
    val discount: Discount?
    val freeTrial: FreeTrial?
    val visible: Boolean
    val source: String
    val sku: String
    val titleColor: Int
    val fillColor: Int
    val borderColor: Int
    val title: String
    var productDetail: SkuDetail?
    var dividedPrice: String?
    var showDividedPrice: Boolean
}
