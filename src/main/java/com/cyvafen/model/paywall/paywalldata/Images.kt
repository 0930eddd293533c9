/*
 * Holds two image strings; both are required non-null constructor arguments.
 */
package com.cyvafen.model.paywall.paywalldata

data class Images (
    val baby: String,
    val toddler: String
)
