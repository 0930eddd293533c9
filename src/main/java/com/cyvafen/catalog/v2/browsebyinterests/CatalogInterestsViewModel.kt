/*
 * Loads the interest categories for the view-all screen on request and keeps a loading flag in
 * uiState. getInterestCategories first marks loading. It then collects the repository on
 * ioDispatcher and turns each result into the category list, or into an empty list after logging
 * the failure. Every update goes through updateState, which writes uiState and emits it from
 * mainDispatcher.
 */
package com.cyvafen.catalog.v2.browsebyinterests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.browsebyinterests.repository.InterestsRepository
import com.cyvafen.catalog.v2.browsebyinterests.state.UiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The "view all" interest categories. A failed request ends loading with no categories, which
 * the fragment shows as its empty state.
 */
class CatalogInterestsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val repository: InterestsRepository
) : ViewModel() {

    /**
     * The base for each next state. Only updateState writes it.
     */
    var uiState = UiState()
    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    fun getInterestCategories() {
        updateState(uiState.copy(isLoading = true))
        viewModelScope.launch(ioDispatcher) {
            repository.getInterestCategories().collect { result ->
                result.onFailure { Timber.tag("InterestCategories").e(it) }
                updateState(uiState.copy(categories = result.getOrElse { emptyList() }, isLoading = false))
            }
        }
    }

    private fun updateState(state: UiState) {
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.emit(uiState)
        }
    }
}
