/*
 * Loads a tracker's check history page by page, either for all checks or for one category. Each
 * page arrives as lists grouped under date header strings and is merged into the history kept in
 * `uiModel`. The merged history is re-sorted newest first, and each change is published through
 * `state`. A reset clears the paging fields and cancels the page request in flight before a new
 * first page is requested. Locally added or deleted tracks are merged into the same history
 * without fetching again.
 */
package com.cyvafen.babytracker.trackerhome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.babytracker.BabyTackerRepository
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.getCurrentTimeValueFromDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * Repository calls run on `ioDispatcher`. Successful page results and all state emissions are
 * switched to `mainDispatcher`.
 */
class TrackHomeViewModel(
    private val trackerRepository: BabyTackerRepository,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Keeps the pagination state (totalPages, currentPage, loading flag, category filter)
     * together with the grouped historical list shown in the ui.
     */
    var uiModel = HistoricalUiModel()

    /** The page request in flight; a reset cancels it so its page is not merged into the new list. */
    private var pageJob: Job? = null

    private val _state = MutableStateFlow<TrackHomeState>(TrackHomeState.Loading(false))
    val state: StateFlow<TrackHomeState> = _state.asStateFlow()

    /**
     * A reset sets both `currentPage` and `totalPages` to 1, so the first page is always allowed.
     * After page 1 of 3 succeeds, `currentPage` becomes 2 and loading continues until it reaches
     * 4.
     */
    val canLoadMore get() = !uiModel.pageIsCurrentlyLoading && uiModel.currentPage <= uiModel.totalPages

    /**
     * The same pattern is passed to the repository to build the grouping keys and is used in
     * `updateListsAndUi` to parse those keys back for sorting, so the two uses must stay
     * identical.
     */
    private val headerFormat get() = "dd MM yyyy"

    /**
     * Mode 2 passes the new map as the base, so the new track comes before any tracks already
     * stored under the same date key.
     */
    fun addNewTrackToUi(newTrack: TrackResponse) {
        val date = convertToDate(newTrack.displayedAt)
        updateListsAndUi(
            2,
            mapOf(
                date.getCurrentTimeValueFromDate(headerFormat) to listOf(newTrack),
            )
        )
    }

    /**
     * This works apart from the paged history. On success it emits `ShowLatestCheck`. A thrown
     * error or a failed result only clears the loading flag.
     */
    fun getLatestChecks() {
        updateState(TrackHomeState.Loading(true))
        viewModelScope.launch(ioDispatcher) {
            trackerRepository.getLatestCheck().catch {
                updateState(TrackHomeState.Loading(false))
                Timber.tag("getLatestCheck").e(it)
            }.collect { response ->
                response.onSuccess {
                    updateState(TrackHomeState.ShowLatestCheck(it))
                    Timber.tag("getLatestCheck").i("Success")
                }
                response.onFailure {
                    updateState(TrackHomeState.Loading(false))
                    Timber.tag("getLatestCheck").e(it)
                }
            }
        }
    }

    fun validateOnLoadMore() {
        // A `categoryId` of 0 means no category filter; `resetUiModel` restores that value.
        if (uiModel.categoryId == 0) getAllChecks() else getChecksByCategory(uiModel.categoryId)
    }

    /*
       uiModel.pageIsCurrentlyLoading prevents starting another load while a page is being fetched
    */
    fun getChecksByCategory(categoryId: Int, reset: Boolean = false) {
        if (reset) resetUiModel()
        // This runs after the optional reset, so a reset call always gets past this check unless
        // loading is blocked again.
        if (!canLoadMore) return
        uiModel.categoryId = categoryId
        uiModel.pageIsCurrentlyLoading = true
        updateState(TrackHomeState.Loading(true))
        pageJob = viewModelScope.launch(ioDispatcher) {
            // The request reads `currentPage` when the job starts. `currentPage` is only advanced
            // after a successful response, so a failed page is requested again on the next load.
            trackerRepository.getChecksByCategory(
                uiModel.categoryId, uiModel.currentPage, headerFormat, userPrefsV2.getLanguage()
            ).catch {
                uiModel.pageIsCurrentlyLoading = false
                updateState(TrackHomeState.Loading(false))
                Timber.tag("getCheckByCategory").e(it)
            }.collect { response ->
                response.onSuccess { historical ->
                    withContext(mainDispatcher) {
                        uiModel.apply {
                            totalPages = historical.totalPages
                            currentPage += 1
                            pageIsCurrentlyLoading = false
                        }
                        // `categoryId` is passed here so that an empty result can show a
                        // placeholder for that category.
                        updateListsAndUi(1, historical.list, categoryId = categoryId)
                    }
                    Timber.tag("getCheckByCategory").i("Success")
                }
                response.onFailure {
                    uiModel.pageIsCurrentlyLoading = false
                    updateState(TrackHomeState.Loading(false))
                    Timber.tag("getCheckByCategory").e(it)
                }
            }
        }
    }

    fun getAllChecks(reset: Boolean = false) {
        if (reset) resetUiModel()
        if (!canLoadMore) return
        uiModel.pageIsCurrentlyLoading = true
        updateState(TrackHomeState.Loading(true))
        pageJob = viewModelScope.launch(ioDispatcher) {
            trackerRepository.getAllChecks(
                uiModel.currentPage, headerFormat, userPrefsV2.getLanguage()
            ).catch {
                uiModel.pageIsCurrentlyLoading = false
                updateState(TrackHomeState.Loading(false))
                Timber.tag("getAllChecks").e(it)
            }.collect { response ->
                response.onSuccess { historical ->
                    withContext(mainDispatcher) {
                        uiModel.apply {
                            totalPages = historical.totalPages
                            currentPage += 1
                            pageIsCurrentlyLoading = false
                        }
                        // Here `categoryId` is left null, so an empty result emits the placeholder
                        // with null.
                        updateListsAndUi(1, historical.list)
                    }
                    Timber.tag("getAllChecks").i("Success")
                }
                response.onFailure {
                    uiModel.pageIsCurrentlyLoading = false
                    updateState(TrackHomeState.Loading(false))
                    Timber.tag("getAllChecks").e(it)
                }
            }
        }
    }

    /**
     * Copies `currentList`, then appends each list from `newList` after any list under the same
     * key. Keys found only in `newList` are added as they are. A key equal to `excludeKey` is
     * skipped from `newList` only. For example, merging {K:[a]} with {K:[b], J:[c]} gives
     * {K:[a,b], J:[c]}.
     */
    private fun <T> mergeMaps(
        currentList: Map<String, List<T>>,
        newList: Map<String, List<T>>,
        excludeKey: String = ""
    ): Map<String, List<T>> {
        val mergedMap = mutableMapOf<String, List<T>>()
        mergedMap.putAll(currentList)
        newList.forEach { (key, value) ->
            if (key != excludeKey) {
                val existingList = currentList[key]
                val updatedList = if (existingList != null) {
                    existingList + value
                } else {
                    value
                }
                mergedMap[key] = updatedList
            }
        }
        return mergedMap
    }

    /**
     * If the key is null or has no stored list, nothing is removed and the next page of all checks
     * is requested instead.
     */
    fun deleteTrack(trackId: Int, key: String?) {
        if (key != null) {
            val list = uiModel.historicalList[key]
            if (!list.isNullOrEmpty()) {
                val mutableList = list.toMutableList()
                val track = mutableList.find { it.id == trackId }
                track?.let {
                    mutableList.remove(it)
                }
                // Mode 3 uses the edited list as the base and excludes this key from the stored
                // history. Deleting a from K:[a,b] therefore leaves K:[b]. Deleting the last item
                // passes an empty map, which drops K entirely.
                updateListsAndUi(3, if (mutableList.isEmpty()) emptyMap() else mapOf(key to mutableList.toList()), removeDateEmpty = key)
            } else {
                getAllChecks()
            }
        } else getAllChecks()
    }

    /*
       Update both the uiModel historical list response and the ui state
       mode = 1 -> Append the most recently fetched list, to the end of the already existing uiModel historicalList in order
       mode = 2 -> Insert in the header of the uiModel historicalList the most recently added TrackResponse + the based list uiModel historicalList
       to display the new track
       mode = 3 -> Remove the particulate deleted TrackResponse from the uiModel historicalList (exclude the key added)
    */
    private fun updateListsAndUi(
        mode: Int,
        map: Map<String, List<TrackResponse>>,
        removeDateEmpty: String = "",
        categoryId: Int? = null
    ) {
        val mergedList = when (mode) {
            1 -> mergeMaps(uiModel.historicalList, map)
            // The argument order is swapped compared with mode 1, so the given map's items come
            // first under any shared key.
            2 -> mergeMaps(map, uiModel.historicalList)
            3 -> mergeMaps(map, uiModel.historicalList, removeDateEmpty)
            else -> mergeMaps(uiModel.historicalList, map)
        }
        // Keys are compared as dates parsed with the user's language and reversed, so the newest
        // date comes first. Equal parsed dates count as the same key in the sorted map.
        uiModel.historicalList =
            mergedList.toSortedMap(compareBy<String> { convertToDate(it, headerFormat, userPrefsV2.getLanguage()) }.reversed())
        if (uiModel.historicalList.isNotEmpty()) {
            updateState(TrackHomeState.ShowAllChecks(uiModel.historicalList))
        } else {
            updateState(TrackHomeState.ShowEmptyPlaceHolder(categoryId))
        }
    }

    private fun resetUiModel() {
        // Cancelling first stops a request started before the reset from merging its page into the
        // cleared list.
        pageJob?.cancel()
        uiModel.apply {
            currentPage = 1
            totalPages = 1
            pageIsCurrentlyLoading = false
            historicalList = emptyMap()
            categoryId = 0
        }
    }

    /**
     * Each emission is launched as its own coroutine on `mainDispatcher`, so this call returns
     * without waiting for the value to reach `_state`.
     */
    private fun updateState(state: TrackHomeState): Job = viewModelScope.launch(mainDispatcher) {
        _state.emit(state)
    }

    companion object
}
