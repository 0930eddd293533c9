/*
 * Effects the screen emits; Dismiss, a data-free singleton, is the only case.
 */
package com.cyvafen.premiumprocess.ddesign.state

sealed class PremiumProcessEffect {
    object Dismiss : PremiumProcessEffect()
}
