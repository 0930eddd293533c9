/*
 * Handles the result of updatePregnancy. Success stores the new avatar image and clears loading
 * through updatePhoto, then posts UserHasUpdateInfo. Failure only clears loading and logs the
 * error.
 */
package com.cyvafen.menu.editPregnancy

import com.cyvafen.model.babies.prenatal.response.PrenatalData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class PregnancyUpdateCollector(val model: EditPregnancyViewModel) :
    FlowCollector<Result<PrenatalData?>> {
    override suspend fun emit(result: Result<PrenatalData?>) {
        result.fold(onSuccess = {
                model.run {
                    updatePhoto(it)
                    postEffect(UiEffect.UserHasUpdateInfo)
                }
        }, onFailure = {
            model.run {
                _uiState.update { it.copy(isLoading = false) }
                Timber.tag("get last tracks").e("Error:$it")
            }
        })
    }
}
