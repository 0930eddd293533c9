/*
 * Turns each dashboard result into a result holding tracker options. The options are built by
 * transformToTrackers from the repository's resource provider and a locale parsed from the stored
 * language tag. Failures keep their exception.
 */
package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.domain.mappers.transformToTrackers
import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails
import com.cyvafen.model.track.v2.HealthCheckDashboardResponse
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms successful dashboard responses into tracker options in the user's language.
 * */
internal class HealthCheckDashboardCollector(
    private val collector: FlowCollector<Result<List<BabyTrackOptionWithDetails>>>,
    private val repository: BabyTrackerRepositoryImplV2,
) : FlowCollector<Result<HealthCheckDashboardResponse>> {
    override suspend fun emit(value: Result<HealthCheckDashboardResponse>) {
        // fold builds a new failure instead of casting because the element type changes. The
        // language tag is read on every successful emission, so a language change in userPrefsV2
        // affects only items emitted afterwards.
        collector.emit(value.fold(
            onFailure = { exception: Throwable -> Result.failure(exception) },
            onSuccess = { response: HealthCheckDashboardResponse ->
                Result.success(
                    transformToTrackers(
                        data = response,
                        resourceProvider = repository.resourceProvider,
                        locale = Locale.forLanguageTag(repository.userPrefsV2.language),
                    )
                )
            }
        ))
    }
}
