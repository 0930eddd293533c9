/*
 * Wraps a single sku_text string as an immutable value.
 */
package com.cyvafen.model.paywall.pp

data class SkuTextButton(
    val sku_text: String
)
