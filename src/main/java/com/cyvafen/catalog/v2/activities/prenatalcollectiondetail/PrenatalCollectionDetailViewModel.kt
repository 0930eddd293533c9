/*
 * Drives the screen for one prenatal collection: it loads the collection header, then pages of its
 * activities, and publishes them as a StateFlow of UiState plus one-shot UserTypeEffect events. A
 * private _uiState copy holds the latest state. Repository results are collected on the IO
 * dispatcher, while writes made through updateState and postEffect run on the main dispatcher. Two
 * RxJava subscriptions are made at construction and added to the CompositeDisposable, which
 * onCleared clears. loadData must run first so that collectionId is set before loadMore pages.
 */
package com.cyvafen.catalog.v2.activities.prenatalcollectiondetail

import com.cyvafen.catalog.v2.utils.handleDoneTag
import com.cyvafen.catalog.v2.utils.handleFavoriteTag
import com.cyvafen.catalog.v2.utils.handleViewedTag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.activities.prenatalcollectiondetail.state.UiState
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.catalog.v2.utils.handleDoneTag
import com.cyvafen.catalog.v2.utils.handleFavoriteTag
import com.cyvafen.catalog.v2.utils.handleViewedTag
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.mergeLists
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
import kotlinx.coroutines.launch
import timber.log.Timber

class PrenatalCollectionDetailViewModel(
    private val catalogActivitiesRepository: CatalogActivitiesRepository,
    private val disposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Working copy of the state, starting with isLoading true. Some paths assign it directly
     * without emitting, such as the header fields in loadData and isLoading in loadMore, so it can
     * run ahead of what state has shown.
     */
    private var _uiState = UiState(isLoading = true)
    private val _state = MutableStateFlow(_uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay and no buffer configured, an effect posted while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<UserTypeEffect>()
    val effect: SharedFlow<UserTypeEffect> = _effect.asSharedFlow()

    init {
        vidasStore.remainingVidasChanges()
            .subscribe { remainingVidas ->
                if (remainingVidas == 0) {
                    // This is assigned directly so that loadData below reads the reset value at
                    // once. updateState only writes later, on the main dispatcher.
                    _uiState = _uiState.reset()
                    postEffect(UserTypeEffect.ResetPagerCount)
                    updateState(_uiState)
                    loadData(_uiState.collectionId)
                }
            }.addTo(disposable)

        // Each tag event maps every loaded activity through the matching handle helper using the
        // tag id. Any other tag type leaves the activities unchanged.
        updateContentTagsEventBus
            .consume()
            .subscribe { tag ->
                updateState(
                    _uiState.copy(
                        activities = _uiState.activities.map { activity ->
                            when (tag) {
                                is TagType.Viewed -> handleViewedTag(activity, tag.id)
                                is TagType.Done -> handleDoneTag(activity, tag.id)
                                is TagType.Favorite -> handleFavoriteTag(
                                    activity, tag.id, tag.isFavorite
                                )
                                else -> activity
                            }
                        }
                    )
                )
            }.addTo(disposable)
    }

    fun loadData(collectionId: Int) {
        // The collectionId is stored here because loadMoreActivities reads it from _uiState.
        updateState(_uiState.copy(isLoading = true, collectionId = collectionId))
        viewModelScope.launch(ioDispatcher) {
            // On success, the header fields are written into _uiState without emitting, and
            // isLoading stays true. Loading the first page then follows, so the header appears
            // together with that page.
            catalogActivitiesRepository.loadPrenatalCollectionDetail(collectionId).collect { result ->
                result.onSuccess { activitiesResponse ->
                    _uiState = _uiState.copy(
                        photo = activitiesResponse.photo,
                        title = activitiesResponse.title,
                        color = activitiesResponse.titleColor,
                        isLoading = true,
                        collectionId = collectionId
                    )
                    loadMoreActivities()
                }.onFailure { throwable ->
                    Timber.tag("loadPrenatalCollection").e(throwable)
                    updateState(_uiState.copy(isLoading = false, showError = true))
                }
            }
        }
    }

    fun loadMore() {
        // Paging happens only when canLoadMore() allows it, and isLoading is set without an
        // emission.
        if (_uiState.canLoadMore()) {
            _uiState = _uiState.copy(isLoading = true)
            loadMoreActivities()
        }
    }

    private fun loadMoreActivities() {
        viewModelScope.launch(ioDispatcher) {
            // This requests the page at currentPageNumber. On success, mergeLists combines the new
            // activities with the existing ones, the page number advances by one and totalPages is
            // stored. For example, currentPageNumber 1 becomes 2 for the next loadMore.
            catalogActivitiesRepository.loadPrenatalCollectionActivities(
                _uiState.collectionId,
                _uiState.currentPageNumber
            ).collect { result ->
                result.onSuccess { response ->
                    val (newActivities, totalPages) = response
                    updateState(
                        _uiState.copy(
                            activities = mergeLists(_uiState.activities, newActivities),
                            isLoading = false,
                            currentPageNumber = _uiState.currentPageNumber + 1,
                            totalPages = totalPages
                        )
                    )
                }.onFailure { throwable ->
                    Timber.tag("loadPrenatalCollection").e(throwable)
                    updateState(_uiState.copy(isLoading = false, showError = true))
                }
            }
        }
    }

    fun handleLockActivity(activity: BaseActivity) {
        // A locked activity sends a non-premium user to OnLoadPP. A premium user, or any unlocked
        // activity, gets OnLoadActivity.
        if (!userExperienceHelper.isPremiumUser && activity.isLocked) {
            postEffect(UserTypeEffect.OnLoadPP())
        } else {
            postEffect(UserTypeEffect.OnLoadActivity(activity))
        }
    }

    private fun updateState(newState: UiState) {
        // Each update runs in its own coroutine on mainDispatcher, where _uiState is replaced
        // before being emitted.
        viewModelScope.launch(mainDispatcher) {
            _uiState = newState
            _state.emit(_uiState)
        }
    }

    private fun postEffect(effect: UserTypeEffect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    override fun onCleared() {
        // Clearing disposes both init subscriptions so that they stop touching this ViewModel.
        disposable.clear()
        super.onCleared()
    }

    companion object
}
