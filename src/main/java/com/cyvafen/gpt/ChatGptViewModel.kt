/*
 * Drives a chat screen backed by ChatGptRepository: it starts or resumes a conversation, sends
 * typed or suggested questions, toggles saved answers, records feedback and clears the chat, and
 * publishes each result as a ChatGptState. Every change goes through updateState, which replaces
 * both the mutable uiState snapshot and the exposed StateFlow on the main dispatcher. Network work
 * runs on the IO dispatcher and builds each new state by copying uiState. Request methods check
 * NetworkUtils first and turn failures into a ChatError on the state plus a CHAT_ERROR analytics
 * event. The other public methods only forward UI interactions to IEventLogger.
 */
package com.cyvafen.gpt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.gpt.repository.ChatGptRepository
import com.cyvafen.gpt.state.ChatError
import com.cyvafen.gpt.state.ChatGptState
import com.cyvafen.interactors.chatgpt.AskQuestionInteractor.AskQuestionResult
import com.cyvafen.interactors.chatgpt.SaveUnsaveInteractor.SaveMessageResult
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.gpt.response.FeedbackDefaults
import com.cyvafen.model.gpt.response.Message
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.NetworkUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the chat state for one screen; the init block fetches the conversation as soon as the view
 * model is created, so a network call or offline error happens before the UI collects state.
 */
class ChatGptViewModel(
    private val chatGptRepository: ChatGptRepository,
    private val eventLogger: IEventLogger,
    private val userPrefs: IUserPrefsV2,
    private val networkUtils: NetworkUtils,
    private val userExperienceHelper: UserExperienceHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Last state handed to updateState, read by every method as the base for its next copy; it
     * starts in loading mode. conversationId has no backing field and reads userPrefs directly, so
     * using it here, before its declaration, already returns the stored id.
     */
    var uiState = ChatGptState(
        isLoading = true,
        userName = userPrefs.userName,
        userType = userExperienceHelper.getUserType(),
        conversationId = conversationId
    )

    private val _effect: MutableSharedFlow<Any> = MutableSharedFlow()
    private val effect: SharedFlow<Any> = _effect.asSharedFlow()

    /**
     * Seeded from uiState, so collectors first see the loading state built above.
     */
    private val _state: MutableStateFlow<ChatGptState> = MutableStateFlow(uiState)
    val state: StateFlow<ChatGptState> = _state.asStateFlow()

    /**
     * A stored value of 0 means no saved conversation, so 0 maps to null; startConversation writes
     * 0 when the server reports none.
     */
    private val conversationId: Int?
        get() = userPrefs.getConversationId().takeIf { it != 0 }

    init {
        // Resumes the conversation whose id was saved in preferences, or lets the repository
        // decide when none is saved.
        startConversation(latestConversationId = uiState.conversationId)
    }

    /**
     * Offline, it only publishes a Network error and returns. Online, it collects the repository
     * flow on the IO dispatcher. Exceptions thrown by the flow, and Result failures, are only
     * logged, so in those cases isLoading is left as it was.
     */
    private fun startConversation(latestConversationId: Int? = null, newConversation: Boolean? = null) {
        if (!networkUtils.isNetworkAvailable()) {
            val networkError = ChatError.Network
            sendChatErrorEvent(networkError)
            updateState(
                uiState.copy(
                    isLoading = false,
                    errorType = networkError
                )
            )
        } else {
            viewModelScope.launch(ioDispatcher) {
                chatGptRepository.startConversation(
                    latestConversationId = latestConversationId,
                    newConversation = newConversation
                ).catch { e ->
                    Timber.tag("fetchSuggestedQuestions").e(e)
                }.collect { result ->
                    result.onSuccess { suggestedAnswers ->
                        val messages = if (suggestedAnswers.conversationFound) {
                            // A found conversation appends its history after any messages already
                            // on screen; a missing history adds nothing.
                            uiState.messages +
                                    suggestedAnswers.conversationHistory.orEmpty()
                        } else {
                            uiState.messages
                        }

                        // Saves the server id for the next launch, or 0 to clear it. The non-null
                        // assertion relies on conversationFound implying conversationId is set.
                        userPrefs.setConversationId(
                            if (suggestedAnswers.conversationFound) suggestedAnswers.conversationId!! else 0
                        )

                        // The tag shows only for non-premium users once any message comes from
                        // someone other than "assistant". For example, a history of [assistant,
                        // user] gives true, while only assistant messages give false.
                        val showFreeConversationTag =
                            userExperienceHelper.getUserType() != UserExperienceHelper.UserType.Premium
                                    && messages.any { it.sender != "assistant" }

                        updateState(
                            uiState.copy(
                                isLoading = false,
                                messages = messages,
                                suggestedQuestions = suggestedAnswers.suggestedQuestions.orEmpty(),
                                alreadyUsedFreeConversation = suggestedAnswers.alreadyUsedFreeConversation,
                                showFreeConversationTag = showFreeConversationTag
                            )
                        )
                    }.onFailure { exception ->
                        Timber.tag("fetchSuggestedQuestions").e(exception)
                    }
                }
            }
        }
    }

    /**
     * Returns a cold flow that maps each repository result to a new state; callers collect it and
     * pass each state to updateState.
     */
    private fun askQuestionRequest(
        question: String,
        conversationId: Int? = null,
        suggestedQuestionId: Int? = null
    ): Flow<ChatGptState> =
        chatGptRepository.askQuestion(
            question = question,
            conversationId = conversationId,
            suggestedQuestionId = suggestedQuestionId
        ).catch {
            // catch emits nothing, so an upstream exception ends the flow after this error state
            // is posted directly, and map never runs for it.
            Timber.tag("askQuestion").e(it)
            updateState(
                state = uiState.copy(
                    isLoading = false,
                    suggestedQuestions = emptyList(),
                    errorType = ChatError.Other
                )
            )
        }.map { result ->
            when (result) {
                is AskQuestionResult.Success -> {
                    // Every success clears loading, suggestions and errors and adopts the
                    // conversation id from the answer, so the next question continues the same
                    // conversation.
                    val answer = result.answer
                    if (answer.message != null) {
                        // The non-null assertion is backed by the check on the line above.
                        val updatedMessages = uiState.messages + answer.message!!

                        // Recomputes the free-conversation tag over the list that now includes the
                        // new answer, using the same rule as startConversation.
                        uiState.copy(
                            isLoading = false,
                            conversationId = answer.conversationId,
                            suggestedQuestions = emptyList(),
                            messages = updatedMessages,
                            showFreeConversationTag =
                                userExperienceHelper.getUserType() != UserExperienceHelper.UserType.Premium
                                        && updatedMessages.any { it.sender != "assistant" },
                            errorType = ChatError.Undefined
                        )
                    } else {
                        // With no message in the answer, the message list stays unchanged and the
                        // tag is forced on regardless of user type.
                        uiState.copy(
                            isLoading = false,
                            conversationId = answer.conversationId,
                            suggestedQuestions = emptyList(),
                            showFreeConversationTag = true,
                            errorType = ChatError.Undefined
                        )
                    }
                }

                is AskQuestionResult.OtherError -> {
                    // run makes the error object this, so the same value goes to analytics and
                    // into the state.
                    ChatError.Other.run {
                        sendChatErrorEvent(this)
                        uiState.copy(isLoading = false, suggestedQuestions = emptyList(), errorType = this)
                    }
                }

                AskQuestionResult.TimeOutError -> {
                    ChatError.TimeOut.run {
                        sendChatErrorEvent(this)
                        uiState.copy(isLoading = false, suggestedQuestions = emptyList(), errorType = this)
                    }
                }
            }
        }

    /**
     * The analytics event is logged on the caller's thread before any network check, so it also
     * fires when offline.
     */
    fun askQuestion(message: String) {
        sendSendMessageEvent()
        viewModelScope.launch(ioDispatcher) {
            // The user's text is appended before the network check, so it appears in the chat even
            // when the request then fails with a Network error.
            appendUserMessage(message)

            if (!networkUtils.isNetworkAvailable()) {
                val networkError = ChatError.Network
                sendChatErrorEvent(networkError)
                updateState(
                    uiState.copy(
                        isLoading = false,
                        errorType = networkError
                    )
                )
            } else {
                // Passes the current conversation id, which is either the stored one or the one
                // adopted from the latest answer.
                askQuestionRequest(message, uiState.conversationId).collect { newState -> updateState(newState) }
            }
        }
    }

    private fun sendSendMessageEvent() {
        eventLogger.logEvent(
            AnalyticEvent.SEND_CHAT_MESSAGE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
        )
    }

    /**
     * Logs the example-question event with its id, then follows the same steps as askQuestion.
     */
    fun selectedSuggestion(suggestedQuestionId: Int, suggestedQuestion: String) {
        sendSuggestionEvent(suggestedQuestionId)

        viewModelScope.launch(ioDispatcher) {
            appendUserMessage(suggestedQuestion)

            if (!networkUtils.isNetworkAvailable()) {
                val networkError = ChatError.Network
                sendChatErrorEvent(networkError)
                updateState(
                    uiState.copy(
                        isLoading = false,
                        errorType = networkError
                    )
                )
            } else {
                // Sends only the suggestion id; conversationId keeps its default of null here.
                askQuestionRequest(suggestedQuestion, suggestedQuestionId = suggestedQuestionId)
                    .collect { newState -> updateState(newState) }
            }
        }
    }

    /**
     * Offline, or on a network or timeout result, it reports the failure to the repository through
     * sendSaveAnswerError without changing the UI state. The saved argument is sent to the
     * repository, while the local state is toggled.
     */
    fun markAsFavoriteClick(messageId: Int, saved: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            if (!networkUtils.isNetworkAvailable()) {
                sendSaveAnswerError(
                    errorCode = 0,
                    errorMessage = "Network",
                    messageId = messageId
                )
            } else {
                chatGptRepository.saveUnsaveMessage(
                    messageId = messageId,
                    isSaved = saved
                ).catch { e ->
                    Timber.tag("markAsFavoriteClick").e(e)
                }.collect { result ->
                    when (result) {
                        SaveMessageResult.Success -> {
                            // On success, the matching message's isSaved is flipped rather than
                            // set from saved. For example, false becomes true and logs
                            // SAVE_REPLAY. Messages with other ids are kept as they are.
                            val newMessages = uiState.messages.map { message ->
                                if (message.messageId == messageId) {
                                    sendSaveUnSaveEvent(!message.isSaved)

                                    message.copy(isSaved = !message.isSaved)
                                } else {
                                    message
                                }
                            }
                            updateState(uiState.copy(messages = newMessages))
                        }

                        is SaveMessageResult.OtherError -> Timber.tag("markAsFavoriteClick")
                            .e(result.throwable)

                        // 408 is the HTTP request-timeout status, passed along with the "Timeout"
                        // message.
                        SaveMessageResult.TimeOutError -> {
                            sendSaveAnswerError(
                                errorCode = 408,
                                errorMessage = "Timeout",
                                messageId = messageId
                            )
                        }
                        // Uses the same code 0 and "Network" message as the offline branch above.
                        SaveMessageResult.NetworkError -> {
                            sendSaveAnswerError(
                                errorCode = 0,
                                errorMessage = "Network",
                                messageId = messageId
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the new saved value. True logs SAVE_REPLAY with no parameters, and false logs
     * UNSAVE_REPLY with the chat source.
     */
    private fun sendSaveUnSaveEvent(isSaved: Boolean) {
        if (isSaved) {
            eventLogger.logEvent(
                AnalyticEvent.SAVE_REPLAY,
                setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
            )
        } else {
            eventLogger.logEvent(
                AnalyticEvent.UNSAVE_REPLY,
                setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                mapOf(EventParam.SOURCE to Source.CHAT.value)
            )
        }
    }

    /**
     * Logs FEEDBACK_CHAT "positive" before the request, pairing with the "negative" value logged
     * when the negative-feedback sheet is shown.
     */
    fun sendPositiveFeedback(messageId: Int) {
        sendFeedbackChatEvent("positive")

        viewModelScope.launch(ioDispatcher) {
            chatGptRepository.sendPositiveFeedback(messageId = messageId)
                .collect { result ->
                    result.onSuccess {
                        val newMessages = uiState.messages.map { message ->
                            if (message.messageId == messageId) {
                                // Stores the positive default with its reasons emptied and the
                                // comment blanked, so any earlier negative details are dropped
                                // locally.
                                message.copy(
                                    feedback = FeedbackDefaults.positiveFeedback.copy(reasons = emptyList()),
                                    comment = ""
                                )
                            } else {
                                message
                            }
                        }
                        updateState(uiState.copy(messages = newMessages))
                    }.onFailure { exception ->
                        Timber.tag("sendMessageFeedback").e(exception)
                    }
                }
        }
    }

    /**
     * The submit event carrying reasons and comment is logged before the request, whatever its
     * outcome.
     */
    fun sendNegativeFeedback(messageId: Int, comment: String, reasons: List<String>) {
        sendSubmitFeedback(reasons, comment)

        viewModelScope.launch(ioDispatcher) {
            chatGptRepository.sendNegativeFeedback(
                messageId = messageId,
                comment = comment,
                reasons = reasons
            ).collect { result ->
                result.onSuccess {
                    val newMessages = uiState.messages.map { message ->
                        if (message.messageId == messageId) {
                            // Keeps the negative default but with the user's reasons and comment,
                            // so the message shows what was submitted.
                            message.copy(
                                feedback = FeedbackDefaults.negativeFeedback
                                    .copy(reasons = reasons),
                                comment = comment
                            )
                        } else {
                            message
                        }
                    }
                    updateState(uiState.copy(messages = newMessages))
                }.onFailure { exception ->
                    Timber.tag("sendMessageFeedback").e(exception)
                }
            }
        }
    }

    /**
     * Logs the clear confirmation and resets the state to an empty, loading chat. Non-premium
     * users get the free tag right away, and animation is re-enabled.
     */
    fun emptyChat() {
        sendEmptyChatEvent()

        updateState(
            uiState.copy(
                isLoading = true,
                conversationId = null,
                suggestedQuestions = emptyList(),
                messages = emptyList(),
                alreadyUsedFreeConversation = false,
                errorType = ChatError.Undefined,
                showFreeConversationTag =
                    userExperienceHelper.getUserType() != UserExperienceHelper.UserType.Premium,
                gptAnimationAllowed = true
            )
        )
        // Requests a fresh conversation with no id. The reset above is queued on the main
        // dispatcher before this call starts its network work.
        startConversation(null, true)
    }

    /**
     * Adds the user's text locally with loading on and errors cleared. Every message appended this
     * way carries messageId 1. Its sender "user" counts toward showFreeConversationTag.
     */
    private fun appendUserMessage(text: String) = updateState(
        uiState.copy(
            isLoading = true,
            suggestedQuestions = emptyList(),
            errorType = ChatError.Undefined,
            messages = uiState.messages + Message(
                messageId = 1,
                sender = "user",
                text = text,
            )
        )
    )

    fun sendTooltipEvent() {
        eventLogger.logEvent(
            AnalyticEvent.HELP_MODAL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    fun sendRepliesSavedEvent() {
        eventLogger.logEvent(
            AnalyticEvent.REPLIES_SAVED,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    fun sendClearChatEvent() {
        eventLogger.logEvent(
            AnalyticEvent.CLEAR_CHAT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    fun sendWriteQuestionEvent() {
        eventLogger.logEvent(
            AnalyticEvent.WRITE_QUESTION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
        )
    }

    private fun sendSuggestionEvent(suggestedQuestionId: Int) {
        eventLogger.logEvent(
            AnalyticEvent.EXAMPLE_QUESTION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.EXAMPLE_ID to suggestedQuestionId,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    fun sendShowClearChatEvent() {
        eventLogger.logView(
            AnalyticEvent.S_CLEAR_CHAT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun sendFeedbackChatEvent(response: String) {
        eventLogger.logEvent(
            AnalyticEvent.FEEDBACK_CHAT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.RESPONSE to response)
        )
    }

    /**
     * Logs the FEEDBACK_CHAT event with "negative" as well as the screen view, since a negative
     * choice first opens the feedback sheet.
     */
    fun sendShownNegativeFeedbackEvent() {
        sendFeedbackChatEvent("negative")
        eventLogger.logView(
            AnalyticEvent.S_NEGATIVE_FEEDBACK,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun sendSubmitFeedback(reasons: List<String>, comment: String) {
        eventLogger.logEvent(
            AnalyticEvent.FEEDBACK_SUBMIT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.OPTION_ID to reasons,
                EventParam.COMMENT to comment
            )
        )
    }

    fun sendDismissNegativeFeedbackEvent() {
        eventLogger.logEvent(
            AnalyticEvent.FEEDBACK_DISMISS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    fun sendCancelEmptyChatEvent() {
        eventLogger.logEvent(
            AnalyticEvent.CLEAR_CANCEL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun sendEmptyChatEvent() {
        eventLogger.logEvent(
            AnalyticEvent.CLEAR_CONFIRM,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    fun sendPremiumModalEvent() {
        eventLogger.logEvent(
            AnalyticEvent.PREMIUM_MODAL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * Sends the ChatError's value string as the message parameter; all chat error paths in this
     * class go through here.
     */
    private fun sendChatErrorEvent(error: ChatError) {
        eventLogger.logEvent(
            AnalyticEvent.CHAT_ERROR,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(EventParam.MESSAGE to error.value)
        )
    }

    /**
     * Starts its own IO coroutine so callers don't wait. The flow is collected with an empty body,
     * which discards its emissions; a cold flow would not run until collected.
     */
    private fun sendSaveAnswerError(
        errorCode: Int = 0,
        errorMessage: String,
        messageId: Int? = null
    ) {
        viewModelScope.launch(ioDispatcher) {
            chatGptRepository.sendAnswerError(
                errorCode = errorCode,
                errorMessage = errorMessage,
                messageId = messageId
            ).collect { }
        }
    }

    /**
     * Both fields are written in the same main-dispatcher coroutine, so once it runs uiState
     * matches state.value. Because the write is queued, code that reads uiState right after
     * calling this on another thread can still see the previous state.
     */
    private fun updateState(state: ChatGptState) {
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.value = state
        }
    }

    companion object
}
