/*
 * Outcomes the screen can act on: the premature flow, the paywall with a twins flag, or nothing.
 */
package com.cyvafen.onboarding.markasborn

sealed interface Effect {
    object NavigateToPremature: Effect
    data class NavigateToPaywall(val areTwins: Boolean): Effect
    object Undefined: Effect
}
