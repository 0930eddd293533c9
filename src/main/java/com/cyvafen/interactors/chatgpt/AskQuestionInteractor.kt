/*
 * Sends a user's question to the chat service as a cold Flow that emits one AskQuestionResult per
 * collection. sendQuestion builds the payload from the preference stores, calls the service, and
 * maps the HTTP response or any thrown error onto the sealed result type.
 */
package com.cyvafen.interactors.chatgpt

import com.cyvafen.api.GPTService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.gpt.payload.AskQuestionPayload
import com.cyvafen.model.gpt.response.AskQuestionResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

class AskQuestionInteractor(
    private val chatGptService: GPTService,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Failures arrive as values, not exceptions: a timeout comes from either an HTTP 408 status or
     * a socket timeout, and every other failure is wrapped in OtherError.
     */
    sealed interface AskQuestionResult {
        object TimeOutError : AskQuestionResult
        data class Success(val answer: AskQuestionResponse) : AskQuestionResult
        data class OtherError(private val throwable: Throwable) : AskQuestionResult
    }

    /**
     * Each collection sends a new request, and the preferences are read when the flow is
     * collected, not when this is called. flowOn moves the request, the preference reads and the
     * catch onto ioDispatcher.
     */
    fun sendQuestion(
        message: String,
        conversationId: Int?,
        suggestedQuestionId: Int?,
        planType: String
    ): Flow<AskQuestionResult> = flow {
        // Prenatal profiles send the stored id as pregnancyId and others as babyId; the value is
        // babyPrefs.babyId either way. A null conversationId asks the server to start a new
        // conversation.
        val payload = if (babyPrefs.isPrenatal()) {
            AskQuestionPayload(
                false,
                pregnancyId = babyPrefs.babyId,
                newConversation = conversationId == null,
                conversationId = conversationId,
                question = message,
                suggestedQuestionId = suggestedQuestionId,
                userId = userPrefsV2.userId,
                planType = planType
            )
        } else {
            AskQuestionPayload(
                false,
                babyId = babyPrefs.babyId,
                newConversation = conversationId == null,
                conversationId = conversationId,
                question = message,
                suggestedQuestionId = suggestedQuestionId,
                userId = userPrefsV2.userId,
                planType = planType
            )
        }
        val result = chatGptService.askQuestion(payload)
        if (result.isSuccessful) {
            // A successful response with a null body throws here, and the catch below turns that
            // into OtherError.
            emit(AskQuestionResult.Success(result.body()!!))
        } else {
            // Only 408 counts as a timeout here, so a 500, for example, becomes OtherError
            // carrying the HTTP status message.
            if (result.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                emit(AskQuestionResult.TimeOutError)
            } else {
                emit(AskQuestionResult.OtherError(Throwable(result.message())))
            }
        }
    }.catch { throwable ->
        if (throwable is SocketTimeoutException) {
            // A thrown socket timeout maps to the same TimeOutError as a 408 status, so callers
            // handle both cases the same way.
            emit(AskQuestionResult.TimeOutError)
        } else {
            emit(AskQuestionResult.OtherError(throwable))
        }
    }.flowOn(ioDispatcher)

    companion object
}
