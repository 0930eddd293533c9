/*
 * One-off events from CreateFamilyViewModel: go to baby creation, or show an error.
 */
package com.cyvafen.menu.nofamilyregistered

import com.cyvafen.utilities.CommonError

sealed interface Effect {
    data object NavigateToCreateBaby : Effect
    data class ShowError(val error: CommonError) : Effect
}
