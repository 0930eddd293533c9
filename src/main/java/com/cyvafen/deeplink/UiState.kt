/*
 * Screen states: SKU prices with an optional introductory price, a string resource id, or
 * Undefined.
 */
package com.cyvafen.deeplink

sealed class UiState {
    data class DisplayDetails(
        val price: String,
        val introductoryPrice: String?,
        val currencyCode: String?
    ) : UiState()

    data class ShowMessage(val message: Int) : UiState()
    object Undefined : UiState()
}
