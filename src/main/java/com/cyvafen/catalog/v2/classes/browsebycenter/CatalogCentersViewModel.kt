/*
 * Pages through the repository's collections grouped by center. The first load starts on
 * construction, and each later one starts only when loadMore passes its checks. Each load collects
 * the repository flow on the IO dispatcher and passes every new state to updateState. updateState
 * then writes uiState and emits it on the main dispatcher, so uiState and the exposed StateFlow
 * are only assigned there. currentPageNumber always names the next page to request and grows by
 * one per successful page.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.classes.browsebycenter.state.UiState
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class CatalogCentersViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val repository: CatalogClassesRepository
) : ViewModel() {

    var uiState = UiState()
    private val _state = MutableStateFlow(uiState)

    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        loadData()
    }

    /**
     * Loads the next page, unless one is loading or the last page is already in.
     */
    fun loadMore() {
        // currentPageNumber is the next page to request: after page 3 of 3 loads it becomes 4, so
        // 4 <= 3 fails and nothing more loads.
        if (!uiState.isLoading && uiState.currentPageNumber <= uiState.totalPages) {
            loadData()
        }
    }

    private fun loadData() {
        updateState(
            uiState.copy(isLoading = true)
        )

        viewModelScope.launch(ioDispatcher) {
            repository.loadCollectionsByCenter(
                uiState.currentPageNumber,
                true
            ).collect { result ->
                if (result.isSuccess) {
                    // The success value is split into this page's collections and the total page
                    // count, which replaces the previous count on every page.
                    result.getOrThrow().let { (newResults, totalPages) ->
                        updateState(
                            uiState.copy(
                                // Append the new page, keeping only the first collection per id
                                results = (uiState.results + newResults)
                                    .distinctBy { it.id },
                                currentPageNumber = uiState.currentPageNumber + 1,
                                totalPages = totalPages,
                                title = repository.getCenterName(),
                                isLoading = false
                            )
                        )
                    }
                }

                // Failures are logged, and isLoading is cleared so loadMore can run again.
                result.onFailure {
                    Timber.tag("CentersCollection").e(it)
                    // Results and page number stay unchanged, so the next loadMore asks for the
                    // same page again.
                    updateState(uiState.copy(isLoading = false))
                }
            }
        }
    }

    private fun updateState(newUiState: UiState) {
        viewModelScope.launch(mainDispatcher) {
            uiState = newUiState
            _state.emit(uiState)
        }
    }
}
