/*
 * Drives a paged favorites screen split into three sections, keeping the latest UiState in a plain
 * property and mirroring it into a StateFlow for observers. A section switch cancels the previous
 * section's loads through a shared SupervisorJob, resets or keeps the paging values, then hands
 * off to a loader for that type. Each loader asks the repository for the current page of its
 * FavoriteType on the IO dispatcher, and on each success it merges the page into the list and
 * advances the page counter. loadMore continues the current section without cancelling anything,
 * and updateList drops one favorite from the local list.
 */
package com.cyvafen.catalog.v2.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.favorites.state.UiState
import com.cyvafen.dto.catalog.FavoriteType
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.mergeLists
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CatalogFavoritesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val favoritesRepository: IFavoritesRepository,
    private val disposable: CompositeDisposable,
    internal val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore,
) : ViewModel() {

    /**
     * Every loader reads this property. updateState changes it at once, so code that reads it
     * right after a call sees the new state before the flow emits.
     */
    var uiState: UiState = UiState()
        private set
    /**
     * Seeded with the initial uiState so that collectors get a value before the first load
     * finishes.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()
    /**
     * This job is the parent of every load coroutine. It is a child of viewModelScope's job, so
     * clearing the ViewModel cancels it, and as a SupervisorJob one failed load does not cancel
     * its siblings. It must be declared before init, because init starts a load that uses it.
     */
    private var sectionJob: Job = SupervisorJob(viewModelScope.coroutineContext[Job])

    init {
        // Called without resetParams, so the first page, list and total come from UiState's
        // defaults.
        loadDataBySectionType(FavoritesSegmentType.Activities)
    }

    fun loadDataBySectionType(
        sectionType: FavoritesSegmentType,
        resetParams: Boolean = false
    ) {
        // With resetParams the section starts over at page 1, with an empty list and 1 total page.
        // Otherwise paging carries on from whatever section was shown before.
        val currentSectionPage = if (resetParams) 1 else uiState.currentPage
        val updateList = if (resetParams) emptyList() else uiState.favorites
        val currentTotalPages = if (resetParams) 1 else uiState.totalPages
        // Replacing the job stops any load still collecting for the previous section, so its late
        // results cannot merge into the new section's list.
        sectionJob.cancel()
        sectionJob = SupervisorJob(viewModelScope.coroutineContext[Job])
        // Setting contentType here lets loadMore pick the right loader even before the first page
        // arrives.
        updateState(
            uiState.copy(
                favorites = updateList,
                isLoading = true,
                currentPage = currentSectionPage,
                totalPages = currentTotalPages,
                contentType = sectionType
            )
        )
        // The loader recomputes the same reset values from the state just written, so nothing
        // changes twice.
        when (sectionType) {
            FavoritesSegmentType.Activities -> loadActivities(resetParams)
            FavoritesSegmentType.Classes -> loadClasses(resetParams)
            FavoritesSegmentType.Articles -> loadArticles(resetParams)
        }
    }

    /**
     * Called from a section switch or from loadMore, which does not cancel earlier loads.
     */
    private fun loadActivities(resetParams: Boolean = false) {
        val currentSectionPage = if (resetParams) 1 else uiState.currentPage
        val updateList = if (resetParams) emptyList() else uiState.favorites
        val currentTotalPages = if (resetParams) 1 else uiState.totalPages
        updateState(
            uiState.copy(
                favorites = updateList,
                isLoading = true,
                currentPage = currentSectionPage,
                totalPages = currentTotalPages
            )
        )
        // Adding sectionJob to the context makes it this coroutine's parent, so the next section
        // switch cancels this collection.
        viewModelScope.launch(mainDispatcher + sectionJob) {
            // The page is read when the coroutine starts, after the state update above, so after a
            // reset it asks for page 1.
            favoritesRepository.getFavoritesByType(
                page = uiState.currentPage,
                type = FavoriteType.ActivitiesWithSlideshows
            ).flowOn(ioDispatcher).collect { result ->
                if (result.isSuccess) {
                    // A failed result only ends loading. The flow
                    // may emit more than once, and each success advances the page.
                    val (favorites, totalPages) = result.getOrThrow() // Triple(list, totalPages, total)
                    // For example, on page 1 with a total of 3, the state becomes page 2 of 3 and
                    // loading ends. The page is read from uiState again, so updates made in
                    // between are kept.
                    updateState(
                        uiState.copy(
                            favorites = mergeLists(uiState.favorites, favorites),
                            isLoading = false,
                            isInitialState = false,
                            currentPage = uiState.currentPage + 1,
                            totalPages = totalPages,
                            contentType = FavoritesSegmentType.Activities,
                            showUpgradeBanner = userExperienceHelper.isFreemiumVidas
                        )
                    )
                } else {
                    // The list and page stay as they were, so a later load asks for the same page
                    // again.
                    updateState(uiState.copy(isLoading = false))
                }

            }
        }
    }

    /**
     * Works like loadActivities for FavoriteType.Classes, with the page and type passed by
     * position.
     */
    private fun loadClasses(resetParams: Boolean = false) {
        val currentSectionPage = if (resetParams) 1 else uiState.currentPage
        val updateList = if (resetParams) emptyList() else uiState.favorites
        val currentTotalPages = if (resetParams) 1 else uiState.totalPages
        updateState(
            uiState.copy(
                favorites = updateList,
                isLoading = true,
                currentPage = currentSectionPage,
                totalPages = currentTotalPages
            )
        )
        viewModelScope.launch(mainDispatcher + sectionJob) {
            favoritesRepository.getFavoritesByType(
                uiState.currentPage,
                FavoriteType.Classes
            ).flowOn(ioDispatcher).collect { result ->
                if (result.isSuccess) {
                    // Only the first two components are used: the list and the total page count.
                    val (favorites, totalPages) = result.getOrThrow() // Triple(list, totalPages, total)
                    updateState(
                        uiState.copy(
                            favorites = mergeLists(uiState.favorites, favorites),
                            isLoading = false,
                            isInitialState = false,
                            currentPage = uiState.currentPage + 1,
                            totalPages = totalPages,
                            contentType = FavoritesSegmentType.Classes,
                            showUpgradeBanner = userExperienceHelper.isFreemiumVidas
                        )
                    )
                } else {
                    updateState(uiState.copy(isLoading = false))
                }
            }
        }
    }

    /**
     * Works like loadActivities for FavoriteType.Articles.
     */
    private fun loadArticles(resetParams: Boolean = false) {
        val currentSectionPage = if (resetParams) 1 else uiState.currentPage
        val updateList = if (resetParams) emptyList() else uiState.favorites
        val currentTotalPages = if (resetParams) 1 else uiState.totalPages
        updateState(
            uiState.copy(
                favorites = updateList,
                isLoading = true,
                currentPage = currentSectionPage,
                totalPages = currentTotalPages
            )
        )
        viewModelScope.launch(mainDispatcher + sectionJob) {
            favoritesRepository.getFavoritesByType(
                uiState.currentPage,
                FavoriteType.Articles
            ).flowOn(ioDispatcher).collect { result ->
                if (result.isSuccess) {
                    val (favorites, totalPages) = result.getOrThrow() // Triple(list, totalPages, total)
                    // contentType is written on each page, so loadMore keeps loading articles.
                    updateState(
                        uiState.copy(
                            favorites = mergeLists(uiState.favorites, favorites),
                            isLoading = false,
                            isInitialState = false,
                            currentPage = uiState.currentPage + 1,
                            totalPages = totalPages,
                            contentType = FavoritesSegmentType.Articles,
                            showUpgradeBanner = userExperienceHelper.isFreemiumVidas
                        )
                    )
                } else {
                    updateState(uiState.copy(isLoading = false))
                }
            }
        }
    }

    /**
     * The property changes at once, but the flow gets whatever value is current when the launched
     * coroutine runs. Two quick updates may therefore both emit the later state, and StateFlow
     * drops the equal repeat.
     */
    private fun updateState(uiState: UiState) {
        this.uiState = uiState
        // reflect changes only in output state
        viewModelScope.launch(mainDispatcher) {
            _state.emit(this@CatalogFavoritesViewModel.uiState)
        }
    }

    /**
     * Continues the current section without resetting. Does nothing when canLoadMore is false or
     * no section has been set.
     */
    fun loadMore() {
        if (uiState.canLoadMore()) {
            val contentType = uiState.contentType ?: return
            when (contentType) {
                FavoritesSegmentType.Activities -> loadActivities()
                FavoritesSegmentType.Classes -> loadClasses()
                FavoritesSegmentType.Articles -> loadArticles()
            }
        }
    }

    /**
     * Only the CompositeDisposable is cleared here. Coroutines end with viewModelScope, which also
     * cancels sectionJob.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    fun updateList(
        activityId: Int,
        isVida: Boolean
    ) {
        // A match needs both the id and isVida false, so a call with isVida true removes nothing.
        // If ids repeat, only the first match is removed.
        val isInSessionFavorite =
            uiState.favorites.firstOrNull { it.id == activityId && !isVida }
        // Nothing is emitted when no favorite matches.
        isInSessionFavorite?.let { fav ->
            updateState(uiState.copy(favorites = uiState.favorites.minus(fav)))
        }
    }

    companion object
}
