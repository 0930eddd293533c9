/*
 * Handles each result that the babies request started by EditPregnancyViewModel.getBabies emits,
 * writing it into the view model's shared UI state.
 */
package com.cyvafen.menu.editPregnancy

import com.cyvafen.model.myFamily.BabyData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class BabiesCollector(
    val model: EditPregnancyViewModel,
    val onSuccess: () -> Unit
) : FlowCollector<Result<List<BabyData>>> {
    override suspend fun emit(result: Result<List<BabyData>>) {
        result.fold(
            onSuccess = {
                model.run {
                    _uiState.update { state ->
                        state.copy(babyList = it, isLoading = false)
                    }
                    // The callback runs only after babyList is stored, so a callback that reads
                    // uiState.babyList, such as RefreshDefaultBabyAction, sees the new list.
                    onSuccess()
                }
            },
            onFailure = {
                Timber.tag("get last tracks").e("Error:$it")
                model.run {
                    _uiState.update { state ->
                        state.copy(isLoading = false)
                    }
                }
            }
        )
    }
}
