/*
 * Closed set of effects: paywall with twins flag, premature, undefined.
 */
package com.cyvafen.onboarding.addbaby

sealed interface Effect {
    data class NavigateToPaywall(val areTwins: Boolean) : Effect
    object NavigateToPremature : Effect
    object Undefined: Effect
}
