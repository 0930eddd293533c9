/*
 * Handles the result of the private saveDefaultBabySelection, which the change-profile action
 * starts for the baby being edited.
 */
package com.cyvafen.menu.editPregnancy

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class DefaultBabyUpdateCollector(
    val model: EditPregnancyViewModel
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(result: Result<Unit>) {
        result.fold(onSuccess = {
            Timber.tag("setDefaultBaby success")
            model.run {
                _uiState.update { it.copy(isLoading = false) }
                // The id is read from the UI state when the result arrives, so it is the edited
                // baby's id.
                model.babyPrefs.babyId = _uiState.value.babyData.id
                model.navigator.reLaunchApp()
            }
        }, onFailure = {
            model.run {
                _uiState.update { it.copy(isLoading = false) }
                Timber.tag("get last tracks").e("Error:$it")
            }
        })
    }
}
