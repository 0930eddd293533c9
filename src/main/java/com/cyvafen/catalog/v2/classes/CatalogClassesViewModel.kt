/*
 * Builds the state of the catalog classes screen from four repository flows and a vidas
 * subscription. Each flow maps a failed result to an empty list, and loadUiData combines the four
 * into one UiState. Every write passes through updateState, which sets the uiState field and then
 * emits it on the main dispatcher, so state always carries the last written value. When the
 * remaining vidas reach zero, the subscription resets the state. That subscription lives in the
 * injected CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.catalog.v2.classes

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.classes.repository.CatalogClassesRepository
import com.cyvafen.catalog.v2.classes.state.UiState
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.model.catalog.v2.CollectionByExpert
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.model.collections.CustomCollection
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class CatalogClassesViewModel(
    private val catalogClassesRepository: CatalogClassesRepository,
    private val vidasStore: IVidasStore,
    private val disposable: CompositeDisposable,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {
        /**
         * Passed to loadBrowseByExpert as the size limit for the expert section.
         */
        private const val LIMIT_BROWSE_EXPERT = 5
    }

    /**
     * This is the base that each copy and reset starts from; updateState assigns it before
     * emitting.
     */
    var uiState = UiState()
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * The Int in the pair is dropped in loadUiData; only the list reaches centerList. A failure
     * becomes an empty list with 0.
     */
    private val homeBrowseByCenters: Flow<Pair<List<CustomCollection>, Int>>
    private val homeBrowseByInterest: Flow<List<CollectionByInterest>>
    private val homeBrowseByArticle: Flow<List<ArticleCollection>>
    private val homeBrowseByExpert: Flow<List<CollectionByExpert>>

    /**
     * The flows are only defined here; they are not collected until loadUiData runs.
     */
    init {
        // Reset the screen state once no vidas are left
        vidasStore.remainingVidasChanges().subscribe {
            if (it.toInt() == 0) {
                updateState(uiState.reset())
            }
        }.addTo(disposable)

        // Failed loads fall back to empty results
        homeBrowseByCenters = catalogClassesRepository
            .loadCollectionsByCenter(null, false)
            .map { it.getOrDefault(emptyList<CustomCollection>() to 0) }
        // A failed or null result becomes an empty list, and filterNotNull drops null entries.
        homeBrowseByInterest = catalogClassesRepository
            .loadHomeBrowseByInterest()
            .map { it.getOrNull().orEmpty().filterNotNull() }
        homeBrowseByArticle = catalogClassesRepository
            .loadCollectionsArticles()
            .map { it.getOrNull().orEmpty().filterNotNull() }
        homeBrowseByExpert = catalogClassesRepository
            .loadBrowseByExpert(LIMIT_BROWSE_EXPERT)
            .map { it.getOrNull().orEmpty().filterNotNull() }
    }

    /**
     * Loads the four home sections together; the state leaves loading once all have answered.
     */
    fun loadUiData() {
        // Emits the loading flag first, so the screen shows loading before any section answers.
        updateState(uiState.copy(isLoading = true))
        viewModelScope.launch(ioDispatcher) {
            // combine emits nothing until each of the four flows has emitted once. After that, any
            // new emission rebuilds the state from the current uiState.
            combine(
                homeBrowseByCenters,
                homeBrowseByInterest,
                homeBrowseByArticle,
                homeBrowseByExpert
            ) { centers, interests, articles, experts ->
                uiState.copy(
                    centerList = centers.first,
                    interestList = interests,
                    articleList = articles,
                    expertList = experts,
                    isLoading = false
                )
            }.collect { updateState(it) }
        }
    }

    /**
     * Each call launches its own coroutine on mainDispatcher, so the field and the flow change
     * after this call returns, not during it.
     */
    private fun updateState(newUiState: UiState) {
        viewModelScope.launch(mainDispatcher) {
            uiState = newUiState
            _state.emit(uiState)
        }
    }

    override fun onCleared() {
        // Disposes the vidas subscription so it stops resetting state after the ViewModel is gone.
        disposable.clear()
        super.onCleared()
    }
}
