/*
 * Loads experts' collections from the repository once, at construction, and exposes them to the
 * screen as a StateFlow. Each repository emission is combined with the current results by
 * mergeLists and sorted by name on the I/O dispatcher. A failure logs the error and clears the
 * list. Both paths go through updateState, which stores the new snapshot in uiState as the base
 * for the next copy and then emits it on the main dispatcher.
 */
package com.cyvafen.catalog.v2.classes.browsebyexpert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.catalog.v2.classes.browsebyexpert.state.UiState
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
import com.cyvafen.utilities.mergeLists

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class CatalogBrowseByExpertsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val catalogClassesRepository: CatalogClassesRepository,
) : ViewModel() {

    /**
     * Assigned on each updateState call, so the next copy starts from the latest state rather than
     * from the flow's value.
     */
    var uiState = UiState()
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        loadResults()
    }

    private fun loadResults() {
        viewModelScope.launch(ioDispatcher) {
            catalogClassesRepository.loadBrowseByExpert().collect { it ->
                it.onSuccess { list ->
                    val mergedList = mergeLists(uiState.results, list.orEmpty().filterNotNull())
                    updateState(
                        uiState.copy(
                            results = mergedList.sortedBy { expert -> expert.name },
                            isLoading = false
                        )
                    )
                }
                it.onFailure {
                    Timber.tag("collectionsByExpert").i(it)
                    updateState(uiState.copy(results = emptyList(), isLoading = false))
                }
            }
        }
    }

    // State changes are published on the main dispatcher.
    private fun updateState(state: UiState) {
        uiState = state
        viewModelScope.launch(mainDispatcher) {
            _state.emit(state)
        }
    }

    companion object
}
