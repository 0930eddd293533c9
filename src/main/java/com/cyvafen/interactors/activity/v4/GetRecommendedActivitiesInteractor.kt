/*
 * Fetches recommended activities for an activity id as a cold flow of Result, keeping the first
 * successful list in memory so later collections emit it without a request. The request uses the
 * stored token and baby id and runs on the injected dispatcher. Any thrown exception becomes a
 * failure result instead of ending the flow with an error. The cache ignores activityId, so
 * clearCacheRecommendedActivities must be called before a different id can be fetched.
 */
package com.cyvafen.interactors.activity.v4

import com.cyvafen.api.ActivityServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.activity.v4.RecommendedActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetRecommendedActivitiesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityService: ActivityServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Null means nothing is cached; an empty list still counts as cached and is re-emitted.
     */
    private var cacheRecommendedActivities: List<RecommendedActivity>? = null

    fun getRecommendedActivities(activityId: Int): Flow<Result<List<RecommendedActivity>>> =
        flow {
            // A cached list is served without hitting the network
            val finalCache = cacheRecommendedActivities
            if (finalCache != null) {
                emit(Result.success(finalCache))
                return@flow
            }
            val response = activityService.getRecommendedActivities(
                userPrefsV2.getToken(), activityId, babyPrefs.babyId
            )
            if (response.isSuccessful) {
                val activities = response.body()?.data?.activities
                // A successful status with a null body, data or activities is still reported as a
                // failure carrying the status code, e.g. 200.
                if (activities != null) {
                    cacheRecommendedActivities = activities
                    emit(Result.success(activities))
                } else {
                    emit(
                        Result.failure(
                            Throwable(
                                "Recommended Activities error, error code: ${response.code()}"
                            )
                        )
                    )
                }
            } else {
                // For non-2xx statuses such as 404 nothing is cached, so the next collection sends
                // the request again.
                emit(
                    Result.failure(
                        Throwable(
                            "Recommended Activities request, error code: ${response.code()}"
                        )
                    )
                )
            }
        }.catch { exception ->
            emit(Result.failure(exception))
        }.flowOn(ioDispatcher)

    /**
     * The next collection of getRecommendedActivities then sends a new request.
     */
    fun clearCacheRecommendedActivities() {
        cacheRecommendedActivities = null
    }
}
