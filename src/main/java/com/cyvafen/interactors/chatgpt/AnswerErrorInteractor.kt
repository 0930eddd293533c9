/*
 * Reports a failed chat answer to the GPT service. The result is a cold flow that sends nothing
 * until it is collected. It emits one Result, and the work runs on the given IO dispatcher.
 */
package com.cyvafen.interactors.chatgpt

import com.cyvafen.api.GPTService
import com.cyvafen.model.gpt.payload.AnswerErrorPayload
import com.cyvafen.model.gpt.response.GenericGptResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AnswerErrorInteractor(
    private val chatGptService: GPTService,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun reportAnswerError(
        errorCode: Int,
        errorMessage: String,
        messageId: Int?
    ): Flow<Result<GenericGptResponse>> = flow {
        val answerErrorPayload = AnswerErrorPayload(
            errorCode = errorCode,
            errorMessage = errorMessage,
            messageId = messageId
        )
        val response = chatGptService.sendAnswerError(
            answerErrorPayload
        )
        if (response.isSuccessful) {
            // If the body is null, the exception thrown here is caught below and emitted as a
            // failure.
            emit(Result.success(response.body()!!))
        } else {
            // The failure carries the HTTP status message, not the response body.
            emit(Result.failure(Throwable(response.message())))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
