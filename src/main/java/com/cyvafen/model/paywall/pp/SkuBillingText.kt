/*
 * Wraps a single billed_text string, with equality and hashing generated by the data class.
 */
package com.cyvafen.model.paywall.pp

data class SkuBillingText(
    val billed_text: String
)
