/*
 * Submits a survey answer and comment to the NPS service as a single-result Flow run on
 * ioDispatcher, reading the token from the user prefs each time the flow is collected.
 */
package com.cyvafen.interactors.nps

import com.cyvafen.api.NpsServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.nps.payload.NpsAnswersPayload
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NpsSendAnswersInteractor @Inject constructor(
    private val npsServiceV4: NpsServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Sends the chosen answer (none when null) and comment of a survey and emits one Result.
     */
    fun sendAnswers(surveyId: Int, selectedAnswerId: Int?, comment: String?): Flow<Result<Unit>> = flow {
        val response = npsServiceV4.sendNPSAnswers(
            userPrefs.getToken(),
            NpsAnswersPayload(npsSurveyId = surveyId, npsOptionId = selectedAnswerId, comment = comment),
        )
        // The response body is never read: any 2xx code counts as success, and any other code
        // fails with that code in the message.
        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else {
            emit(Result.failure(Throwable("Send NPS answers error, error code: ${response.code()}")))
        }
    }.catch {
        // Only exceptions from the request above reach here, such as a network error; an exception
        // thrown by the collector is not caught.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
