/*
 * Closed set of effects, so a `when` over it can be exhaustive: two navigation targets, an error
 * carrying a CommonError, and Undefined.
 */
package com.cyvafen.onboarding.createuser

import com.cyvafen.utilities.CommonError

sealed interface Effect {
    object Undefined : Effect
    object NavigateToPendingInvites : Effect
    object NavigateToCreateBaby : Effect
    data class ShowError(val error: CommonError) : Effect
}
