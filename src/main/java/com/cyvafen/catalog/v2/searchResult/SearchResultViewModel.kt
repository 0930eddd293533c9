/*
 * Runs a search results screen. loadSearchAI resets the state and starts a paged search through
 * the repository, and loadNextPage appends later pages. Each response is merged into one immutable
 * SearchResultUiState, which is exposed as a StateFlow. One-off navigation effects go out on a
 * SharedFlow through dispatchAction and postEffect. Tag events from an Rx event bus patch the
 * viewed, done and favorite flags of items already in the list, and that subscription is held by
 * the injected CompositeDisposable. searchJob and summaryJob are shared, so a new query cancels
 * both the previous search and the summary animation.
 */
package com.cyvafen.catalog.v2.searchResult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.home.repository.CatalogHomeRepository
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.common.providers
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class SearchResultViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val catalogHomeRepository: CatalogHomeRepository,
    private val eventLogger: IEventLogger,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val disposable: CompositeDisposable
) : ViewModel() {

    /**
     * Page size sent with every searchIA request.
     */
    private val pageSize = 10
    /**
     * Kept so loadSearchAI can cancel the running search; loadNextPage replaces it without
     * cancelling.
     */
    private var searchJob: Job? = null
    /**
     * Kept so a new query can stop an unfinished typing animation.
     */
    private var summaryJob: Job? = null
    private val _uiState = MutableStateFlow(SearchResultUiState())
    val uiState: StateFlow<SearchResultUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, effects emitted while nothing is collecting are dropped.
     */
    private val _uiEffect = MutableSharedFlow<UiEffect>()
    val uiEffect: SharedFlow<UiEffect> = _uiEffect.asSharedFlow()

    companion object {}

    init {
        // Logged once for each ViewModel instance.
        logSSearchEvent()
        // Only the item whose id matches the event changes, and other tag types leave the list as
        // it is. For example, Favorite(id 7, isFavorite false) sets faved = false on item 7 only.
        updateContentTagsEventBus.consume().subscribe { type ->
            _uiState.update { currentState ->
                currentState.copy(
                    content = currentState.content.map { item ->
                        when (type) {
                            is TagType.Viewed -> {
                                if (item.id == type.id) item.copy(viewed = true)
                                else item
                            }
                            is TagType.Done -> {
                                if (item.id == type.id) item.copy(done = true)
                                else item
                            }
                            is TagType.Favorite -> {
                                // Favorite can set or clear the flag, while Viewed and Done only
                                // ever set theirs to true.
                                if (item.id == type.id) item.copy(faved = type.isFavorite)
                                else item
                            }
                            else -> item
                        }
                    }
                )
            }
        }.addTo(disposable)
    }

    /**
     * Routes UI actions to effects, network calls or analytics; LikeContent only logs an event.
     */
    fun dispatchAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.GoToAnaChat -> {
                logAnaChatEvent()
                postEffect(UiEffect.GoToAnaChat)
            }
            is UiAction.GoToContentDetail -> {
                postEffect(UiEffect.GoToContentDetail(uiAction.searchItem))
            }
            is UiAction.RateSearch -> {
                rateSearch(uiAction.review)
            }
            is UiAction.LikeContent -> {
                logRateSearchEvent(uiAction.like)
            }
        }
    }

    private fun postEffect(sideEffect: UiEffect) {
        // Emits on mainDispatcher so collectors receive effects on that dispatcher.
        viewModelScope.launch(mainDispatcher) {
            _uiEffect.emit(sideEffect)
        }
    }

    fun loadSearchAI(query: String) {
        // Clears the old results, summary and animation flags before the request, so pages from a
        // previous query never mix with the new one.
        _uiState.update {
            it.copy(
                isLoading = true,
                content = emptyList(),
                error = null,
                currentPage = 1,
                totalPages = 0,
                query = query,
                summary = "",
                animatedSummary = "",
                isSummaryAnimated = false
            )
        }
        searchJob?.cancel()
        summaryJob?.cancel()
        searchJob = searchIa(query, 1)
    }

    fun loadNextPage() {
        val state = _uiState.value
        // Blocks overlapping page loads. When currentPage is 2, this requests page 3.
        if (state.canLoadMore && !state.isLoading) {
            _uiState.update { it.copy(isLoading = true) }
            searchJob = searchIa(state.query, state.currentPage + 1)
        }
    }

    /**
     * Each emission is a Result. Page 1 replaces the content and later pages append to it.
     * totalPages falls back to 1 when meta is missing, and the summary is overwritten by every
     * response, becoming "" when there is no description.
     */
    fun searchIa(question: String, page: Int) = viewModelScope.launch(ioDispatcher) {
        catalogHomeRepository.searchIA(question, pageSize, page).collect {
            val response = it.getOrNull()
            val error = it.exceptionOrNull()
            if (error == null) {
                // Response analytics are logged only for the first page.
                if (page == 1) logIAResponseEvent(true)
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        content = if (page == 1) response?.content
                            ?: emptyList() else state.content + (response?.content
                            ?: emptyList()),
                        error = null,
                        currentPage = page,
                        totalPages = response?.meta?.totalPages ?: 1,
                        summary = response?.description ?: ""
                    )
                }
            } else {
                // On failure only isLoading is cleared: error stays null and the loaded content is
                // kept.
                if (page == 1) logIAResponseEvent(false)
                _uiState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
                Timber.tag("Get Search IA").e("Error:$error")
            }
        }
    }


    /**
     * Works from a snapshot of the state taken at call time. At 60 ms per character, a
     * 50-character summary takes about 3 seconds to reveal.
     */
    fun animateSummaryIfNeeded() {
        val currentState = _uiState.value
        if (!currentState.isSummaryAnimated && currentState.summary.isNotEmpty()) {
            summaryJob = viewModelScope.launch {
                // Drops any partial text before typing starts again.
                _uiState.update { it.copy(animatedSummary = "") }
                // Reveal the summary one character at a time
                currentState.summary.forEach { char ->
                    delay(60)
                    _uiState.update { state ->
                        state.copy(animatedSummary = state.animatedSummary + char)
                    }
                }
                // Set only after the last character, so later calls do nothing until loadSearchAI
                // resets the flag.
                _uiState.update { it.copy(isSummaryAnimated = true) }
            }
        }
    }

    /**
     * Sends the current query together with the review, with a null review sent as an empty
     * string. Only failures are acted on, by logging them.
     */
    fun rateSearch(
        review: String?
    ) = viewModelScope.launch(ioDispatcher) {
        catalogHomeRepository.rateIASearch(
            question = _uiState.value.query,
            description = review ?: ""
        ).collect {
            it.getOrNull()
            val error = it.exceptionOrNull()
            if (error == null) {
            } else {
                Timber.tag("Get Search IA").e("Error:$error")
            }
        }
    }

    /**
     * Maps the flag to "success" or "fail".
     */
    private fun logIAResponseEvent(success: Boolean) {
        eventLogger.logEvent(
            event = AnalyticEvent.IA_RESPONSE,
            providers = providers(),
            params = mapOf(EventParam.RESPONSE to if (success) "success" else "fail")
        )
    }

    private fun logSSearchEvent() {
        eventLogger.logEvent(AnalyticEvent.CATALOG_S_SEARCH, providers())
    }

    /**
     * A like of true records POSITIVE, otherwise NEGATIVE.
     */
    private fun logRateSearchEvent(like: Boolean) {
        eventLogger.logEvent(
            event = AnalyticEvent.SEARCH_SATISFACTION,
            providers = providers(),
            params = mapOf(
                EventParam.RESPONSE to (if (like) EventParam.POSITIVE else EventParam.NEGATIVE).value
            )
        )
    }

    /**
     * Tags the chat event with SEARCH as its source.
     */
    private fun logAnaChatEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.CHAT,
            providers = providers(),
            params = mapOf(
                EventParam.SOURCE to Source.SEARCH.value
            )
        )
    }
}
