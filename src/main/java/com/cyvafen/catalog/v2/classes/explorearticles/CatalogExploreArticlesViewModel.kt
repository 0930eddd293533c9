/*
 * Loads articles for a baby age range one page at a time and publishes them as a StateFlow of
 * UiState. On creation it finds the age range that holds the baby's current age and requests its
 * first page. Filter changes and loadMore both go through loadResults, which cancels any load
 * still running. The mutable uiState field is the working copy read when building requests, while
 * updateState assigns and emits it on the main dispatcher.
 */
package com.cyvafen.catalog.v2.classes.explorearticles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.activities.model.ItemAgeViewModel
import com.cyvafen.catalog.v2.classes.explorearticles.state.UiState
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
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

class CatalogExploreArticlesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    internal val catalogClassesRepository: CatalogClassesRepository,
    private val babyPrefs: IBabyPrefs,
) : ViewModel() {

    /**
     * updateSelectedAgeFilter and loadMore assign this directly without emitting, so collectors of
     * state see those changes only with the next updateState.
     */
    var uiState: UiState = UiState()
    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    private var loadResultsJob: Job? = null

    /**
     * A failed age load is turned into an empty list, so the collector below treats failure the
     * same as finding no matching range.
     */
    private val agesFlow = catalogClassesRepository.loadAges().map {
        it.getOrElse { emptyList() }
    }

    init {
        loadAges()
    }

    private fun loadAges() {
        // -1 marks the prenatal age range
        val babyAgeInMonths = when (babyPrefs.isPrenatal()) {
            true -> -1
            false -> catalogClassesRepository.loadCurrentBabyAge()
        }

        viewModelScope.launch(ioDispatcher) {
            // When no range contains the age (including -1 for prenatal), or the age load failed
            // (an empty list), loading ends with no results instead of leaving the shimmer on.
            agesFlow.collect { list ->
                val ageRange = list.firstOrNull { babyAgeInMonths >= it.minAge && babyAgeInMonths <= it.maxAge }
                    ?: return@collect updateState(uiState.copy(isLoading = false))

                // Each age is wrapped with isChecked true only for the matched range's id. For
                // example, with ranges 0–3 and 4–6 and an age of 5, only the second range is
                // checked.
                loadResults(
                    ageRange.minAge,
                    ageRange.maxAge,
                    list.map {
                        ItemAgeViewModel(
                            item = it,
                            isChecked = MutableLiveData(ageRange.id == it.id)
                        )
                    }
                )
            }
        }
    }

    internal fun loadResults(
        minMonths: Int?,
        maxMonths: Int?,
        ages: List<ItemAgeViewModel>,
    ) {
        // Cancelling stops an earlier filter's collect from merging its pages into the results of
        // a newer filter.
        loadResultsJob?.cancel()
        loadResultsJob = viewModelScope.launch(ioDispatcher) {
            // Both bounds must be -1. The prenatal request then takes only the page number, not
            // the bounds.
            val isPrenatalAgeRange = minMonths == -1
                    && maxMonths == -1

            val flow = when {
                isPrenatalAgeRange -> {
                    catalogClassesRepository.loadPrenatalArticlesByAgesPaginated(
                        uiState.currentPageNumber
                    )
                }

                else -> {
                    // This path force-unwraps both bounds, so a null filter throws here.
                    catalogClassesRepository.loadArticlesByAgesPaginated(
                        minAgeFilter = minMonths!!,
                        maxAgeFilter = maxMonths!!,
                        page = uiState.currentPageNumber,
                    )
                }
            }

            flow.collect { result ->
                val currentUiState = uiState

                result.onSuccess { paginatedData ->
                    val (articles, totalCount) = paginatedData
                    val articlesUpdated = articles.map {
                        it.copy(
                            isPrenatal = isPrenatalAgeRange
                        )
                    }

                    // New articles are appended to the existing results through mergeLists. The
                    // page number is read again from uiState and advanced by one, and totalPages
                    // takes the repository's total count converted to Int.
                    updateState(
                        currentUiState.copy(
                            ages = ages,
                            results = mergeLists(currentUiState.results, articlesUpdated),
                            selectedMinAgeFilter = minMonths!!,
                            selectedMaxAgeFilter = maxMonths!!,
                            currentPageNumber = uiState.currentPageNumber + 1,
                            totalPages = totalCount.toInt(),
                            isLoading = false,
                        )
                    )
                }

                // On failure, results and the page number are left unchanged; only ages and the
                // loading flag are updated.
                result.onFailure { error ->
                    Timber.tag("loadArticlesByAges").i(error)
                    updateState(uiState.copy(
                        ages = ages,
                        isLoading = false))
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine on the main dispatcher, so the assignment happens later
     * than the call returns.
     */
    internal fun updateState(newUiState: UiState) {
        viewModelScope.launch(mainDispatcher) {
            uiState = newUiState
            _state.emit(uiState)
        }
    }

    fun updateSelectedAgeFilter(minMonths: Int, maxMonths: Int) {
        // Results are cleared and the page is reset to 1 before loading, so mergeLists starts from
        // an empty list for the new filter.
        uiState = uiState.copy(
            results = emptyList(),
            selectedMinAgeFilter = minMonths,
            selectedMaxAgeFilter = maxMonths,
            currentPageNumber = 1,
            isLoading = true
        )
        loadResults(minMonths, maxMonths, uiState.ages)
    }

    fun loadMore() {
        // When canLoadMore returns false, nothing is loaded and isLoading is left unchanged.
        if (uiState.canLoadMore()) {
            uiState = uiState.copy(isLoading = true)
            loadResults(
                uiState.selectedMinAgeFilter,
                uiState.selectedMaxAgeFilter,
                uiState.ages
            )
        }
    }

    fun getMatchingAgeRangeForDeepLink(ageInMonths: Int): AgeRange {
        updateMatchingAgeRangeForDeepLink(ageInMonths)
        // first throws NoSuchElementException if no range contains the age, for instance while
        // ages is still empty before the first load finishes.
        return uiState.ages.first {
            ageInMonths <= it.item.maxAge && ageInMonths >= it.item.minAge
        }.item
    }

    /**
     * Each existing LiveData flag is set in place, then a copy holding the same ages list is
     * emitted so state collectors receive a new value.
     */
    private fun updateMatchingAgeRangeForDeepLink(ageInMonths: Int) = uiState.ages.map {
        it.isChecked.value = ageInMonths <= it.item.maxAge && ageInMonths >= it.item.minAge
    }.also {
        updateState(uiState.copy(ages = uiState.ages))
    }

    companion object

}
