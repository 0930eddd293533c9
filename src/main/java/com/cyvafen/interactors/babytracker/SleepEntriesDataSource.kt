/*
 * Fetches sleep entries for the current baby within a date range from the V6 tracker service and
 * exposes the outcome as a cold Flow that emits one Result per collection. The token and baby id
 * are read from prefs each time the flow is collected, not at construction. HTTP error codes and
 * thrown exceptions both end up as Result.failure, so collectors need no try/catch of their own.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.SleepHistoricalResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SleepEntriesDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getHealthCheckByCategory(
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<SleepHistoricalResponse?>> =
        flow {
            val response =
                babyTrackerServiceV6.getSleepEntries(
                    authorization = userPrefs.getToken(),
                    babyId = babyPrefs.getBabyId(),
                    categoryId = TYPE_ENTRY,
                    startDate = startDateTime,
                    endDate = endDateTime
                )
            if (response.isSuccessful) {
                // A successful response whose body or data is null emits success(null), which is
                // why the Result type is nullable.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error getting health check category, error: ${response.code()}")))
            }
        }.catch {
            // catch only sees upstream exceptions, such as network or token lookup errors, and
            // turns them into a single failure emission.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

    companion object {
        private const val TYPE_ENTRY = 1
    }
}
