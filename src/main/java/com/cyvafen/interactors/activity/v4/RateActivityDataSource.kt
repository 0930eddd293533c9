/*
 * Submits a user's rating and comment for an activity through the v4 activity service and reports
 * the outcome as one Result. The Flow is cold, so the request runs only on collection and on the
 * injected dispatcher.
 */
package com.cyvafen.interactors.activity.v4

import com.cyvafen.api.ActivityServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.activity.v4.RateActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RateActivityDataSource(
    private val userPrefsV2: IUserPrefsV2,
    private val activityService: ActivityServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun rateActivity(activityId: Int, rate: Boolean, comment: String): Flow<Result<Unit>> {
        return flow {
            // The token and user id are read from preferences at collection time, not when
            // rateActivity is called.
            val response = activityService.rateActivity(
                userPrefsV2.getToken(),
                RateActivity(userPrefsV2.userId, activityId, rate, comment)
            )
            // A non-success status becomes a failure naming the code, so a 404 reads "error code:
            // 404". Exceptions thrown by the call are caught below and emitted as failures.
            if (response.isSuccessful) emit(Result.success(Unit))
            else emit(Result.failure(Throwable("Rate Activity request, error code: ${response.code()}")))
        }.catch { e ->
            emit(Result.failure(e))
        }.flowOn(ioDispatcher)
    }
}
