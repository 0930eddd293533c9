/*
 * Loads age ranges once, from init, and exposes them as a StateFlow of UiState. Repository results
 * are collected on the IO dispatcher; successes go through updateState, which switches to the main
 * dispatcher, while failures are only logged and leave the state unchanged.
 */
package com.cyvafen.catalog.v2.activities.browsebyage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.activities.browsebyage.state.UiState
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class BrowseByAgeViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val repository: CatalogActivitiesRepository,
) :
    ViewModel() {
    var uiState: UiState = UiState()

    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()


    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch(ioDispatcher) {
            repository.loadAges().collect {
                it.onSuccess { ages ->
                    updateState(uiState.copy(ages, false))
                }

                it.onFailure { throwable -> Timber.tag("loadingAgeRanges").e(throwable) }
            }
        }
    }

    fun updateState(newUiState: UiState) {
        viewModelScope.launch(mainDispatcher) {
            // uiState is set before emitting because loadData builds each new state by copying
            // uiState, not the flow's value.
            uiState = newUiState
            _state.emit(uiState)
        }
    }

    companion object
}
