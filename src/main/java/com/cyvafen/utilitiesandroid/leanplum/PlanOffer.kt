/*
 * Implements Offer for one purchasable option identified by sku, with display colours and optional
 * trial and discount. Divided price text, its visibility flag and productDetail are mutable and
 * start empty.
 */
package com.cyvafen.utilitiesandroid.leanplum

import com.cyvafen.model.billing.SkuDetail

data class PlanOffer(
    override val sku: String,
    override val title: String,
    override val type: OfferType,
    override val fillColor: Int,
    override val borderColor: Int,
    override val titleColor: Int,
    override var dividedPrice: String? = null,
    override var showDividedPrice: Boolean = false,
    override val freeTrial: FreeTrial? = null,
    override val discount: Discount? = null,
    override var productDetail: SkuDetail? = null,
    override val visible: Boolean = true,
    override val source: String
) : Offer
