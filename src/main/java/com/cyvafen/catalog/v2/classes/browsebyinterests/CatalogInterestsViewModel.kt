/*
 * Pages classes by interest from the repository into one StateFlow of UiState for the screen.
 * Construction starts the first page, and loadMore fetches later ones. Each load sets isLoading,
 * collects the repository flow on the IO dispatcher, and merges each success into the accumulated
 * results and page counters. All writes go through updateState, which applies them on the main
 * dispatcher.
 */
package com.cyvafen.catalog.v2.classes.browsebyinterests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.classes.browsebyinterests.state.UiState
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CatalogInterestsViewModel constructor(
        private val ioDispatcher: CoroutineDispatcher,
        private val mainDispatcher: CoroutineDispatcher,
        private val repository: CatalogClassesRepository
) : ViewModel() {
    /**
     * Holds the latest state handed to updateState; loads read it to pick the page number and to
     * build the next copy.
     */
    var uiState: UiState = UiState()
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        loadData()
    }

    /** Loads more classes by interests */
    fun loadMore() {
        if (uiState.canLoadMore()) {
            loadData()
        }
    }

    /**
     * Runs the load classes by interest from the api
     */
    private fun loadData() {
        updateState(uiState.copy(isLoading = true))
        viewModelScope.launch(ioDispatcher) {
            repository.loadPaginatedInterests(uiState.currentPageNumber)
                    .collect { result ->
                        if (result.isSuccess) {
                            val collection = result.getOrThrow()
                            // The pair holds the page's items first and the total page count
                            // second. New items are appended and de-duplicated by id, keeping the
                            // first copy: results with ids 1, 2 plus a page with 2, 3 give 1, 2,
                            // 3. The page number advances only on success, so a failed page is
                            // requested again.
                            updateState(uiState.copy(results = (uiState.results + collection.first).distinctBy { it.id },
                                    currentPageNumber = uiState.currentPageNumber + 1,
                                    totalPages = collection.second,
                                    isLoading = false))
                        }
                        // Failures are logged, and isLoading is cleared so loadMore can run again.
                        result.exceptionOrNull()?.also {
                            Timber.tag("InterestsCollection").e(it)
                            updateState(uiState.copy(isLoading = false))
                        }
                    }
        }
    }

    /** Updates the UiState
     * @param state: the new UiState
     */
    private fun updateState(state: UiState) {
        // uiState is only written from coroutines on the main dispatcher, and each write is
        // emitted right after it.
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.emit(uiState)
        }
    }

    companion object
}
