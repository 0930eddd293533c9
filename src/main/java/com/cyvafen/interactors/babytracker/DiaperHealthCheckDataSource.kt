/*
 * Fetches the diaper category data for the stored baby between a start and an end date-time, and
 * wraps it in a single Result inside a Flow. The token and baby id come from preferences on each
 * collection, the request runs on the injected dispatcher, and thrown errors are caught and
 * emitted as failures.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.DiaperCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DiaperHealthCheckDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun getDiaperHealthCheckCategory(
        startDateTime: String,
        endDateTime: String,
    ): Flow<Result<DiaperCategory?>> = flow {
        val token = userPrefs.getToken()
        val babyId = babyPrefs.getBabyId()

        val response = babyTrackerServiceV6.getDiaperGraphCategory(
            token,
            babyId,
            6,
            startDateTime,
            endDateTime,
        )
        if (response.isSuccessful) {
            // A successful response can still yield null when the body or its data field is
            // absent, which is why the result type is nullable.
            emit(Result.success(response.body()?.data))
        } else {
            emit(Result.failure(Throwable("Error getting diaper health check category, error: ${response.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    companion object
}
