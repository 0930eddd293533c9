/*
 * Loads the age ranges once, at creation, picks the range that fits the baby, then loads subject
 * collections for the chosen range one page at a time. All state lives in uiState. Every result
 * goes through updateState, which writes uiState and emits it from mainDispatcher. A range change
 * cancels the running results job and starts again from page 1, while loadMore reuses the stored
 * range. Repository flows are collected on ioDispatcher.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.activities.browsebysubject.state.UiState
import com.cyvafen.catalog.v2.activities.model.ItemAgeViewModel
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.utilities.mergeLists
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Browse by subject: the age ranges, with the baby's own range checked, and the subject
 * collections of the checked range, a page at a time. The prenatal range (-1 to -1) lists the
 * prenatal collections.
 */
class CatalogBrowseBySubjectsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val babyPrefs: IBabyPrefs,
    private val catalogActivitiesRepository: CatalogActivitiesRepository,
) : ViewModel() {

    /**
     * Read by loadMore, the filter methods and each incoming result. Only updateState also emits
     * it to state.
     */
    var uiState: UiState = UiState()
    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()
    /**
     * The latest results job, kept so that a range change can cancel a load still in flight.
     */
    private var resultsJob: Job? = null

    init {
        loadAges()
    }

    private fun loadAges() {
        // -1 marks the prenatal age range
        val babyAgeInMonths = if (babyPrefs.isPrenatal()) -1 else catalogActivitiesRepository.loadCurrentBabyAge()

        viewModelScope.launch(ioDispatcher) {
            // A failed ages result counts as an empty list. That ends loading with no ranges and
            // no results.
            catalogActivitiesRepository.loadAges().map { it.getOrElse { emptyList() } }.collect { list ->
                val ageRange = list.firstOrNull { babyAgeInMonths >= it.minAge && babyAgeInMonths <= it.maxAge }
                    ?: list.firstOrNull()
                // Picks the range whose bounds hold the age, or else the first range. Example: age
                // 7 with ranges 0-6 and 7-12 picks 7-12, while age 30 picks 0-6. The chosen range
                // starts checked.
                val ages = list.map { ItemAgeViewModel(item = it, isChecked = MutableLiveData(ageRange?.id == it.id)) }
                if (ageRange == null) {
                    updateState(uiState.copy(ages = ages, isLoading = false))
                } else {
                    loadResults(ageRange.minAge, ageRange.maxAge, ages)
                }
            }
        }
    }

    private fun loadResults(minMonths: Int, maxMonths: Int, ages: List<ItemAgeViewModel>) {
        // The page number is read from uiState when this coroutine runs, so callers must set it
        // beforehand.
        resultsJob = viewModelScope.launch(ioDispatcher) {
            val isPrenatalAgeRange = minMonths == -1 && maxMonths == -1
            val flow = if (isPrenatalAgeRange) {
                catalogActivitiesRepository.loadPrenatalCollectionsPaginated(uiState.currentPageNumber)
            } else {
                catalogActivitiesRepository.loadCollectionsBySubjectPaginated(minMonths, maxMonths, uiState.currentPageNumber)
            }
            flow.collect { result ->
                val currentUiState = uiState
                result.onSuccess { (collections, totalPages) ->
                    // Each page is appended to the results and moves the page counter on by one.
                    updateState(
                        currentUiState.copy(
                            ages = ages,
                            results = mergeLists(currentUiState.results, collections.map { it.copy(isPrenatal = isPrenatalAgeRange) }),
                            selectedMinAgeFilter = minMonths,
                            selectedMaxAgeFilter = maxMonths,
                            currentPageNumber = currentUiState.currentPageNumber + 1,
                            totalPages = totalPages,
                            isLoading = false,
                        )
                    )
                }.onFailure { error ->
                    Timber.tag("loadCollectionsBySubject").i(error)
                    // On failure the earlier results and the page counter are kept, so a later
                    // loadMore asks for the same page again.
                    updateState(currentUiState.copy(ages = ages, isLoading = false))
                }
            }
        }
    }

    private fun updateState(newUiState: UiState) {
        // Both the write and the emit run on mainDispatcher, whatever thread the result arrived
        // on.
        viewModelScope.launch(mainDispatcher) {
            uiState = newUiState
            _state.emit(uiState)
        }
    }

    /** A new range starts again from its first page, with no earlier results. */
    fun updateSelectedAgeFilter(minMonths: Int, maxMonths: Int) {
        resultsJob?.cancel()
        // Stored without emitting. Collectors see the cleared list only when the first page's
        // updateState arrives.
        uiState = uiState.copy(
            results = emptyList(),
            selectedMinAgeFilter = minMonths,
            selectedMaxAgeFilter = maxMonths,
            currentPageNumber = 1,
            isLoading = true,
        )
        loadResults(minMonths, maxMonths, uiState.ages)
    }

    fun loadMore() {
        // Nothing is requested while canLoadMore is false.
        if (uiState.canLoadMore()) {
            uiState = uiState.copy(isLoading = true)
            loadResults(uiState.selectedMinAgeFilter, uiState.selectedMaxAgeFilter, uiState.ages)
        }
    }

    /** The loaded range that holds the age, now the checked one. */
    fun getMatchingAgeRangeForDeepLink(ageInMonths: Int): AgeRange {
        // Sets each range's checked flag through LiveData.value, which must run on the main
        // thread.
        uiState.ages.forEach { it.isChecked.value = ageInMonths >= it.item.minAge && ageInMonths <= it.item.maxAge }
        // first throws NoSuchElementException when no loaded range holds the age, and that
        // includes the time before the ages have loaded.
        return uiState.ages.first { ageInMonths >= it.item.minAge && ageInMonths <= it.item.maxAge }.item
    }
}
