/*
 * Fetches feedback for one skill of the stored baby and wraps it in a cold flow that emits one
 * Result. The request runs on ioDispatcher and only starts when the flow is collected. A success
 * carries the response data, and a failure carries either the HTTP status code or an exception
 * thrown while making the request.
 */
package com.cyvafen.interactors.initialassessment

import com.cyvafen.api.CyvafenDataResponse
import com.cyvafen.api.SkillService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.IAFeedbackResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class FeedbackInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val skillService: SkillService,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun getFeedback(skillId: Int) = flow {
        val response: Response<CyvafenDataResponse<IAFeedbackResponse>> =
            skillService.getFeedback(userPrefsV2.getToken(), skillId, babyPrefs.babyId)
        if (response.isSuccessful) {
            // A successful response with no body still emits success, with a null value rather
            // than a failure.
            emit(Result.success(response.body()?.data))
        } else {
            emit(Result.failure(Throwable("getFeedback errorCode ${response.code()}")))
        }
    }.catch { e: Throwable ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
