/*
 * Backs the explore search screen by loading the available areas and skills once and publishing
 * loading, error or loaded states through uiState, while keeping the last query and result
 * options. Observers render uiState and subscribe to navigateToSearchResults and
 * updateUserSelection. These relays hold no value, so they reach only subscribers present when
 * they fire. startSearch records the query before signalling navigation. sendFeedbackEvent logs
 * satisfaction answers separately from the rest.
 */
package com.cyvafen.catalog.explore.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.search.query.ExploreSearchQuery
import com.cyvafen.catalog.explore.search.query.ExploreSearchResultOptions
import com.cyvafen.interactors.catalog.GetExploreSearchConfigurationInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Satisfaction
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class SearchViewModel(
    private val searchConfigurationInteractor: GetExploreSearchConfigurationInteractor,
    private val disposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: IEventLogger
) : ViewModel() {

    /**
     * Set only by startSearch. It is copied into the loaded state when the interactor result
     * arrives, not when loading starts.
     */
    var lastSearchQuery: ExploreSearchQuery? = null
        private set

    var lastSearchResultOptions: ExploreSearchResultOptions? = null
        private set

    private val navigateToSearchResultsRelay = PublishRelay.create<Unit>()
    private val uiStateLiveData = MutableLiveData<SearchViewUiModel>()
    /**
     * Feeds updateUserSelection from newUserSelection. A subscriber attached after an accept
     * misses that value.
     */
    private val updateUserSelectionRelay = PublishRelay.create<ExploreSearchQuery>()

    /**
     * Both shared states leave configuration null. After either one, getConfigurationHasBeenLoaded
     * stays false, so a later loadSearchConfiguration call tries again.
     */
    private val loadingState = SearchViewUiModel(
        loading = true,
        error = false,
        configuration = null
    )
    private val errorState = SearchViewUiModel(
        loading = false,
        error = true,
        configuration = null
    )

    val navigateToSearchResults: Observable<Unit>
        get() = navigateToSearchResultsRelay

    val uiState: LiveData<SearchViewUiModel>
        get() = uiStateLiveData

    val updateUserSelection: Observable<ExploreSearchQuery>
        get() = updateUserSelectionRelay

    fun newUserSelection(lastSearchQuery: ExploreSearchQuery) {
        updateUserSelectionRelay.accept(lastSearchQuery)
    }
    fun loadSearchConfiguration() {

        // Only a published state with a non-null configuration stops a reload. A loading or error
        // state does not.
        if (getConfigurationHasBeenLoaded()) {
            return
        }

        // The loading item is prepended after observeOn, so it is emitted synchronously on the
        // calling thread. Because LiveData.value may only be set on the main thread, call this
        // from there. An interactor error becomes errorState instead of reaching subscribe.
        searchConfigurationInteractor.getFilters()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .toObservable()
            .map { result ->

                val params =  AvailableSearchParams(
                    areaList = result.areas,
                    skillList = result.skills,
                )
                SearchViewUiModel(
                    loading = false,
                    error = false,
                    configuration = params,
                    lastSearch = lastSearchQuery
                )
            }
            .onErrorReturnItem(errorState)
            .startWithItem(loadingState)
            .subscribe {
                uiStateLiveData.value = it
            }.addTo(disposable)
    }

    fun startSearch(searchQuery: ExploreSearchQuery) {
        // The query is stored before the relay fires, so a subscriber handling the navigation
        // signal already sees it.
        lastSearchQuery = searchQuery
        navigateToSearchResultsRelay.accept(Unit)
    }

    fun updateSearchDataName(searchResultQueryOptions: ExploreSearchResultOptions) {
        this.lastSearchResultOptions = searchResultQueryOptions
    }

    /**
     * True maps to Satisfaction.YES and false to NO. The single response parameter goes to both
     * analytics providers.
     */
    fun sendFeedbackEvent(isKeepLearning: Boolean) {
        val response = if (isKeepLearning) Satisfaction.YES else Satisfaction.NO
        val params = mapOf( EventParam.RESPONSE to response.value)

        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(AnalyticEvent.CATALOG_SEARCH_SATISFACTION, providers, params)
    }

    private fun getConfigurationHasBeenLoaded(): Boolean {
        return uiState.value?.configuration != null
    }

    /**
     * Clearing disposes the load subscription, so its callback cannot set uiStateLiveData
     * afterwards.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
