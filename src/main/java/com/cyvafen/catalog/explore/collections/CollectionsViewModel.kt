/*
 * Loads explore collections page by page and publishes each screen state through LiveData. A fresh
 * load resets paging and emits a loading state, then a filled or error state. Later pages are
 * appended to the current lists, but only after the user asks to view all. Both paths share the
 * paging counters and the in-progress flag, which the common request pipeline updates on the UI
 * scheduler. Subscriptions sit in one CompositeDisposable, which is cleared on each fresh load and
 * when the ViewModel is cleared.
 */
package com.cyvafen.catalog.explore.collections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.home.CollectionsType
import com.cyvafen.interactors.catalog.GetExploreCollectionsInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class CollectionsViewModel(
    private val getExploreCollections: GetExploreCollectionsInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: IEventLogger
) : ViewModel() {

    /**
     * True from subscription until the request ends, which blocks overlapping load-more calls
     * through canLoadMore.
     */
    private var pageIsCurrentlyLoading: Boolean = false
    private val disposables = CompositeDisposable()

    private var totalPages = 0
    /**
     * Next page to request; it starts at 1 and advances only after a successful result.
     */
    var currentPage = 1
    /**
     * Null means no age filter.
     */
    private var babyAgeRange: BabyAgeRange? = BabyAgeRange.ZeroSixMonths
    /**
     * Set by view-all; nothing here resets it.
     */
    private var showAllCollection = false

    internal val uiStateLiveData = MutableLiveData<CollectionsUiModel>()

    private var collectionsType: CollectionsType = CollectionsType.ALL_COLLECTIONS

    /**
     * PublishRelay does not replay, so only current subscribers of warmSearchViewCacheRequests
     * receive a request.
     */
    private val warmSearchViewCacheRequestRelay: PublishRelay<Unit> = PublishRelay.create()
    val warmSearchViewCacheRequests: Observable<Unit>
        get() = warmSearchViewCacheRequestRelay

    fun setPageIsCurrentlyLoading(value: Boolean) {
        pageIsCurrentlyLoading = value
    }

    /**
     * Example: after page 1 of 3 loads, currentPage is 2 and totalPages is 3, so more can load
     * once view-all is set and no request is running.
     */
    val canLoadMore: Boolean
        get() = !pageIsCurrentlyLoading && currentPage <= totalPages && showAllCollection

    fun setTotalPages(value: Int) {
        totalPages = value
    }

    fun getUiState(): LiveData<CollectionsUiModel> = uiStateLiveData

    fun warmSearchViewCache() {
        warmSearchViewCacheRequestRelay.accept(Unit)
    }

    /**
     * Pushes a bare loading state at once, which drops the visible content before the new load
     * starts.
     */
    fun reloadCollections(collectionsType: CollectionsType, babyAgeRange: BabyAgeRange?) {
        updateState(
            CollectionsUiModel(
                loading = true
            )
        )
        loadCollections(collectionsType, babyAgeRange)
    }

    fun loadCollections(collectionsType: CollectionsType, babyAgeRange: BabyAgeRange?) {
        this.babyAgeRange = babyAgeRange
        this.collectionsType = collectionsType
        // Resets paging so the request fetches page 1; a result then replaces the totalPages of 1.
        currentPage = 1
        totalPages = 1
        // Cancels any running load so a stale result cannot overwrite the new state.
        disposables.clear()
        getLoadCollectionRequest()
            .map {
                if (it is GetExploreCollectionsInteractor.Result.Success) {
                    // Arguments are positional. The load-more button shows when more than 10 items
                    // exist, so 11 items gives true.
                    CollectionsUiModel(
                        it.partnerCollections,
                        it.collections,
                        it.customCollections,
                        false,
                        false,
                        it.totalItems > 10,
                        false
                    )
                } else {
                    // Any non-success result becomes an error-only state with empty lists.
                    CollectionsUiModel(
                        error = true
                    )
                }
            }
            .startWithItem(
                CollectionsUiModel(
                    loading = true
                )
            )
            .subscribe({
                updateState(it)
            }, { Timber.tag("loadCollections").e(it) }).addTo(disposables)
    }

    fun onLoadMore() {
        if (!canLoadMore) return
        // Needs a state from a prior load; these lists are captured now, and the new page is
        // appended to them.
        val currentCollections = uiStateLiveData.value?.collections
            ?: throw IllegalStateException("Can't load more data without current results.")
        val currentCustomCollections = uiStateLiveData.value?.customCollections
            ?: throw IllegalStateException("Can't load more data without current results.")
        getLoadCollectionRequest()
            .subscribe { result ->
                if (result is GetExploreCollectionsInteractor.Result.Success) {
                    // Only the new page is sorted with featured entries first; earlier items keep
                    // their order.
                    val collections = currentCollections + result.collections.sortedByDescending { it.isFeatured }
                    val customCollections = currentCustomCollections + result.customCollections
                    // doOnNext has already advanced currentPage. With 3 total pages, loading page
                    // 2 makes it 3 and the indicator shows; page 3 makes it 4 and the indicator
                    // hides. Non-success results change nothing.
                    uiStateLiveData.value = uiStateLiveData.value!!.copy(
                        collections = collections,
                        customCollections = customCollections,
                        loading = false,
                        error = false,
                        showLoadMoreButton = false,
                        showMoreDataAvailableIndicator = result.totalPages >= currentPage
                    )
                }
            }.addTo(disposables)
    }

    fun viewAllCollectionsClicked() {
        // Set before onLoadMore so its canLoadMore guard can pass.
        showAllCollection = true
        onLoadMore()
        logViewAllCollectionClickEvent()
    }

    private fun logViewAllCollectionClickEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.CATALOG_VIEW_ALL_COLLECTIONS,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to Source.CATALOG_LC.value
            )
        )
    }

    private fun getLoadCollectionRequest(): Observable<GetExploreCollectionsInteractor.Result> {
        val request =
            when {
                // Custom collections take priority over the age filter, and the age filter over
                // the plain listing.
                loadCustomCollections() -> {
                    getExploreCollections.getCustomCollections(page = currentPage)
                }
                babyAgeRange != null -> {
                    getExploreCollections.getCollectionsByBabyAgeRange(
                        page = currentPage,
                        monthsMin = babyAgeRange!!.minAge,
                        monthsMax = babyAgeRange!!.maxAge
                    )
                }
                else -> {
                    getExploreCollections.getCollections(page = currentPage)
                }
            }
        return request
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .toObservable()
            .doOnSubscribe {
                // Paired with doFinally, so the flag covers the whole request, including errors
                // and disposal.
                setPageIsCurrentlyLoading(true)
            }
            .doOnNext { result ->
                if (result is GetExploreCollectionsInteractor.Result.Success) {
                    // Only a success advances the page, so a failed page is requested again next
                    // time.
                    setTotalPages(result.totalPages)
                    currentPage++
                }
            }
            .doFinally { setPageIsCurrentlyLoading(false) }
    }

    private fun loadCustomCollections(): Boolean =
        collectionsType == CollectionsType.EDUCATORS_COLLECTIONS

    private fun updateState(uiModel: CollectionsUiModel) {
        uiStateLiveData.value = uiModel
    }

    /**
     * Stops pending requests so no result reaches the state after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
