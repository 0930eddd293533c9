/*
 * Holds one immutable snapshot of the last-chance paywall screen; the defaults describe a loading
 * screen with no paywall data, price or SKU yet.
 */
package com.cyvafen.paywall.lastchance.state

import com.cyvafen.utilitiesandroid.leanplum.models.lastchancepaywall.LCPaywall

data class LCPaywallState(
    val isLoading: Boolean = true,
    val isPrenatal: Boolean = false,
    val lcPaywallData: LCPaywall? = null,
    val price: String? = null,
    val sku: String? = null,
    val buttonLoading: Boolean = false
)
