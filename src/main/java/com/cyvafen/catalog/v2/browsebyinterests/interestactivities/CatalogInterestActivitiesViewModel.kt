/*
 * Loads one interest collection's activities page by page, together with the interest's title,
 * thumbnail and color, and publishes them as a single UiState through a StateFlow. One-off
 * navigation events go out through a SharedFlow. loadData marks the state as loading, then on the
 * IO dispatcher zips the page request with the interest-detail request into one new state, which
 * updateState publishes on the main dispatcher. Two Rx subscriptions made in init keep that state
 * current: one resets and reloads when the remaining count reaches zero, and one applies viewed,
 * done and favorite tags to the loaded results. Both subscriptions are disposed in onCleared.
 */
package com.cyvafen.catalog.v2.browsebyinterests.interestactivities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.browsebyinterests.interestactivities.state.UiState
import com.cyvafen.catalog.v2.browsebyinterests.repository.InterestsRepository
import com.cyvafen.catalog.v2.utils.handleDoneTag
import com.cyvafen.catalog.v2.utils.handleFavoriteTag
import com.cyvafen.catalog.v2.utils.handleViewedTag
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.mergeLists
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import timber.log.Timber

class CatalogInterestActivitiesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val repository: InterestsRepository,
    private val disposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus
) : ViewModel() {

    /**
     * Working snapshot that every method reads. Changes made through updateState land
     * asynchronously, so a read right after calling it may still see the older value.
     */
    var uiState = UiState()
    private val _effect = MutableSharedFlow<UserTypeEffect>()
    val effect: SharedFlow<UserTypeEffect> get() = _effect.asSharedFlow()
    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()


    init {
        // When the remaining count reaches 0, the state is reset, the pager is told to reset its
        // count, and loading restarts for the current collection with the CATALOG flow id.
        vidasStore.remainingVidasChanges().subscribe {
            if (it == 0) {
                uiState = uiState.reset()
                postEffect(UserTypeEffect.ResetPagerCount)
                updateState(uiState)
                loadData(uiState.collectionId, ThumbnailFlow.CATALOG.flowId)
            }
        }.addTo(disposable)

        // Only activities already held in results are rewritten. Tag types other than the three
        // handled here leave each item as it was.
        updateContentTagsEventBus.consume().subscribe { tag ->
            val list = uiState.results

            val resultList = list.map { activity ->
                when (tag) {
                    is TagType.Viewed -> handleViewedTag(activity, tag.id)
                    is TagType.Done -> handleDoneTag(activity, tag.id)
                    is TagType.Favorite -> handleFavoriteTag(activity, tag.id, tag.isFavorite)
                    else -> activity
                }
            }

            updateState(uiState.copy(results = resultList))
        }.addTo(disposable)
    }

    fun loadMore(thumbnailFlowId: Int) {
        // Requests the next page of the current collection only when the state reports that more
        // can be loaded.
        if (uiState.canLoadMore()) {
            loadData(uiState.collectionId, thumbnailFlowId)
        }
    }

    fun loadData(collectionId: Int, thumbnailFlowId: Int) {
        // This is assigned directly rather than through updateState, so the coroutine below
        // already reads the new collectionId and the current page number.
        uiState = uiState.copy(
            isLoading = true,
            collectionId = collectionId
        )
        updateState(uiState)

        viewModelScope.launch(ioDispatcher) {
            // zip pairs each emission of the page flow with the matching emission of the detail
            // flow, and each pair produces one combined state.
            repository.loadPaginatedInterestActivities(
                uiState.collectionId,
                uiState.currentPageNumber,
                thumbnailFlowId
            ).zip(
                repository.loadInterestDetailById(uiState.collectionId)
            ) { activitiesResult, interestDetailResult ->

                val activitiesUiData = if (activitiesResult.isSuccess) {
                    // New activities are merged onto those already loaded, and the page number
                    // advances by one. For example, page 2 with totalPages 5 becomes page 3 with
                    // totalPages 5.
                    val response = activitiesResult.getOrThrow()
                    UiState(
                        results = mergeLists(uiState.results, response.data.activities),
                        currentPageNumber = uiState.currentPageNumber + 1,
                        totalPages = response.meta.totalPages
                    )
                } else null

                val interestDetailUiData = if (interestDetailResult.isSuccess) {
                    val interest = interestDetailResult.getOrThrow()
                    UiState(
                        title = interest.name,
                        thumbnail = interest.illustrationX3 ?: uiState.thumbnail,
                        hexColor = interest.hexColor ?: uiState.hexColor
                    )
                } else null

                activitiesResult.onFailure { Timber.tag("InterestCollection").e(it) }
                interestDetailResult.onFailure { Timber.tag("InterestCollection").e(it) }

                // The state changes only when both requests succeed. Otherwise it is re-emitted
                // unchanged apart from isLoading, so the page number stays put and the same page
                // can be requested again.
                if (activitiesUiData != null && interestDetailUiData != null) {
                    uiState.copy(
                        results = activitiesUiData.results,
                        currentPageNumber = activitiesUiData.currentPageNumber,
                        totalPages = activitiesUiData.totalPages,
                        title = interestDetailUiData.title,
                        thumbnail = interestDetailUiData.thumbnail,
                        hexColor = interestDetailUiData.hexColor
                    )
                } else {
                    uiState
                }
            }.collect { newUiState ->
                updateState(newUiState.copy(isLoading = false))
            }
        }
    }

    fun handleLockActivity(activity: BaseActivity.Activity) {
        // Premium users and locked activities both receive OnLoadPP. Every other case opens the
        // activity.
        if (userExperienceHelper.isPlayPremiumUser || activity.isLocked) {
            postEffect(effect = UserTypeEffect.OnLoadPP())
        } else {
            postEffect(effect = UserTypeEffect.OnLoadActivity(activity))
        }
    }

    private fun postEffect(effect: UserTypeEffect) {
        // Because the flow has no replay, an effect emitted while nothing is collecting is lost.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    private fun updateState(newUiState: UiState) {
        // The snapshot and the flow are updated together on the main dispatcher.
        viewModelScope.launch(mainDispatcher) {
            uiState = newUiState
            _state.emit(uiState)
        }
    }

    override fun onCleared() {
        // This disposes the two init subscriptions. Coroutines stop separately, when
        // viewModelScope is cancelled.
        disposable.clear()
        super.onCleared()
    }

    companion object
}
