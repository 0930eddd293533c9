/*
 * Marks one activity as done for the stored baby and reports the outcome as a single Result in a
 * cold Flow. The stored baby id goes into the request body, and the stored token goes with the
 * activity id into the service call. Exceptions thrown upstream are emitted as a failure rather
 * than propagated.
 */
package com.cyvafen.interactors.activity.v5

import com.cyvafen.api.ActivityServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.activity.v5.request.MarkAsDoneBodyRequest
import com.cyvafen.model.common.MessageCodeResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MarkActivityAsDoneInteractor(
    private val activityServiceV5: ActivityServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun markActivityAsDone(activityId: Int): Flow<Result<MessageCodeResponse>> =
        flow {
            val babyId = babyPrefs.getBabyId()
            val request = MarkAsDoneBodyRequest(babyId)
            val token = userPrefs.getToken()
            val response = activityServiceV5.markAsComplete(token, activityId, request)
            if (response.isSuccessful) {
                // A successful response with an empty body makes !! throw, and the catch below
                // turns that into a failure.
                emit(Result.success(response.body()!!))
            } else {
                // Any status outside 200..299 becomes a failure that carries only the HTTP code,
                // so a 404 yields "…code: 404".
                emit(Result.failure(Throwable("Error marking activity as done, code: ${response.code()}")))
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
}
