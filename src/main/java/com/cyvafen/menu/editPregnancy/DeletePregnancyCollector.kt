/*
 * Handles the result of deletePregnancy and decides whether the default baby must be reassigned
 * before the app relaunches.
 */
package com.cyvafen.menu.editPregnancy

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class DeletePregnancyCollector(val model: EditPregnancyViewModel) :
    FlowCollector<Result<Unit>> {
    override suspend fun emit(result: Result<Unit>) {
        result.fold(onSuccess = {
            model.run {
                _uiState.update { it.copy(isLoading = false) }
                // If the deleted baby was the default, the babies list is reloaded and
                // RefreshDefaultBabyAction makes its last entry the new default, whose collector
                // then relaunches the app. Otherwise, and also on failure, the app relaunches at
                // once.
                if (_uiState.value.babyData.id == model.babyPrefs.babyId) {
                    model.getBabies(RefreshDefaultBabyAction(model))
                } else {
                    navigator.reLaunchApp()
                }
            }
        }, onFailure = {
            model.run {
                _uiState.update { it.copy(isLoading = true) }
                model.navigator.reLaunchApp()
            }

            Timber.tag("get last tracks").e("Error:$it")
        })
    }
}
