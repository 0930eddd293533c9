/*
 * Fronts the chat feature's server calls. Each public method hands its arguments to one injected
 * interactor and returns that interactor's Flow unchanged, so callers get results and errors from
 * the interactor itself. Only starting a conversation and asking a question add data of their own:
 * a plan string derived from the current user type at call time. The class holds no state beyond
 * its injected dependencies, so its methods need no particular call order.
 */
package com.cyvafen.gpt.repository

import com.cyvafen.interactors.chatgpt.AnswerErrorInteractor
import com.cyvafen.interactors.chatgpt.AnswerFeedbackInteractor
import com.cyvafen.interactors.chatgpt.AskQuestionInteractor
import com.cyvafen.interactors.chatgpt.SaveUnsaveInteractor
import com.cyvafen.interactors.chatgpt.SavedMessageInteractor
import com.cyvafen.interactors.chatgpt.StartConversationInteractor
import com.cyvafen.model.gpt.response.ConversationResponse
import com.cyvafen.model.gpt.response.GenericGptResponse
import com.cyvafen.model.gpt.response.SavedMessage
import com.cyvafen.utilities.helper.UserExperienceHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChatGptRepository @Inject constructor(
    private val startCoversationInteractor: StartConversationInteractor,
    private val askQuestionInteractor: AskQuestionInteractor,
    private val sendFeedbackInteractor: AnswerFeedbackInteractor,
    private val saveUnsaveInteractor: SaveUnsaveInteractor,
    private val sendAnswerErrorInteractor: AnswerErrorInteractor,
    private val getSavedMessageInteractor: SavedMessageInteractor,
    private val userExperienceHelper: UserExperienceHelper,
) {

    /**
     * Both arguments may be null and are forwarded as given. The plan type is looked up again on
     * every call rather than cached here.
     */
    fun startConversation(latestConversationId: Int?, newConversation: Boolean?): Flow<Result<ConversationResponse>> {
        return startCoversationInteractor.senFirstMessage(latestConversationId, newConversation, getPlanType())
    }

    /**
     * conversationId and suggestedQuestionId may be null and pass through untouched. The result is
     * the interactor's own AskQuestionResult rather than a Result wrapper.
     */
    fun askQuestion(question: String, conversationId: Int?, suggestedQuestionId: Int?):
            Flow<AskQuestionInteractor.AskQuestionResult> {
        return askQuestionInteractor.sendQuestion(question, conversationId, suggestedQuestionId, getPlanType())
    }

    fun sendPositiveFeedback(messageId: Int): Flow<Result<GenericGptResponse>> {
        return sendFeedbackInteractor.sendPositiveFeedback(messageId)
    }

    fun sendNegativeFeedback(
        messageId: Int,
        comment: String,
        reasons: List<String>
    ): Flow<Result<GenericGptResponse>> {
        return sendFeedbackInteractor.sendNegativeFeedback(messageId, comment, reasons)
    }

    fun saveUnsaveMessage(messageId: Int, isSaved: Boolean): Flow<SaveUnsaveInteractor.SaveMessageResult> {
        return saveUnsaveInteractor.saveUnsaveMessage(messageId, isSaved)
    }

    fun sendAnswerError(
        errorCode: Int,
        errorMessage: String,
        messageId: Int?
    ): Flow<Result<GenericGptResponse>> {
        return sendAnswerErrorInteractor.reportAnswerError(errorCode, errorMessage, messageId)
    }

    fun getSavedAnswer(): Flow<Result<Map<String, List<SavedMessage>>>> {
        return getSavedMessageInteractor.savedAnswers()
    }

    /**
     * Only the Premium user type maps to "premium". Any other user type returned by the helper
     * yields "freemium".
     */
    private fun getPlanType(): String {
        return when (userExperienceHelper.getUserType()) {
            is UserExperienceHelper.UserType.Premium -> "premium"
            else -> "freemium"
        }
    }
}
