/*
 * Holds an ordered list of SkuButton values, each wrapping one sku string.
 */
package com.cyvafen.model.paywall.pp

data class CarouselSkus(
    val buttons: List<SkuButton>
)
