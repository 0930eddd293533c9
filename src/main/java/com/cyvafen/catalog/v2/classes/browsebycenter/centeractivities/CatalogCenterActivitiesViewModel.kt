/*
 * Pages through the custom activities of one center collection, chosen by setId; nothing loads
 * until an id is set. Each load collects the repository flow on the IO dispatcher and appends the
 * page's activities. It also takes the title and thumbnail from the collection, and a failure sets
 * showError for the view. updateState applies every change on the main dispatcher, where uiState
 * is written and emitted.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities.state.UiState
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CatalogCenterActivitiesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val repository: CatalogClassesRepository,
    private val disposable: CompositeDisposable,
) : ViewModel() {

    private var uiState = UiState()
    private val _state = MutableStateFlow(uiState)

    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Null until setId runs; loadData returns early while it is null.
     */
    private var id: Int? = null

    /**
     * Loads the first page of the center's collection; the same id again (a recreated view) loads
     * nothing more.
     */
    fun setId(id: Int) {
        if (this.id == id) return
        this.id = id
        // A different id starts over from the defaults, so the previous center's activities and
        // page number are not carried into the new one.
        uiState = UiState()
        loadData()
    }

    /**
     * Loads the next page, unless one is loading or the last page is already in.
     */
    fun loadMore() {
        // After page 2 of 2 loads, currentPageNumber is 3 and this check fails.
        if (!uiState.isLoading && uiState.currentPageNumber <= uiState.totalPages) {
            loadData()
        }
    }

    private fun loadData() {
        val collectionId = id ?: return
        updateState(uiState.copy(isLoading = true))
        viewModelScope.launch(ioDispatcher) {
            repository.loadCenterCollection(collectionId, uiState.currentPageNumber)
                .collect { result ->
                    result.onSuccess { (collection, totalPages) ->
                        updateState(
                            uiState.copy(
                                results = (uiState.results + collection.customActivities)
                                    .distinctBy { it.id },
                                currentPageNumber = uiState.currentPageNumber + 1,
                                totalPages = totalPages,
                                title = collection.subcollectionName.orEmpty(),
                                thumbnail = collection.imageSubcollection.orEmpty(),
                                isLoading = false,
                                showError = false
                            )
                        )
                    }.onFailure {
                        Timber.tag("CenterActivities").e(it)
                        // Results and page number are kept, so a later loadMore asks for the same
                        // page again; showError stays true until a page succeeds.
                        updateState(uiState.copy(isLoading = false, showError = true))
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
