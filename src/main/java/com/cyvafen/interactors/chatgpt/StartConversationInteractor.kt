/*
 * Sends the request that starts or continues a chat conversation, built from the stored user id
 * and profile id, and reports the outcome as a single Result from a flow running on the injected
 * dispatcher. The profile id goes in as pregnancyId or babyId depending on the prenatal flag. An
 * unsuccessful HTTP response becomes a failure carrying its message, and exceptions thrown
 * upstream are caught and emitted as failures too.
 */
package com.cyvafen.interactors.chatgpt

import com.cyvafen.api.GPTService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.gpt.payload.StartConversationPayload
import com.cyvafen.model.gpt.response.ConversationResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StartConversationInteractor(
    private val chatGptService: GPTService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun senFirstMessage(
        conversationId: Int?,
        newConversation: Boolean?,
        planType: String
    ): Flow<Result<ConversationResponse>> = flow {
        // Only one of pregnancyId or babyId is set, depending on isPrenatal. Both branches always
        // send suggestQuestions = true.
        val payload = if (babyPrefs.isPrenatal) {
            StartConversationPayload(
                pregnancyId = babyPrefs.getBabyId(),
                conversationId = conversationId,
                minutesAgo = MINUTES_AGO,
                suggestQuestions = true,
                userId = userPrefsV2.getUserId(),
                newConversation = newConversation,
                planType = planType,
            )
        } else {
            StartConversationPayload(
                babyId = babyPrefs.getBabyId(),
                conversationId = conversationId,
                minutesAgo = MINUTES_AGO,
                suggestQuestions = true,
                userId = userPrefsV2.getUserId(),
                newConversation = newConversation,
                planType = planType,
            )
        }

        val response = chatGptService.startConversation(payload)
        if (response.isSuccessful) {
            // If the body is null the !! throws, and the catch below emits that as a failure.
            emit(Result.success(response.body()!!))
        } else {
            emit(Result.failure(Throwable(response.message())))
        }

    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    companion object {
        // This is always null, so both payloads send minutesAgo as null.
        private val MINUTES_AGO = null
    }
}
