/*
 * Fetches one page of growth entries for the current baby from the V6 baby-tracker service and
 * emits the outcome as a single Result in a cold Flow run on the IO dispatcher. HTTP errors and
 * exceptions thrown during the request both become Result.failure.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.GenericPaginatedDataResponseV6
import com.cyvafen.model.track.v2.GrowthHistoricalResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GrowthEntriesDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getHealthCheckByCategory(
        page: Int, perPage: Int
    ): Flow<Result<GenericPaginatedDataResponseV6<GrowthHistoricalResponse>?>> = flow {
        // The token and baby id are read each time the flow is collected, so each collection uses
        // the current prefs values.
        val response = babyTrackerServiceV6
            .getGrowthEntries(
                userPrefs.getToken(),
                babyPrefs.babyId,
                page = page,
                perPage = perPage
            )

        if (response.isSuccessful) {
            // The body is passed through as is, so a successful response without a body yields a
            // success holding null.
            emit(Result.success(response.body()))
        } else {
            // The message carries only the HTTP status code, for example 404.
            emit(Result.failure(Throwable("Error getting growth category, error: ${response.code()}")))
        }
    }
        .catch { error ->
            emit(Result.failure(error))
        }
        .flowOn(ioDispatcher)

    companion object
}
