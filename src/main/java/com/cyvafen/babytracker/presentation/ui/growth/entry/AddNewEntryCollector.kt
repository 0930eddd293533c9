/*
 * Reacts to the result of creating a growth entry by calling back into GrowthManualViewModel. A
 * non-null success logs the new-entry analytics event, resets the form and emits OnDataChange, in
 * that order. A failure is logged and shown as an error state, and a successful null response
 * changes nothing.
 */
package com.cyvafen.babytracker.presentation.ui.growth.entry

import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.Effect
import com.cyvafen.model.track.v2.EntryGrowthResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class AddNewEntryCollector(private val viewModel: GrowthManualViewModel) :
    FlowCollector<Result<EntryGrowthResponse?>> {
    override suspend fun emit(growthResponse: Result<EntryGrowthResponse?>) {
        growthResponse.fold(
            onSuccess = {
                it?.let {
                    with(viewModel) {
                        logSaveOrEditEvent(isEdit = false)
                        cleanData()
                        updateEffect(Effect.OnDataChange)
                    }
                }
            },
            onFailure = {
                Timber.tag("add manual track growth").e("Error:$it")
                viewModel.showError()
            },
        )
    }
}
