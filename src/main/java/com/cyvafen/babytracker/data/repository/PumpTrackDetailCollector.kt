/*
 * Converts each pump entry result into a pump detail result. The language comes from the
 * repository's stored preferences, and the unit system is fixed at construction. Failures keep
 * their original exception, and only successful values are mapped.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import com.cyvafen.babytracker.domain.mappers.toPumpDetailDto
import com.cyvafen.model.track.v2.EntryPumpResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts pump entry responses into detail DTOs using the user's language and unit system.
 * */
internal class PumpTrackDetailCollector(
    private val collector: FlowCollector<Result<PumpDetailDto>>,
    private val repository: BabyTrackerRepositoryImplV2,
    private val isMetricSystem: Boolean,
) : FlowCollector<Result<EntryPumpResponse>> {
    override suspend fun emit(value: Result<EntryPumpResponse>) {
        // The language is read anew for each successful response, while isMetricSystem stays the
        // same for the collector's lifetime. let only binds the tag to a name before it is passed
        // to toPumpDetailDto.
        collector.emit(value.fold(
            onFailure = { exception: Throwable -> Result.failure(exception = exception) },
            onSuccess = { response: EntryPumpResponse ->
                repository.userPrefsV2.language.let { language: String ->
                    Result.success(
                        response.toPumpDetailDto(
                            language = language,
                            isMetricSystem = isMetricSystem,
                        )
                    )
                }
            }
        ))
    }
}
