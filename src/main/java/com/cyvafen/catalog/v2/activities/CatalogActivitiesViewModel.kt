/*
 * Holds the catalog activities screen state and publishes it as a StateFlow. loadUiData combines
 * four repository flows into one UiState, and each of those flows turns a failure into an empty
 * list. It also collects new content through NewContentCollector. Every change goes through
 * updateState, which writes uiState on the main dispatcher. A vidas-store subscription resets the
 * state and reloads new content; onCleared disposes that subscription.
 */
package com.cyvafen.catalog.v2.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.catalog.v2.activities.state.UiState
import com.cyvafen.dto.catalog.RecentAddedContent
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CatalogActivitiesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val catalogActivitiesRepository: CatalogActivitiesRepository,
    private val disposable: CompositeDisposable,
    private val vidasStore: IVidasStore
): ViewModel() {

    /**
     * It is written only inside updateState's main-dispatcher coroutine, and builders copy from
     * it, so fields a copy does not set keep their last posted values.
     */
    var uiState: UiState = UiState()

    private val _state: MutableStateFlow<UiState> = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        // Once no vidas are left, start over and reload the new content
        vidasStore.remainingVidasChanges().subscribe {
            // Only a count of zero acts, and each such emission resets and reloads again.
            if(it == 0){
                uiState = uiState.reset()
                updateState(uiState)
                loadActivitiesNewContent()
            }
        }.addTo(disposable)
    }

    private val homeSkillsFlow: Flow<List<BabySkill>> =
        SkillsFlow(catalogActivitiesRepository.loadHomeSkills())

    private val homeFeaturedCollections: Flow<List<FeaturedCollection>> =
        FeaturedCollectionsFlow(catalogActivitiesRepository.loadHomeFeaturedCollections())

    private val collectionsBySubject: Flow<List<SubjectCollection>> =
        SubjectCollectionsFlow(catalogActivitiesRepository.loadCollectionsBySubject())

    private val agesFlow: Flow<List<AgeRange>> =
        AgesFlow(catalogActivitiesRepository.loadAges())

    private val newContentFlow: Flow<List<RecentAddedContent>> =
        catalogActivitiesRepository.loadNewActivitiesContent()

    /**
     * Loads skills, featured collections, subject collections and ages together, leaving loading
     * once all have answered, and the new content beside them.
     */
    fun loadUiData() {
        viewModelScope.launch(ioDispatcher) {
            // combine emits only after all four flows have each emitted once, then again whenever
            // any of them emits, each time copying uiState as it stands at that moment.
            combine(
                homeSkillsFlow,
                homeFeaturedCollections,
                collectionsBySubject,
                agesFlow
            ) { skills, featuredCollections, subjects, ages ->
                uiState.copy(
                    homeSkills = skills,
                    homeFeaturedCollections = featuredCollections,
                    collectionsBySubject = subjects,
                    ageRanges = ages,
                    isLoading = false
                )
            }.collect { updateState(it) }
        }
        // It starts beside the combine, not after it, so new content does not wait for the four
        // flows.
        loadActivitiesNewContent()
    }

    private fun loadActivitiesNewContent(){
        // No dispatcher is given, so it runs in viewModelScope's default context, and each call
        // adds another collector.
        viewModelScope.launch {
            newContentFlow.collect(NewContentCollector(this@CatalogActivitiesViewModel))
        }
    }

    internal fun updateState(newUiState: UiState) {
        // The write is posted, not applied at once, so reading uiState right after this call may
        // still return the older value.
        viewModelScope.launch(mainDispatcher) {
            uiState = newUiState
            _state.emit(uiState)
        }
    }

    override fun onCleared() {
        // Stops the vidas subscription; the framework cancels the viewModelScope coroutines.
        disposable.clear()
        super.onCleared()
    }

    companion object

}
