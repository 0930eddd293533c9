/*
 * Handles the result of updating an existing growth entry the same way the add collector does,
 * except that it logs the edit event. A non-null success logs it, clears the form and emits
 * OnDataChange. A failure is logged and sets the error flag, and a null success does nothing.
 */
package com.cyvafen.babytracker.presentation.ui.growth.entry

import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.Effect
import com.cyvafen.model.track.v2.EntryGrowthResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class UpdateEntryCollector(private val viewModel: GrowthManualViewModel) :
    FlowCollector<Result<EntryGrowthResponse?>> {
    override suspend fun emit(growthResponse: Result<EntryGrowthResponse?>) {
        growthResponse.fold(
            onSuccess = {
                it?.let {
                    with(viewModel) {
                        logSaveOrEditEvent(isEdit = true)
                        cleanData()
                        updateEffect(Effect.OnDataChange)
                    }
                }
            },
            onFailure = {
                Timber.tag("update track growth").e("Error:$it")
                viewModel.showError()
            },
        )
    }
}
