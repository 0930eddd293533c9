/*
 * Closed set of screen effects: undefined, navigation targets, and an error carrying its type.
 */
package com.cyvafen.onboarding.createbaby

sealed interface Effect {
    data object Undefined : Effect
    data object NavigateToPremature : Effect
    data class Error(val error: CreateBabyProfileViewModel.ErrorType) : Effect
    data class NavigateToPaywall(val areTwins: Boolean) : Effect
}
