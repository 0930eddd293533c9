/*
 * Holds the home paywall UI state, which is only a loading flag that is false by default.
 */
package com.cyvafen.paywall.state

data class PaywallHomeUiModel(val loading: Boolean = false)
