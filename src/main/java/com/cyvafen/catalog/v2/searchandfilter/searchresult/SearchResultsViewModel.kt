/*
 * Runs a paged search over either catalog activities or catalog classes and publishes the result
 * as UiState, with one-off navigation effects on a separate flow. Setting tabType starts a fresh
 * search, and loadMore asks for the next page. loadData resets or keeps the paging fields, then
 * collects one repository flow on ioDispatcher and merges each page into the existing results.
 * Every repository query is built from uiState.filters, which removeQuery can shrink. All
 * published state goes through updateState on mainDispatcher. A subscription to the
 * remaining-vidas count resets and reloads the search when the count reaches zero; that
 * subscription is disposed in onCleared.
 */
package com.cyvafen.catalog.v2.searchandfilter.searchresult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.CatalogContentType
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.catalog.v2.searchandfilter.searchresult.state.UiState
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.enums.ActivityType
import com.cyvafen.model.common.ClassContentType
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.mergeLists
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The disposable is shared with the vidas subscription in init and is cleared in onCleared, so it
 * must not be cleared earlier by anyone else.
 */
class SearchResultsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val catalogActivitiesRepository: CatalogActivitiesRepository,
    private val catalogClassesRepository: CatalogClassesRepository,
    private val disposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore,
) : ViewModel() {
    /**
     * Log tags for Timber, one for each repository, used by both the catch blocks and the
     * onFailure handlers.
     */
    companion object {
        private const val TAG_SEARCH_CONTENT_ACTIVITIES = "searchContentActivities"
        private const val TAG_SEARCH_CONTENT_CLASSES = "searchContentClasses"
    }

    /**
     * Any non-null assignment restarts the search from page 1, even when the same tab is set
     * again. Setting null stores the value without loading. loadData sends every value other than
     * Activities, null included, to the classes repository.
     */
    var tabType: CatalogContentType? = null
        set(value) {
            field = value
            if (value != null) loadData(isNewSearch = true)
        }

    /**
     * Working copy that the query helpers read synchronously. It also seeds _state at
     * construction.
     */
    var uiState = UiState(isLoading = true)

    /**
     * Created with no replay, so an effect emitted while nothing collects is dropped rather than
     * queued.
     */
    private val _effect = MutableSharedFlow<UserTypeEffect>()
    val effect: SharedFlow<UserTypeEffect> get() = _effect.asSharedFlow()
    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        // When the count reaches 0, the state is reset and the pager is told to reset. loadData
        // then runs with isNewSearch false, so the request uses whatever page and results reset()
        // left.
        vidasStore.remainingVidasChanges()
            .subscribe { vidas ->
                if (vidas == 0) {
                    uiState = uiState.reset()
                    postEffect(UserTypeEffect.ResetPagerCount)
                    updateState(uiState)
                    loadData()
                }
            }
            .addTo(disposable)
    }

    /**
     * With isNewSearch set to true, the request starts from empty results, page 1 and 1 total
     * page. Example: the first call requests page 1; on success the page becomes 2 and totalPages
     * takes the value from the response. A later loadMore then requests page 2 and appends its
     * items.
     */
    private fun loadData(isNewSearch: Boolean = false) {
        val searchResults = if (isNewSearch) {
            emptyList()
        } else {
            uiState.searchResults
        }
        val currentPageNumber = if (isNewSearch) {
            1
        } else {
            uiState.currentPageNumber
        }
        val totalPages = if (isNewSearch) {
            1
        } else {
            uiState.totalPages
        }
        uiState = uiState.copy(
            searchResults = searchResults,
            currentPageNumber = currentPageNumber,
            totalPages = totalPages
        )
        updateState(uiState)
        // The request reads uiState when this coroutine runs, so it sees the paging values
        // assigned just above.
        viewModelScope.launch(ioDispatcher) {
            if (tabType == CatalogContentType.Activities) {
                searchActivitiesRequest().collect {
                    // On failure, the results and the page number stay as they were, so the next
                    // loadMore asks for the same page again.
                    val newState = it.fold(
                        onSuccess = { result ->
                            uiState.copy(
                                searchResults = mergeLists(uiState.searchResults, result.first),
                                isLoading = false,
                                currentPageNumber = uiState.currentPageNumber + 1,
                                totalPages = result.second
                            )
                        },
                        onFailure = { throwable ->
                            Timber.tag(TAG_SEARCH_CONTENT_ACTIVITIES).e(throwable)
                            uiState.copy(isLoading = false)
                        },
                    )
                    updateState(newState)
                }
            } else {
                // Same merge and paging rules as the activities branch, written with onSuccess and
                // onFailure instead of fold.
                searchClassesRequest().collect {
                    it
                        .onSuccess { value ->
                            updateState(
                                uiState.copy(
                                    searchResults = mergeLists(uiState.searchResults, value.first),
                                    isLoading = false,
                                    currentPageNumber = uiState.currentPageNumber + 1,
                                    totalPages = value.second
                                )
                            )
                        }
                        .onFailure { throwable: Throwable ->
                            Timber.tag(TAG_SEARCH_CONTENT_CLASSES).e(throwable)
                            updateState(uiState.copy(isLoading = false))
                        }
                }
            }
        }
    }

    /**
     * Classes are searched by text, age ranges, content types and page, with no area, collection
     * or activity-type filters. The catch block logs the error and clears loading but emits
     * nothing, so the collect in loadData just finishes.
     */
    private fun searchClassesRequest(): Flow<Result<Pair<List<BaseActivity>, Int>>> {
        val searchText = getSearchText()
        val contentTypeIds = getContentTypeIds()
        return catalogClassesRepository.searchContent(
            searchText,
            getAgeRanges(),
            contentTypeIds,
            uiState.currentPageNumber
        ).catch {
            Timber.tag(TAG_SEARCH_CONTENT_CLASSES).e(it)
            updateState(uiState.copy(isLoading = false))
        }
    }

    /**
     * Passes six query values plus the page, in the order the activities repository takes them.
     * Errors thrown by the flow are handled as in searchClassesRequest.
     */
    private fun searchActivitiesRequest(): Flow<Result<Pair<List<BaseActivity>, Int>>> {
        return catalogActivitiesRepository.searchContent(
            getSearchText(),
            getAreaIds(),
            getAgeRanges(),
            getPrenatalCollectionsIds(),
            getTypeOfContent(),
            uiState.currentPageNumber
        ).catch {
            Timber.tag(TAG_SEARCH_CONTENT_ACTIVITIES).e(it)
            updateState(uiState.copy(isLoading = false))
        }
    }

    /**
     * uiState changes only when this launched coroutine runs, not when updateState returns.
     * Because StateFlow compares values for equality, emitting an equal state does not notify
     * collectors again.
     */
    internal fun updateState(state: UiState) {
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.emit(uiState)
        }
    }

    /**
     * Two queries match when they are of the same subtype with the same data id, or, for Query,
     * the same text. All matching entries are removed. If the last filter goes, no new search
     * starts and the earlier results stay shown.
     */
    fun removeQuery(query: SearchQuery) {
        val queriesToRemove = uiState.filters.filter {
            when (it) {
                is SearchQuery.AgeFilter -> query is SearchQuery.AgeFilter && query.data.id == it.data.id
                is SearchQuery.AreaFilter -> query is SearchQuery.AreaFilter && query.data.id == it.data.id
                is SearchQuery.ClassContentTypeFilter -> query is SearchQuery.ClassContentTypeFilter && query.data.id == it.data.id
                is SearchQuery.ActivityContentTypeFilter -> query is SearchQuery.ActivityContentTypeFilter && query.data.id == it.data.id
                is SearchQuery.PrenatalAgeFilter -> query is SearchQuery.PrenatalAgeFilter && query.data.id == it.data.id
                is SearchQuery.Query -> query is SearchQuery.Query && query.query == it.query
                is SearchQuery.PrenatalCollectionFilter -> query is SearchQuery.PrenatalCollectionFilter && query.data.id == it.data.id
            }
        }
        // uiState is assigned directly, not only through updateState, so the get*Ids
        // helpers read the reduced filters synchronously when loadData builds the next request.
        uiState = uiState.copy(filters = uiState.filters - queriesToRemove.toSet())
        updateState(uiState)
        if (uiState.filters.isNotEmpty()) {
            loadData(isNewSearch = true)
        }
    }

    /**
     * Takes the text of the first Query filter only, and orEmpty turns a missing one into an empty
     * string.
     */
    private fun getSearchText() = uiState.filters.firstOrNull { it is SearchQuery.Query }
        ?.let { it as SearchQuery.Query }
        ?.query.orEmpty()

    /**
     * Ids are sorted before joining, so the order in which filters were added does not change the
     * request. Example: ids 5 and 2 give "2,5". With no filters of this type the result is an
     * empty string.
     */
    private fun getAgeRanges() = uiState.filters.filterIsInstance<SearchQuery.AgeFilter>()
        .sortedBy { it.data.id }
        .map { it.data.id }
        .joinToString(separator = ",")

    /**
     * Same sorted, comma-joined form as getAgeRanges, built from area filters.
     */
    private fun getAreaIds() = uiState.filters.filterIsInstance<SearchQuery.AreaFilter>()
        .sortedBy { it.data.id }
        .map { it.data.id }
        .joinToString(separator = ",")

    private fun getContentTypeIds(): String {
        val ids = uiState.filters.filterIsInstance<SearchQuery.ClassContentTypeFilter>()
            .sortedBy { it.data.id }
            .map { it.data.id }
            .joinToString(separator = ",")
        // When no class content type is selected, the request falls back to on-demand classes and
        // articles together.
        if (ids.isEmpty()) return "${ClassContentType.ON_DEMAND_CLASSES.id},${ClassContentType.ARTICLES.id}"
        return ids
    }

    /**
     * Same sorted, comma-joined form as getAgeRanges, built from prenatal collection filters.
     */
    private fun getPrenatalCollectionsIds() =
        uiState.filters.filterIsInstance<SearchQuery.PrenatalCollectionFilter>()
            .sortedBy { it.data.id }
            .map { it.data.id }
            .joinToString(separator = ",")

    /**
     * Same sorted, comma-joined form as getAgeRanges, built from activity content-type filters.
     */
    private fun getTypeOfContent() =
        uiState.filters.filterIsInstance<SearchQuery.ActivityContentTypeFilter>()
            .sortedBy { it.data.id }
            .map { it.data.id }
            .joinToString(separator = ",")

    /**
     * Keeps the current results and page, so each accepted call appends the next page. Calls made
     * while canLoadMore() is false do nothing.
     */
    fun loadMore() {
        if (uiState.canLoadMore()) loadData(isNewSearch = false)
    }

    /**
     * The paywall effect is posted when the item is locked, or when a play-premium user opens
     * anything that is not an Activity. Otherwise the item is opened.
     */
    fun handleLockActivity(activity: BaseActivity, isArticle: Boolean = false) {
        when {
            (userExperienceHelper.isPlayPremiumUser && activity.activityType != ActivityType.Activity) || activity.isLocked -> postEffect(
                UserTypeEffect.OnLoadPP()
            )

            else -> postEffect(
                UserTypeEffect.OnLoadActivity(
                    activity = when {
                        // When isArticle is true, the caller must pass a BaseActivity.Class, or
                        // this cast throws.
                        isArticle -> activity as BaseActivity.Class
                        else -> activity
                    }
                )
            )
        }
    }

    /**
     * The paywall is shown only when the user is not premium and the article is not unlocked.
     */
    fun handleLockArticle(article: BaseActivity.PlanArticle) {
        when {
            !userExperienceHelper.isPremiumUser && !article.isUnlock -> postEffect(UserTypeEffect.OnLoadPP())
            else -> postEffect(UserTypeEffect.OnLoadArticle(article))
        }
    }

    /**
     * Effects are emitted on mainDispatcher inside viewModelScope, so any effect still pending
     * when the ViewModel is cleared is cancelled.
     */
    private fun postEffect(effect: UserTypeEffect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * Clearing the disposable ends the vidas subscription. The coroutines in viewModelScope are
     * cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
