package com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities

import androidx.lifecycle.ViewModel
import com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities.state.UiState
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CatalogCenterActivitiesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val repository: CatalogClassesRepository,
    private val disposable: CompositeDisposable,
) : ViewModel() {

    /**
     * The flow starts from this default, so its first observers get isLoading true, page 1 of 1
     * and an empty results list.
     */
    private var uiState = UiState()
    private val _state = MutableStateFlow(uiState)

    private val state: StateFlow<UiState> = _state.asStateFlow()
}
