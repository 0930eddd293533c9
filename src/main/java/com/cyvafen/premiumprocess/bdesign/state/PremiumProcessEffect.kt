/*
 * Effects emitted by the premium process flow; Dismiss is the only case.
 */
package com.cyvafen.premiumprocess.bdesign.state

sealed class PremiumProcessEffect {
    object Dismiss : PremiumProcessEffect()
}
