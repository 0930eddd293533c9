/*
 * Backs a screen that lists the user's saved events as two lists, upcoming and past, each loaded
 * page by page from the calendar repository. The list data, the loading flags and an error flag
 * all live in one UiState StateFlow. UI actions sent to dispatchUiAction come back out as one-shot
 * effects on a shared flow. Both fetch methods work the same way: a guard flag blocks overlapping
 * requests, a fresh load resets the page counter to 1, and each successful page moves the counter
 * on for the next load-more call.
 */
package com.cyvafen.calendar.myevents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.calendar.data.CalendarRepository
import com.cyvafen.calendar.providers
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.utilities.helper.UserExperienceHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import timber.log.Timber

class MyEventsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val calendarLiveRepository: CalendarRepository,
    private val userPrefs: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
) : ViewModel() {

    /**
     * Language and premium status are read once, when the view model is created.
     */
    private val _state = MutableStateFlow(
        UiState(
            language = userPrefs.language,
            isPremiumUser = userExperienceHelper.isPremiumUser,
        )
    )

    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With the default settings there is no replay, so an effect emitted while nothing is
     * collecting is not delivered later.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Page counters start at 1 and hold the page that the next request will ask for.
     */
    private var currentUpcomingPage: Int = 1
    private val pageSize: Int = 10
    private var currentPastPage: Int = 1

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.OnBackClick -> {
                postEffect(Effect.GoBack)
            }

            is UiAction.OpenPP -> {
                postEffect(Effect.OpenPP(source = uiAction.source))
            }

            is UiAction.OpenEventDetail -> {
                postEffect(Effect.OpenEventDetail(eventId = uiAction.eventId))
            }
        }
    }

    /**
     * Emitting inside viewModelScope means a pending effect is cancelled along with the view
     * model.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * isLoadingMoreUpcoming guards fresh loads as well as load-more calls, so a refresh requested
     * while a page is in flight is ignored.
     */
    fun fetchFutureSavedEvents(loadMore: Boolean = false) {
        // Skip while a page request is already in flight
        if (_state.value.isLoadingMoreUpcoming) return

        _state.update { currentState ->
            currentState.copy(isLoadingMoreUpcoming = true)
        }

        // Only a fresh load resets the counter and raises isLoadingFuture; a load-more call keeps
        // the list already shown.
        if (loadMore.not()) {
            currentUpcomingPage = 1
            _state.update { currentState ->
                currentState.copy(isLoadingFuture = true)
            }
        }

        // The page number is read when this request starts and is passed by value.
        viewModelScope.launch(ioDispatcher) {
            calendarLiveRepository.getFutureSavedEvents(
                pageSize,
                currentUpcomingPage
            ).catch { throwable ->
                _state.update { currentState ->
                    currentState.copy(isLoadingMoreUpcoming = false, isLoadingFuture = false, occurredError = true)
                }
                // The catch path clears both flags itself, because the final update inside collect
                // never runs when the flow throws.
                Timber.tag("fetchFutureSavedEvents").e(throwable)
            }.collect { result ->
                result.onSuccess { events ->
                    val newContent = events.data
                    // For example, page 2 of 3 gives false and the load-more text stays visible;
                    // page 3 of 3 gives true and hides it.
                    val noMoreItems = events.currentPage >= events.totalPages
                    // A load-more call appends the new page to the current list, while a fresh
                    // load replaces the list.
                    _state.update { currentState ->
                        currentState.copy(
                            isLoadingFuture = false,
                            upcomingEvents = if (loadMore) (currentState.upcomingEvents + newContent) else newContent,
                            showUpcomingLoadMoreText = !noMoreItems
                        )
                    }
                    // The counter advances only on success, so a page that failed is requested
                    // again on the next load-more call.
                    currentUpcomingPage++
                }

                // A failed result leaves both lists untouched, and nothing in this class clears
                // occurredError afterwards.
                result.onFailure { throwable ->
                    _state.update { currentState ->
                        currentState.copy(isLoadingFuture = false, occurredError = true)
                    }
                    Timber.tag("fetchFutureSavedEvents").e(throwable)
                }

                // This runs after every emitted result, success or failure, and releases the
                // in-flight guard.
                _state.update { currentState ->
                    currentState.copy(isLoadingMoreUpcoming = false)
                }
            }
        }
    }

    /**
     * Same flow as fetchFutureSavedEvents, but with its own guard, counter and flags, so the past
     * and upcoming lists can load at the same time.
     */
    fun fetchPastSavedEvents(loadMore: Boolean = false) {
        // Skip while a page request is already in flight
        if (_state.value.isLoadingMorePast) return

        _state.update { currentState ->
            currentState.copy(isLoadingMorePast = true)
        }

        if (loadMore.not()) {
            currentPastPage = 1
            _state.update { currentState ->
                currentState.copy(isLoadingPast = true)
            }
        }

        viewModelScope.launch(ioDispatcher) {
            calendarLiveRepository.getPastSavedEvents(
                pageSize,
                currentPastPage
            ).catch { throwable ->
                _state.update { currentState ->
                    currentState.copy(isLoadingMorePast = false, isLoadingPast = false, occurredError = true)
                }
                Timber.tag("fetchPastSavedEvents").e(throwable)
            }.collect { result ->
                result.onSuccess { events ->
                    val newContent = events.data
                    val noMoreItems = events.currentPage >= events.totalPages
                    _state.update { currentState ->
                        currentState.copy(
                            isLoadingPast = false,
                            pastEvents = if (loadMore) (currentState.pastEvents + newContent) else newContent,
                            showPastLoadMoreText = !noMoreItems
                        )
                    }
                    currentPastPage++
                }

                result.onFailure { throwable ->
                    _state.update { currentState ->
                        currentState.copy(isLoadingPast = false, occurredError = true)
                    }
                    Timber.tag("fetchPastSavedEvents").e(throwable)
                }

                _state.update { currentState ->
                    currentState.copy(isLoadingMorePast = false)
                }
            }
        }
    }

    /**
     * Each of these three methods logs one analytics event with providers() and does not touch
     * state.
     */
    fun myEventsScreenEvent() {
        eventLogger.logEvent(AnalyticEvent.S_MY_EVENTS, providers())
    }

    fun myPastEventTabClickedEvent() {
        eventLogger.logEvent(AnalyticEvent.MY_PAST_EVENTS, providers())
    }

    fun myPastEventsList() {
        eventLogger.logEvent(AnalyticEvent.S_MY_PAST_EVENTS, providers())
    }

    companion object {
    }
}
