/*
 * Fetches the current baby's pump category for a date-time range from the V6 tracker service as a
 * cold Flow. Each collection reads the token and baby id from the prefs, sends one request on
 * ioDispatcher and emits a single Result.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.PumpCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PumpHealthCheckDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getPumpHealthCheckCategory(
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<PumpCategory?>> = flow {

        val response = babyTrackerServiceV6.getPumpCategory(
            userPrefs.getToken(),
            babyPrefs.getBabyId(),
            8,
            startDateTime,
            endDateTime,
        )

        if (response.isSuccessful) {
            // A missing body or data gives success(null), not a failure, so callers must handle a
            // null category.
            emit(Result.success(response.body()?.data))
        } else {
            emit(
                Result.failure(
                    Throwable("Error getting pump health check category, error: ${response.code()}")
                )
            )
        }
    }
        .catch {
            // Exceptions from the prefs reads or the request become a failure value instead of
            // being thrown; placed above flowOn, this also runs on ioDispatcher.
            emit(Result.failure(it))
        }
        .flowOn(ioDispatcher)

    companion object
}
