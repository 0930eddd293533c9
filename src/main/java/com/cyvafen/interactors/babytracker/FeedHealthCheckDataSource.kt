/*
 * Wraps one baby tracker service request in a cold Flow that reads the token and baby id only when
 * collected, runs on the injected dispatcher, and turns the outcome into a single Result emission.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.FeedCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FeedHealthCheckDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Nothing runs until the flow is collected; the three strings are passed to the service as
     * given, with no parsing or checks here.
     */
    fun getFeedHealthCheckCategory(
        breastFeedType: String,
        startDateTime: String,
        endDateTime: String,
    ): Flow<Result<FeedCategory?>> = flow {
        val response = babyTrackerServiceV6.getFeedGraphCategory(
            userPrefs.getToken(),
            babyPrefs.babyId,
            2,
            breastFeedType,
            startDateTime,
            endDateTime,
        )

        if (response.isSuccessful) {
            val responseBody = response.body()
            // A successful response with no body or no data still counts as success and carries
            // null, so callers must handle a null category.
            emit(Result.success(responseBody?.data))
        } else {
            // Only the status code is kept; for example, a 404 gives a failure whose message ends
            // in "error: 404".
            emit(Result.failure(Throwable("Error getting feed health check category, error: ${response.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    companion object
}
