/*
 * Holds one purchasable offer: its SKU, title, offer type, ARGB display colours, optional free
 * trial and discount, a visibility flag and a source string, filling the Offer contract.
 */
package com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess

import androidx.annotation.ColorInt
import com.cyvafen.model.billing.SkuDetail

/**
 * Divided price text, its show flag and product detail are var, so they can be set after
 * construction; the vertical colours default to null, not to a colour.
 */
data class PlanOffer(
    override val sku: String,
    override val title: String,
    override val type: OfferType,
    @ColorInt override val fillColor: Int,
    @ColorInt override val borderColor: Int,
    @ColorInt override val titleColor: Int,
    override var dividedPrice: String? = null,
    override var showDividedPrice: Boolean = false,
    override val freeTrial: FreeTrial? = null,
    override val discount: Discount? = null,
    override var productDetail: SkuDetail? = null,
    override val visible: Boolean = true,
    override val source: String,
    @ColorInt
    override val baseVerticalColor: Int? = null,
    @ColorInt
    override val containerVerticalBackgroundColor: Int? = null,
    @ColorInt
    override val titleVerticalColor: Int? = null,
) : Offer
