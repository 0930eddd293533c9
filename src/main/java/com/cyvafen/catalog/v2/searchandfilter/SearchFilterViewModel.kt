/*
 * Drives a search-and-filter screen by keeping a working UiState, publishing it through a
 * StateFlow, and sending one-shot navigation effects through a SharedFlow. User actions such as
 * typing, toggling filters, clearing and removing chips rewrite uiState and push it through
 * updateState. search, removeQuery and loadMore call loadData, which requests the page at
 * currentPageNumber and appends the results. Two Rx subscriptions started in init react to the
 * remaining-vidas count reaching zero and to content tag changes, and both are cleared in
 * onCleared. Filter option lists are loaded once, at construction.
 */
package com.cyvafen.catalog.v2.searchandfilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.toAgeFilterList
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.toAreaFilterList
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.toContentTypeFilterList
import com.cyvafen.catalog.v2.searchandfilter.state.UiState
import com.cyvafen.catalog.v2.utils.handleDoneTag
import com.cyvafen.catalog.v2.utils.handleFavoriteTag
import com.cyvafen.catalog.v2.utils.handleViewedTag
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.enums.ActivityType
import com.cyvafen.model.common.ActivityContentType
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.mergeLists
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class SearchFilterViewModel(
    private val repository: SearchRepository,
    private val vidasStore: IVidasStore,
    private val disposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val catalogActivitiesRepository: CatalogActivitiesRepository,
    private val eventLogger: IEventLogger,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
) : ViewModel() {

    /**
     * Working copy that actions read and rewrite synchronously. updateState assigns it again
     * inside a launched coroutine, so after a call such as updateState(uiState.copy(...)) this
     * field holds the old value until that coroutine runs.
     */
    var uiState: UiState = UiState()
    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Has no replay and no buffer, so an effect emitted while nothing collects is dropped rather
     * than queued.
     */
    private val _effect = MutableSharedFlow<UserTypeEffect>()
    val effect: SharedFlow<UserTypeEffect>
        get() = _effect.asSharedFlow()

    init {
        // Fires only when the remaining count reaches 0. It resets the state, tells the UI to
        // reset its pager, clears paging back to page 1 with no results, and then requests data
        // again.
        vidasStore.remainingVidasChanges()
            .subscribe {
                if (it == 0) {
                    uiState = uiState.reset()
                    postEffect(UserTypeEffect.ResetPagerCount)
                    updateState(
                        uiState.copy(
                            currentPageNumber = 1,
                            totalPages = 1,
                            searchResults = emptyList()
                        )
                    )
                    loadData()
                }
            }
            .addTo(disposable)

        // Each tag event maps every loaded result through the handler for that tag type, using the
        // tag's id. Any other tag type leaves the item unchanged, so the list keeps its length and
        // order.
        updateContentTagsEventBus.consume()
            .subscribe { tagType ->
                val searchResultsUpdated = uiState.searchResults.map { content ->
                    when (tagType) {
                        is TagType.Viewed -> handleViewedTag(content, tagType.id)
                        is TagType.Done -> handleDoneTag(content, tagType.id)
                        is TagType.Favorite -> handleFavoriteTag(
                            content,
                            tagType.id,
                            tagType.isFavorite
                        )
                        else -> content
                    }
                }
                updateState(
                    uiState.copy(
                        searchResults = searchResultsUpdated
                    )
                )
            }
            .addTo(disposable)

        // Filters are fetched only when the initial state's filter lists are empty.
        loadFilters()
    }

    /**
     * && binds tighter than ||, so the paywall effect is posted when a play-premium user opens
     * anything other than ActivityType.Activity, or when the activity is locked for any user. With
     * isClass = true the activity must really be a BaseActivity.Class, or the cast throws
     * ClassCastException.
     */
    fun handleLockActivity(activity: BaseActivity, isClass: Boolean = false) {
        if (userExperienceHelper.isPlayPremiumUser && (activity.activityType != ActivityType.Activity) || activity.isLocked) {
            postEffect(UserTypeEffect.OnLoadPP())
        } else {
            postEffect(UserTypeEffect.OnLoadActivity(if (isClass) activity as BaseActivity.Class else activity))
        }
    }

    /**
     * Opens the article for premium users or for unlocked articles, and otherwise posts the
     * paywall effect.
     */
    fun handleLockArticle(article: BaseActivity.PlanArticle) {
        if (!userExperienceHelper.isPremiumUser && !article.isUnlock()) {
            postEffect(UserTypeEffect.OnLoadPP())
        } else {
            postEffect(UserTypeEffect.OnLoadArticle(article))
        }
    }

    /**
     * Removes one chip and restarts paging. Removing the text query also clears the query string.
     * Example: removing Query "lego" while one AgeFilter remains gives query "" and isValidSearch
     * true, and then reloads.
     */
    fun removeQuery(query: SearchQuery) {
        val queries = uiState.selectedFilters.toMutableList()
        queries.remove(query)
        uiState = uiState.copy(
            query = if (query is SearchQuery.Query) "" else uiState.query,
            selectedFilters = queries,
            isValidSearch = (query !is SearchQuery.Query && uiState.query.isNotEmpty()) || queries.isNotEmpty(),
            canShowAreaFilters = canShowAreaFilters(queries),
            totalPages = 1,
            currentPageNumber = 1,
            isLoading = true,
            searchResults = emptyList()
        )
        updateState(uiState)
        // Reads the already-updated uiState, so this checks what remains after the removal. With
        // nothing left, the UI is told the tags are empty instead of a request being made.
        if (queries.isEmpty() && uiState.query.isEmpty()) {
            postEffect(UserTypeEffect.OnEmptyTags)
        } else {
            loadData()
        }
    }

    /**
     * Leaves page number and existing results as they are. resetSearchState is what clears them,
     * so a fresh search needs that call first.
     */
    fun search() {
        uiState = uiState.copy(
            isLoading = true
        )
        updateState(uiState)
        logSearchParamsEvent()
        loadData()
    }

    /**
     * Clears selection and text and shows area filters again, because no content type remains
     * selected. Results and paging are left as they are, and nothing is loaded.
     */
    fun clearAllFilters() {
        uiState = uiState.copy(
            isValidSearch = false,
            canShowAreaFilters = true,
            selectedFilters = emptyList(),
            query = ""
        )
        updateState(uiState)
    }

    fun resetSearchState() {
        uiState = uiState.copy(
            isLoading = true,
            currentPageNumber = 1,
            totalPages = 1,
            searchResults = emptyList()
        )
        updateState(uiState)
    }

    /**
     * Toggles by equality: adding a filter that is already selected removes it.
     */
    fun updateFilter(newFilter: SearchQuery) {
        val queries = uiState.selectedFilters.toMutableList()
        if (queries.contains(newFilter)) {
            queries.remove(newFilter)
        } else {
            queries.add(newFilter)
        }

        Timber.tag("FILTERS_DATA").v(queries.toString())

        val isAreaVisible =
            canShowAreaFilters(queries)

        // Prunes the mutable list in place before it is stored, so area filters never stay
        // selected while they are hidden.
        removedUnusedFilters(isAreaVisible, queries)

        uiState = uiState.copy(
            selectedFilters = queries,
            isValidSearch = uiState.query.isNotEmpty() || queries.isNotEmpty(),
            canShowAreaFilters = isAreaVisible
        )
        updateState(uiState)
    }

    /**
     * Loads the next page only when UiState.canLoadMore allows it. The page number is advanced in
     * loadData on success.
     */
    fun loadMore() {
        if (uiState.canLoadMore()) {
            loadData()
        }
    }

    fun updateQuery(query: String) {
        uiState = uiState.copy(
            query = query,
            isValidSearch = query.isNotEmpty() || uiState.selectedFilters.isNotEmpty()
        )
        updateState(uiState)
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    /**
     * Launched on mainDispatcher, so callers never suspend.
     */
    private fun postEffect(effect: UserTypeEffect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * Area filters are visible when no content type is selected, or when ACTIVITIES or SLIDESHOWS
     * is among the selected types. Example: selecting only a different type hides them.
     */
    private fun canShowAreaFilters(queries: List<SearchQuery>): Boolean {
        val contentFilters =
            queries.filterIsInstance<SearchQuery.ContentTypeFilter>()
        return contentFilters.isEmpty() || contentFilters.contains(
            SearchQuery.ContentTypeFilter(
                ActivityContentType.ACTIVITIES,
            ),
        ) || contentFilters.contains(
            SearchQuery.ContentTypeFilter(
                ActivityContentType.SLIDESHOWS,
            ),
        )
    }

    private fun removedUnusedFilters(
        isAreaVisible: Boolean,
        queries: MutableList<SearchQuery>,
    ) {
        // Drops every AreaFilter once areas are hidden, whatever area was chosen.
        if (!isAreaVisible) queries.removeAll { it is SearchQuery.AreaFilter }
    }

    /**
     * Each emitted Result is folded into a new state. On success, totalPages is taken from the
     * response, the page counter advances by one, and the items are merged into the existing
     * results. On failure, only loading stops, so the same page is requested again next time.
     */
    private fun loadData() {
        viewModelScope.launch(mainDispatcher) {
            searchActivitiesRequest().collect { res ->
                val newState = res.fold(
                    onSuccess = { (items, total) ->
                        uiState.copy(
                            totalPages = total,
                            currentPageNumber = uiState.currentPageNumber + 1,
                            searchResults = mergeLists(
                                uiState.searchResults, items,
                            ),
                            isLoading = false
                        )
                    },
                    onFailure = {
                        Timber.tag("searchContentActivities")
                            .e(it)
                        uiState.copy(
                            isLoading = false
                        )
                    },
                )
                updateState(newState)
            }
        }
    }

    /**
     * Parameters are read from uiState at call time, including the page to fetch. catch handles
     * exceptions thrown by the flow itself rather than Result failures: it logs them and stops
     * loading, and the flow then completes without emitting.
     */
    private fun searchActivitiesRequest(): Flow<Result<Pair<List<BaseActivity>, Int>>> {
        return catalogActivitiesRepository.searchContent(
            getSearchText(),
            getAreaIds(),
            getAgeRanges(),
            typeOfContent = getTypeOfContent(),
            page = uiState.currentPageNumber,
        ).flowOn(ioDispatcher).catch {
            Timber.tag("searchContentActivities").e(it)
            updateState(
                uiState.copy(
                    isLoading = false
                )
            )
        }
    }

    private fun logSearchParamsEvent() {
        // Sent to both Mixpanel and Firebase in one call.
        eventLogger.logEvent(
            event = AnalyticEvent.SEARCH,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.AREA to getSelectedAreaFiltersForEventParams(),
                EventParam.AGE_RANGE to getSelectedAgeRangeFiltersForEventParams(),
                EventParam.CONTENT_TYPE to getSelectedContentTypeFiltersForEventParams(),
            ),
        )
    }

    /**
     * These three helpers convert the full filter lists held in state (areasFilters,
     * ageRangesFilters, contentTypesFilters) into strings.
     */
    private fun getSelectedAreaFiltersForEventParams(): List<String> {
        return uiState.areasFilters.toAreaFilterList()
    }

    private fun getSelectedAgeRangeFiltersForEventParams(): List<String> {
        return uiState.ageRangesFilters.toAgeFilterList()
    }

    private fun getSelectedContentTypeFiltersForEventParams(): List<String> {
        return uiState.contentTypesFilters.toContentTypeFilterList()
    }

    /**
     * An empty query is sent as null.
     */
    private fun getSearchText(): String? {
        val text = uiState.query
        return if (text.isEmpty()) null else text
    }

    /**
     * Ids are sorted and comma-joined. Example: selected ranges with ids 3 and 1 give "1,3".
     */
    private fun getAgeRanges(): String {
        return uiState.selectedFilters.filterIsInstance<SearchQuery.AgeFilter>()
            .sortedBy { it.range.id }
            .map { it.range.id }
            .joinToString(",")
    }

    /**
     * Built the same way as age ranges, from the selected AreaFilter ids.
     */
    private fun getAreaIds(): String {
        return uiState.selectedFilters.filterIsInstance<SearchQuery.AreaFilter>()
            .sortedBy { it.data.id }
            .map { it.data.id }
            .joinToString(",")
    }

    // With no content type selected, every type is requested
    private fun getTypeOfContent(): String {
        // Selected type ids are sorted before joining, so the request string does not depend on
        // selection order.
        return uiState.selectedFilters.filterIsInstance<SearchQuery.ContentTypeFilter>()
            .sortedBy { it.type.id }
            .map { it.type.id }
            .let { if (it.isEmpty()) ActivityContentType.allTypes() else it }
            .joinToString(",")
    }

    /**
     * Each emission replaces all three option lists and clears the current selection.
     */
    private fun loadFilters() {
        if (uiState.isFiltersListEmpty()) {
            viewModelScope.launch(mainDispatcher) {
                repository.loadSearchFilters()
                    .flowOn(ioDispatcher)
                    .collect { (ageFilters, areaFilters, contentTypeFilters) ->
                        updateState(
                            uiState.copy(
                                ageRangesFilters = ageFilters,
                                areasFilters = areaFilters,
                                contentTypesFilters = contentTypeFilters,
                                selectedFilters = emptyList()
                            )
                        )
                    }
            }
        }
    }

    /**
     * The assignment and emit run together on mainDispatcher. Emitting to a MutableStateFlow does
     * not suspend, and a state equal to the current one is not delivered to collectors again.
     */
    private fun updateState(state: UiState){
        viewModelScope.launch(mainDispatcher) {
            this@SearchFilterViewModel.uiState = state
            _state.emit(uiState)
        }
    }
}
