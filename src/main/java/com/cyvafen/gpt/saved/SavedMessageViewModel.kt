/*
 * Loads the user's saved answers into a state flow and lets the user unsave or save a message. At
 * construction, `fetchSavedMessages` collects the repository flow on `ioDispatcher`. Each
 * successful result is copied into `uiState` through `updateState`, which publishes it to `state`
 * on `mainDispatcher`. `unMarkAsFavoriteClick` checks connectivity, then calls
 * `saveUnsaveMessage`; on Success it reloads the whole list. Timeout and network failures are
 * reported back through `sendAnswerError` with the message id, while other failures are only
 * logged.
 */
package com.cyvafen.gpt.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.gpt.repository.ChatGptRepository
import com.cyvafen.gpt.state.SavedMessageState
import com.cyvafen.interactors.chatgpt.SaveUnsaveInteractor
import com.cyvafen.utilitiesandroid.NetworkUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class SavedMessageViewModel(
    private val chatGptRepository: ChatGptRepository,
    private val disposables: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val networkUtils: NetworkUtils,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) :
    ViewModel() {

    /**
     * Starts with isLoading set, and the load launched from init only ever copies
     * in the map.
     */
    var uiState = SavedMessageState(
        isLoading = true
    )

    /**
     * Seeded with the initial `uiState`, so collectors see `isLoading = true` before any result
     * arrives.
     */
    private val _state = MutableStateFlow(uiState)
    val state = _state.asStateFlow()

    init {
        fetchSavedMessages()
    }

    /**
     * Each emission is copied onto whatever `uiState` holds at that moment, so the other fields
     * carry over and only `savedMessages` changes.
     */
    private fun fetchSavedMessages() {
        viewModelScope.launch(ioDispatcher) {
            chatGptRepository.getSavedAnswer()
                .catch {
                    Timber.tag("fetchSuggestedQuestions").e(it)
                }
                .collect {
                    it.onSuccess { result ->
                        updateState(uiState.copy(savedMessages = result))
                    }
                    // A failed Result is logged only; the state and the loading flag are left as
                    // they were.
                    it.onFailure { error ->
                        Timber.tag("fetchSuggestedQuestions").e(error)
                    }
                }
        }
    }

    /**
     * `messageId` and `saved` go to the repository unchanged; this method never reads `saved`
     * itself.
     */
    fun unMarkAsFavoriteClick(messageId: Int, saved: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // The offline case stops before any repository call and reports code 408 with
            // NETWORK_ERROR. A NetworkError result from the repository instead reports the default
            // code 0.
            if (!networkUtils.isNetworkAvailable()) {
                sendSaveAnswerError(errorCode = 408, errorMessage = NETWORK_ERROR, messageId = messageId)
                return@launch
            }
            chatGptRepository.saveUnsaveMessage(messageId, saved)
                .catch {
                    Timber.tag("markAsFavoriteClick").e(it)
                }
                .collect {
                    when (it) {
                        // Success does not edit the list locally; a fresh fetch replaces it.
                        SaveUnsaveInteractor.SaveMessageResult.Success -> {
                            fetchSavedMessages()
                        }

                        is SaveUnsaveInteractor.SaveMessageResult.OtherError -> {
                            // OtherError is logged only and never reported through
                            // `sendAnswerError`.
                            Timber.tag(::unMarkAsFavoriteClick.name).e(it.throwable)
                        }

                        SaveUnsaveInteractor.SaveMessageResult.TimeOutError -> {
                            sendSaveAnswerError(errorCode = 408, errorMessage = TIMEOUT_ERROR, messageId = messageId)
                        }

                        SaveUnsaveInteractor.SaveMessageResult.NetworkError -> {
                            sendSaveAnswerError(errorMessage = NETWORK_ERROR, messageId = messageId)
                        }
                    }
                }
        }
    }

    /**
     * `errorCode` is 0 when the caller omits it. The report runs in its own coroutine, so the
     * caller does not wait for it, and a failure is only logged.
     */
    private fun sendSaveAnswerError(errorCode: Int = 0, errorMessage: String, messageId: Int? = null) {
        viewModelScope.launch(ioDispatcher) {
            chatGptRepository.sendAnswerError(
                errorCode = errorCode,
                errorMessage = errorMessage,
                messageId = messageId
            )
                .collect { result ->
                    result.onFailure {
                        Timber.tag(::sendSaveAnswerError.name).e(it)
                    }
                }
        }
    }

    /**
     * Both fields are assigned together, so the next `copy` in a fetch builds on the state most
     * recently published.
     */
    private fun updateState(state: SavedMessageState) {
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.value = state
        }
    }

    override fun onCleared() {
        super.onCleared()

        // `clear` disposes of everything held in the shared container but leaves it usable
        // afterwards.
        disposables.clear()
    }

    companion object {
        /**
         * These strings are sent as `errorMessage` to `sendAnswerError`.
         */
        private const val NETWORK_ERROR = "Network"
        private const val TIMEOUT_ERROR = "Timeout"
    }
}
