/*
 * Runs a paged catalog search and turns its results into UI state for the screen. startNewSearch
 * resets paging, runs a delayed request, logs analytics and publishes SearchResultsUiModel values
 * through LiveData, and loadMoreData appends later pages for the same query. getSearchRequest's
 * side effects own the shared paging fields, so each successful response advances currentPage and
 * records totalPages. Navigation and premium prompts go out through relays the view subscribes to.
 * Opening a locked activity either spends a vida, then updates lock flags in the shown list before
 * navigating, or asks for premium.
 */
package com.cyvafen.catalog.explore.searchresults

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.OpenActivityEvent
import com.cyvafen.catalog.explore.collectiondetail.IExploreContentListMutatorHelper
import com.cyvafen.catalog.explore.search.query.ExploreSearchQuery
import com.cyvafen.interactors.catalog.SearchExploreCatalogInteractor
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class SearchResultsViewModel(
    private val userExperienceHelper: UserExperienceHelper,
    private val searchInteractor: SearchExploreCatalogInteractor,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val vidasStore: IVidasStore,
    private val contentListMutatorHelper: IExploreContentListMutatorHelper,
    private val eventLogger: IEventLogger
) : ViewModel() {

    /**
     * Relays never emit a terminal event, so one view subscription keeps working across searches;
     * the getters expose them as Observable, which has no accept, so only this class can emit.
     */
    private val navigateToActivityRequestRelay: PublishRelay<OpenActivityEvent> = PublishRelay.create()
    fun getNavigateToActivityRequests(): Observable<OpenActivityEvent> = navigateToActivityRequestRelay

    private val navigateToArticleRequestRelay: PublishRelay<Int> = PublishRelay.create()
    fun getNavigateToArticleRequests(): Observable<Int> = navigateToArticleRequestRelay

    private val navigateToSlideshowRequestRelay: PublishRelay<Int> = PublishRelay.create()
    fun getNavigateToSlideshowRequests(): Observable<Int> = navigateToSlideshowRequestRelay

    private val showPremiumProcessRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    fun getShowPremiumProcessRequests(): Observable<Unit> = showPremiumProcessRequestRelay

    internal val uiStateLiveData = MutableLiveData<SearchResultsUiModel>()
    internal fun getUiState(): LiveData<SearchResultsUiModel> = uiStateLiveData

    private var searchQuery: ExploreSearchQuery? = null

    /**
     * currentPage is the next page to request. After page 1 succeeds with totalPages = 3 it
     * becomes 2; after page 3 it becomes 4, and canLoadMore turns false because 4 > 3.
     */
    var currentPage = INITIAL_PAGE
    var totalPages = 0
    var pageIsCurrentlyLoading = false

    /**
     * Registered in disposables so onCleared also disposes it, while clearing it alone cancels
     * search requests without touching vida unlock subscriptions.
     */
    private val searchRequestDisposables = CompositeDisposable().also { disposables.add(it) }

    private val canLoadMore
        get() = pageIsCurrentlyLoading.not() && currentPage <= totalPages

    private val userIsPremiumUser
        get() = userExperienceHelper.isPremiumUser

    private val userHasRemainingVidas
        get() = vidasStore.remainingVidas > 0

    fun startNewSearch(query: ExploreSearchQuery) {
        // Disposes any earlier search still waiting out its delay or in flight, so its response
        // can no longer overwrite the new results or move the paging counters.
        searchRequestDisposables.clear()
        currentPage = INITIAL_PAGE
        // With no known pages, canLoadMore stays false (1 <= 0) until the first response sets the
        // real page count.
        totalPages = 0

        // Kept so loadMoreData can re-run the same filters for later pages.
        searchQuery = query

        // startWithItem emits the loading model as soon as this is subscribed, before the delayed
        // request answers.
        val lastReceivedContent = getSearchRequest(query = query)
            .doOnNext { result ->
                if (result is SearchExploreCatalogInteractor.Result.Success) {
                    // Analytics fire only on success: an empty or a non-empty view event, then the
                    // search event with its filters.
                    if (result.content.isEmpty()) {
                        logEmptyStateEvent()
                    } else {
                        logSearchResultsEvent(totalItems = result.totalItems)
                    }
                    logSearchEvent(query, totalItems = result.totalItems)
                }
            }
            .map { result ->
                when (result) {
                    is SearchExploreCatalogInteractor.Result.Success ->
                        SearchResultsUiModel(
                            results = applyContentListMutations(result.content),
                            searchTerm = query.searchTerm,
                            showLoadingInitialDataIndicator = false,
                            error = false,
                            showMoreDataAvailableIndicator = currentPage <= result.totalPages,
                            lastSearchQuery = searchQuery
                        )

                    is SearchExploreCatalogInteractor.Result.Failure ->
                        SearchResultsUiModel(
                            results = emptyList(),
                            showLoadingInitialDataIndicator = false,
                            error = true,
                            showMoreDataAvailableIndicator = false
                        )
                }
            }
            .startWithItem(SearchResultsUiModel(results = emptyList(), showLoadingInitialDataIndicator = true, error = false))

        lastReceivedContent.subscribe { uiState ->
            uiStateLiveData.value = uiState
        }.addTo(searchRequestDisposables)
    }

    /**
     * Returns silently while a page is loading or once all pages are fetched. A failed page is
     * ignored: the shown list stays as it is and the loading flag is reset, so a later call
     * retries the same page.
     */
    fun loadMoreData() {
        if (canLoadMore.not()) {
            return
        }

        val query =
            checkNotNull(searchQuery) { "Can't re-run a search without a current query." }

        // Loading more needs results already shown; the new page is appended to the list shown
        // when it arrives.
        checkNotNull(uiStateLiveData.value?.results) { "Can't load more data without current results." }

        getSearchRequest(query = query).subscribe { result ->
            if (result is SearchExploreCatalogInteractor.Result.Success) {
                // New page items, after the same premium mutation, are appended to the shown list
                // rather than replacing it.
                uiStateLiveData.value = uiStateLiveData.value!!.copy(
                    results = uiStateLiveData.value!!.results + applyContentListMutations(result.content),
                    showMoreDataAvailableIndicator = currentPage <= result.totalPages
                )
            }
        }.addTo(searchRequestDisposables)
    }

    /**
     * Checked in order: an unlocked activity or a premium user navigates at once; otherwise a
     * remaining vida is spent to unlock it; otherwise the premium process is requested.
     */
    fun openActivity(activityId: Int, area: CyvafenArea, isUnlocked: Boolean) {
        when {
            isUnlocked || userIsPremiumUser -> {
                val openActivityEvent = OpenActivityEvent.Activity(activityId, area)
                navigateToActivityRequestRelay.accept(openActivityEvent)
            }

            isUnlocked.not() && userHasRemainingVidas -> unlockAndNavigateToActivity(activityId, area)
            else -> showPremiumProcessRequestRelay.accept(Unit)
        }
    }

    fun openArticle(articleId: Int) {
        navigateToArticleRequestRelay.accept(articleId)
    }

    fun openSlideshow(slideshowId: Int) {
        navigateToSlideshowRequestRelay.accept(slideshowId)
    }

    /**
     * The page is read from currentPage when the request is built. delaySubscription holds the
     * network call for one second, so a search replaced within that time is disposed before
     * reaching the interactor. doOnSubscribe sits after the delay and marks loading immediately,
     * which blocks duplicate loadMoreData calls during the wait.
     */
    private fun getSearchRequest(query: ExploreSearchQuery): Observable<SearchExploreCatalogInteractor.Result> =
        searchInteractor.search(
            query = query.searchTerm,
            minAge = query.ageRange?.first,
            maxAge = query.ageRange?.second,
            items = query.selectedTypes.map { it.key },
            areaIds = query.selectedAreas,
            skillIds = query.selectedSkills,
            page = currentPage
        )
            .delaySubscription(DEBOUNCE_TIME_IN_MILLIS, TimeUnit.MILLISECONDS, schedulerProvider.io())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .toObservable()
            .doOnSubscribe {
                pageIsCurrentlyLoading = true
            }
            .doOnNext {
                // Paging moves forward only on success; on failure currentPage keeps the same page
                // to retry.
                if (it is SearchExploreCatalogInteractor.Result.Success) {
                    totalPages = it.totalPages
                    currentPage++
                }
                pageIsCurrentlyLoading = false
            }

    /**
     * For premium users the list goes through setAllActivitiesAsNotVidasUnlocked; other users get
     * it unchanged. It is applied to the first page and to each appended page.
     */
    internal fun applyContentListMutations(list: List<ExploreContent>): List<ExploreContent> =
        if (userIsPremiumUser) {
            contentListMutatorHelper.setAllActivitiesAsNotVidasUnlocked(list)
        } else {
            list
        }

    /**
     * Added to disposables rather than searchRequestDisposables, so starting a new search does not
     * cancel an unlock in progress.
     */
    private fun unlockAndNavigateToActivity(activityId: Int, area: CyvafenArea) {
        vidasStore.unlockActivity(activityId, Source.CATALOG_SEARCHER)
            .subscribe { remainingVidas ->
                // No vidas left after this unlock: every other activity becomes locked
                if (remainingVidas == 0) {
                    lockAllActivities()
                }

                // Runs after lockAllActivities so the activity just unlocked is not locked again
                // along with the rest.
                setActivityAsVidasUnlocked(activityId)

                val openActivityEvent = OpenActivityEvent.Activity(activityId, area)
                navigateToActivityRequestRelay.accept(openActivityEvent)
            }.addTo(disposables)
    }

    fun openCustomActivity(customActivityId: Int, area: CyvafenArea) {
        val openCustomActivityEvent = OpenActivityEvent.CustomActivity(customActivityId, area)
        navigateToActivityRequestRelay.accept(openCustomActivityEvent)
    }

    private fun lockAllActivities() {
        // Falls back to a default model when no state has been published yet.
        val currentState = uiStateLiveData.value ?: SearchResultsUiModel()
        uiStateLiveData.value = currentState.copy(results = contentListMutatorHelper.lockAllActivities(currentState.results))
    }

    private fun setActivityAsVidasUnlocked(activityId: Int) {
        val currentState = uiStateLiveData.value ?: SearchResultsUiModel()
        uiStateLiveData.value =
            currentState.copy(results = contentListMutatorHelper.setActivityAsVidasUnlocked(activityId, currentState.results))
    }

    /**
     * Every search analytics call in this class is sent to both providers.
     */
    private val analyticProviders = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)

    private fun logSearchEvent(query: ExploreSearchQuery, totalItems: Int) {
        eventLogger.logEvent(
            AnalyticEvent.CAT_SEARCH, analyticProviders, getSearchEventParmas(query, totalItems)
        )
    }

    private fun logEmptyStateEvent() {
        eventLogger.logView(AnalyticEvent.CATALOG_SEARCH_EMPTY_STATE, analyticProviders)
    }

    private fun logSearchResultsEvent(totalItems: Int) {
        eventLogger.logEvent(
            AnalyticEvent.CATALOG_SEARCH_RESULTS, analyticProviders, mapOf(EventParam.NUMBER_RESULTS to totalItems)
        )
    }

    /**
     * A null age range or search term is recorded as the text "null" through toString, and
     * HAS_KEYWORD is "no" for null or empty. RESPONSE is "noResult" when totalItems is zero or
     * negative.
     */
    private fun getSearchEventParmas(query: ExploreSearchQuery, totalItems: Int): Map<EventParam, Any> =
        mapOf(
            EventParam.AGE_RANGE_MIN to query.ageRange?.first.toString(),
            EventParam.AGE_RANGE_MAX to query.ageRange?.second.toString(),
            EventParam.SKILL to query.selectedSkills.joinToString(),
            EventParam.CONTENT to query.selectedTypes.joinToString(),
            EventParam.AREA to getAreaNames(query.selectedAreas),
            EventParam.KEYWORD_TERM to query.searchTerm.toString(),
            EventParam.HAS_KEYWORD to if (query.searchTerm.isNullOrEmpty()) "no" else "yes",
            EventParam.RESPONSE to if (totalItems <= 0) "noResult" else "result"
        )

    /**
     * Each area id is resolved through CyvafenArea.fromId, and the names are joined with the
     * default ", " separator.
     */
    private fun getAreaNames(areas: Set<Int>): String = areas.joinToString { CyvafenArea.fromId(it).areaName }

    override fun onCleared() {
        // This also disposes the child search composite and any pending vida unlock subscription.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private const val INITIAL_PAGE = 1

        /**
         * Delay before each search or page request starts, in milliseconds.
         */
        private const val DEBOUNCE_TIME_IN_MILLIS = 1000L
    }
}
