/*
 * Client for the question-answering backend: asking questions, opening conversations, rating or
 * reporting answers, and saving or unsaving messages. No call here takes an Authorization header.
 * Each suspend call returns the raw Response, so callers read the status and body themselves.
 */
package com.cyvafen.api

import com.cyvafen.model.gpt.payload.AnswerErrorPayload
import com.cyvafen.model.gpt.payload.AskQuestionPayload
import com.cyvafen.model.gpt.payload.MessageFeedbackPayload
import com.cyvafen.model.gpt.payload.SaveUnsaveMessagePayload
import com.cyvafen.model.gpt.payload.StartConversationPayload
import com.cyvafen.model.gpt.response.AskQuestionResponse
import com.cyvafen.model.gpt.response.ConversationResponse
import com.cyvafen.model.gpt.response.GenericGptResponse
import com.cyvafen.model.gpt.response.SavedMessagesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GPTService {
    @POST("answer_question")
    suspend fun askQuestion(
        @Body payload: AskQuestionPayload
    ): Response<AskQuestionResponse>

    @POST("message_feedback")
    suspend fun sendFeedback(
        @Body payload: MessageFeedbackPayload
    ): Response<GenericGptResponse>

    @POST("save_answer_error")
    suspend fun sendAnswerError(
        @Body payload: AnswerErrorPayload
    ): Response<GenericGptResponse>

    /**
     * babyId and pregnancyId default to null, and Retrofit leaves null query values out of the
     * URL. A caller can therefore scope the list to a baby, a pregnancy, or neither by passing
     * only what applies.
     */
    @GET("saved_messages")
    suspend fun getSavedMessages(
        @Query("user_id") userId: Int,
        @Query("baby_id") babyId: Int? = null,
        @Query("pregnancy_id") pregnancyId: Int? = null
    ): Response<SavedMessagesResponse>

    @POST("save_unsave_message")
    suspend fun saveUnsaveMessage(
        @Body payload: SaveUnsaveMessagePayload
    ): Response<GenericGptResponse>

    @POST("conversation")
    suspend fun startConversation(
        @Body payload: StartConversationPayload
    ): Response<ConversationResponse>
}
