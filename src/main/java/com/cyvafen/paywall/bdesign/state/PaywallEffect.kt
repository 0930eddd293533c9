/*
 * One-shot effects for the B-design paywall; its only effect is Dismiss.
 */
package com.cyvafen.paywall.bdesign.state

sealed class PaywallEffect {
    object Dismiss : PaywallEffect()
}
