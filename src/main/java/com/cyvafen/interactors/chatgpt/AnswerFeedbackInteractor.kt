package com.cyvafen.interactors.chatgpt

import com.cyvafen.api.GPTService
import com.cyvafen.model.gpt.payload.MessageFeedbackPayload
import com.cyvafen.model.gpt.response.FeedbackDefaults
import com.cyvafen.model.gpt.response.GenericGptResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Interactor responsible for sending user feedback (positive or negative) for a GPT-generated message.
 *
 * This class uses the [GPTService] to send feedback to the backend and returns a [Flow] with the result.
 */
class AnswerFeedbackInteractor(
    private val chatGptService: GPTService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Sends a positive feedback payload for a specific GPT-generated message.
     *
     * @param messageId The unique ID of the message to give feedback on.
     * @return A [Flow] emitting the result of the feedback operation as a [GenericGptResponse] or an error message.
     */
    fun sendPositiveFeedback(messageId: Int): Flow<Result<GenericGptResponse>> = flow {
        // Positive feedback sends no comment, so the payload keeps its default for that field.
        val payload = MessageFeedbackPayload(
            messageId = messageId,
            feedback = FeedbackDefaults.positiveFeedback
        )
        val response = chatGptService.sendFeedback(payload)
        if (response.isSuccessful) {
            // A successful response with no body throws here, and the catch below turns that into
            // a failed Result rather than an exception for the collector.
            emit(Result.success(response.body()!!))
        } else {
            // Non-2xx responses carry only the HTTP status message, with no error body.
            emit(Result.failure(Throwable(response.message())))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * Sends a negative feedback payload for a specific GPT-generated message.
     *
     * @param messageId The unique ID of the message to give feedback on.
     * @param comment The user's written comment explaining the negative feedback.
     * @return A [Flow] emitting the result of the feedback operation as a [GenericGptResponse] or an error message.
     */
    fun sendNegativeFeedback(messageId: Int, comment: String, reasons: List<String>): Flow<Result<GenericGptResponse>> = flow {
        // The copy gets the caller's reasons without changing the shared negative default that
        // later calls also start from.
        val feedback = FeedbackDefaults.negativeFeedback.copy(reasons = reasons)
        val payload = MessageFeedbackPayload(
            messageId = messageId,
            feedback = feedback,
            comment = comment
        )
        val response = chatGptService.sendFeedback(payload)
        if (response.isSuccessful) {
            emit(Result.success(response.body()!!))
        } else {
            emit(Result.failure(Throwable(response.message())))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
