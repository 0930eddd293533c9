/*
 * Drives the slideshow detail screen. It loads a slideshow and its subcategory carousel, handles
 * favorite, done and milestone actions, and reports the results through one UiState flow plus
 * one-shot effects. Each public action launches a coroutine on the io or main dispatcher and folds
 * the repository's Result into _uiState with update, while successes are also pushed onto event
 * buses. A content-tags subscription, opened in init and cleared in onCleared, patches flags on
 * matching carousel items. The favorite path relies on the canMarkAsFavorite flag, which is
 * refreshed only when isFreemiumVidas is set.
 */
package com.cyvafen.slideshows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.activitydetail.activitydetailplayer.repository.IActivityRepo
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.interactors.masterClassLesson.SubcategoryCarouselDataSource
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.slideshows.state.Effect
import com.cyvafen.slideshows.state.UiState
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository
import com.cyvafen.utilitiesandroid.eventbus.DetailsContentType
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailType
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SlideshowDetailViewModel(
    private val repository: SlideshowDetailRepository,
    private val favoritesRepository: IFavoritesRepository,
    private val subcategoryCarouselDataSource: SubcategoryCarouselDataSource,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val activityRepository: IActivityRepo,
    private val favoritesBus: FavoriteBus,
    private val openDetailEventBus: OpenDetailEventBus,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val detailsMenuEventBus: DetailsMenuEventBus,
    private val userExperienceHelper: UserExperienceHelper,
    private val eventLogger: IEventLogger,
    private val babyPrefs: IBabyPrefs,
    private val disposable: CompositeDisposable
): ViewModel()  {

    /**
     * Written from io coroutines and from the bus callback alike. update retries its copy on
     * contention, so concurrent changes to different fields are not lost.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Has no replay and no buffer. An effect emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * The subscription must exist before any tag is published, so it is opened once at
     * construction.
     */
    init {
        subscribeToContentTagsUpdates()
    }

    /**
     * Reads the preference on every call instead of caching it, so a later rename is picked up.
     */
    fun getBabyName(): String = babyPrefs.babyName

    fun showSlideshowSheet() {
        _uiState.update { it.copy(showSlideshowSheet = true) }
    }

    fun hideSlideshowSheet() {
        _uiState.update { it.copy(showSlideshowSheet = false) }
    }

    private fun subscribeToContentTagsUpdates() {
        // Runs on whatever thread the bus delivers on. Each tag is applied to the latest state
        // inside update, and a null result keeps the existing carousel.
        updateContentTagsEventBus.consume()
            .subscribe { tag ->
                _uiState.update { current ->
                    current.copy(
                        carouselContent = updateCarouselForTag(tag, current) ?: current.carouselContent
                    )
                }
            }
            .addTo(disposable)
    }

    /**
     * Only Viewed, Done and Favorite carry an id. Any other tag returns null early, which leaves
     * the carousel untouched. A Favorite tag sets faved to its isFavorite value, so it can clear
     * the flag as well as set it.
     */
    private fun updateCarouselForTag(tag: TagType, current: UiState): SubcategoryCarouselContentResponse? {
        val id = when(tag) {
            is TagType.Viewed -> tag.id
            is TagType.Done -> tag.id
            is TagType.Favorite -> tag.id
            else -> return null
        }
        return updateCarouselItem(id, current) { item ->
            when(tag) {
                is TagType.Viewed -> item.copy(viewed = true)
                is TagType.Done -> item.copy(completed = true)
                is TagType.Favorite -> item.copy(faved = tag.isFavorite)
                else -> item
            }
        }
    }

    /**
     * Returns null only when no carousel is loaded. If contents is null or the id is absent, it
     * returns the same response, so nothing changes. Otherwise only the first item with that id is
     * replaced. For example, with ids [4, 7, 9] and id 7, index 1 is transformed and the other
     * items are copied as they are.
     */
    private fun updateCarouselItem(
        id: Int,
        current: UiState,
        transform: (SubcategoryContent) -> SubcategoryContent
    ): SubcategoryCarouselContentResponse? {
        val response = current.carouselContent ?: return null
        val items = response.contents ?: return response
        val index = items.indexOfFirst { it.id == id }
        if (index == -1) return response
        val updated = items.toMutableList().also { list ->
            list[index] = transform(list[index])
        }
        return response.copy(contents = updated)
    }

    fun loadSubcategoryCarouselContent(subcategoryId: Int) {
        // Set before the coroutine starts, so the loading flag is visible at once. A failure
        // clears it but keeps any earlier carouselContent.
        _uiState.update { it.copy(isCarouselLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            subcategoryCarouselDataSource.getSubcategoryCarouselContents(subcategoryId)
                .collect { result ->
                    result.onSuccess { content ->
                        _uiState.update { it.copy(isCarouselLoading = false, carouselContent = content) }
                    }.onFailure { error ->
                        Timber.tag("SlideshowCarousel").e(error)
                        _uiState.update { it.copy(isCarouselLoading = false) }
                    }
                }
        }
    }

    fun onRecommendedContentClick(subcategoryContent: SubcategoryContent) {
        viewModelScope.launch(mainDispatcher) {
            // A click on the slideshow already shown is ignored. When no slideshow is loaded, the
            // id is compared with null and the effect is always emitted.
            if (subcategoryContent.id != _uiState.value.slideshow?.id) {
                _effect.emit(Effect.OnRecommendedContentClick(subcategoryContent))
            }
        }
    }

    fun getSlideshow(slideshowId: Int, source: String, thumbnailFlowId: Int?) {
        // The permission check runs in its own coroutine, alongside the load rather than before
        // it.
        if (userExperienceHelper.isFreemiumVidas) {
            canMarkAsFavorite()
        }

        _uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch(ioDispatcher) {
            // catch handles exceptions thrown by the flow itself, while onFailure below handles
            // failed Results. Both end with isLoading false and error true.
            repository.getSlideshow(slideshowId, getThumbnailFlowId(Source.fromValue(source), thumbnailFlowId))
                .catch { error ->
                    Timber.tag("getSlideshow").e(error)
                    _uiState.update { it.copy(isLoading = false, error = true) }
                }.collect { result ->
                    result.onSuccess { slideshow ->
                        openDetailEventBus.accept(OpenDetailType.Slideshow)
                        // Publishes the Viewed tag before the carousel is requested. The init
                        // subscription can mark the item only in a carousel that is already in
                        // state.
                        updateContentTagsEventBus.accept(TagType.Viewed(slideshowId))
                        logActivityViewEvent(slideshow, source)
                        slideshow.subcategoryId?.let {
                            // The carousel loads in its own coroutine, so it may finish before or
                            // after the slideshow is written to state.
                            loadSubcategoryCarouselContent(it.toInt())
                        }
                        _uiState.update { it.copy(isLoading = false, error = false, slideshow = slideshow) }
                    }.onFailure { error ->
                        Timber.tag("getSlideshow").e(error)
                        _uiState.update { it.copy(isLoading = false, error = true) }
                    }
                }
        }
    }

    /**
     * TAP wins if either input says so. Source TAP with a null id gives the TAP flow, and any
     * other source with a null id gives CATALOG.
     */
    private fun getThumbnailFlowId(source: Source, thumbnailFlowId: Int?): Int {
        val isFromTap = source == Source.TAP
        val isThumbnailFlowTap = thumbnailFlowId == ThumbnailFlow.TAP.flowId
        return if(isFromTap || isThumbnailFlowTap) ThumbnailFlow.TAP.flowId
        else ThumbnailFlow.CATALOG.flowId
    }

    private fun logActivityViewEvent(slideshows: Slideshows, source: String?) {
        // Sent to three analytics providers at once. A null source is logged as an empty string,
        // and the area is looked up by areaId.
        eventLogger.logEvent(
            event = AnalyticEvent.ACTIVITY_VIEW,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CLEVERTAP),
            params = mapOf(
                EventParam.SOURCE to source.orEmpty(),
                EventParam.ACTIVITY_ID to slideshows.id,
                EventParam.ACTIVITY_TYPE to "slideshow",
                EventParam.AREA to CyvafenArea.fromId(slideshows.areaId).areaName,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    fun favoriteSlideshow(slideshow: Slideshows) {
        if (userExperienceHelper.isFreemiumVidas) {
            // For isFreemiumVidas users, adding a favorite without permission emits the paywall
            // effect with the CATALOG_FAVORITE source. Removing an existing favorite is always
            // allowed. For example, when canMarkAsFavorite is false and faved is true, the call
            // still toggles.
            if (!_uiState.value.canMarkAsFavorite && !slideshow.faved) {
                postEffect(Effect.OnLoadPP(source = Source.CATALOG_FAVORITE))
            } else {
                toggleFavorite(slideshow)
            }
        } else {
            toggleFavorite(slideshow)
        }
        // Refreshes the permission after the action was started, in a separate coroutine.
        if (userExperienceHelper.isFreemiumVidas) {
            canMarkAsFavorite()
        }
    }

    private fun toggleFavorite(slideshow: Slideshows) {
        viewModelScope.launch(ioDispatcher) {
            _uiState.update { it.copy(isLoading = true) }
            // The branch follows the faved flag of the slideshow passed in, not the copy held in
            // state.
            if (!slideshow.faved) {
                favoritesRepository.saveFavoriteSlideshow(slideshow.id).collect { result ->
                    result.onSuccess {
                        // On success, the same change goes to three buses: the details menu, the
                        // content tags and the favorites bus.
                        detailsMenuEventBus.accept(DetailsContentType.Slideshow)
                        updateContentTagsEventBus.accept(TagType.Favorite(slideshow.id, true))
                        favoritesBus.accept(Pair(slideshow.id, true))
                        // State is rebuilt from the passed slideshow with faved flipped, so it
                        // replaces whatever slideshow the state held.
                        _uiState.update { it.copy(isLoading = false, slideshow = slideshow.copy(faved = true)) }
                    }.onFailure { error ->
                        Timber.tag("markAsDoneSlideshow").e(error)
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
            } else {
                favoritesRepository.removeFavoriteSlideshow(slideshow.id).collect { result ->
                    result.onSuccess {
                        detailsMenuEventBus.accept(DetailsContentType.Slideshow)
                        updateContentTagsEventBus.accept(TagType.Favorite(slideshow.id, false))
                        favoritesBus.accept(Pair(slideshow.id, false))
                        _uiState.update { it.copy(isLoading = false, slideshow = slideshow.copy(faved = false)) }
                    }.onFailure { error ->
                        Timber.tag("markAsDoneSlideshow").e(error)
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }

    private fun canMarkAsFavorite() {
        viewModelScope.launch(ioDispatcher) {
            // On failure the previous canMarkAsFavorite value stays in place and is only logged.
            favoritesRepository.canMarkAsFavorite().collect { result ->
                result.onSuccess { hasFavorite ->
                    _uiState.update { it.copy(canMarkAsFavorite = hasFavorite) }
                }.onFailure { error ->
                    Timber.tag("FavoriteArticle").e(error)
                }
            }
        }
    }

    fun markAsDone(slideshow: Slideshows, openFromPlan: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // isLoading is left alone here. A failure is only logged, and state keeps completed as
            // it was.
            repository.markAsDone(slideshow.id, openFromPlan).collect { result ->
                result.onSuccess {
                    detailsMenuEventBus.accept(DetailsContentType.Slideshow)
                    updateContentTagsEventBus.accept(TagType.Done(slideshow.id, "Slideshow"))
                    // Runs before completed is written to state and uses the milestones of the
                    // passed slideshow.
                    checkMilestones(slideshow)
                    // Written from the passed slideshow, with its completed flag set to true.
                    _uiState.update { it.copy(slideshow = slideshow.copy(completed = true)) }
                }.onFailure { error ->
                    Timber.tag("markAsDoneSlideshow").e(error)
                }
            }
        }
    }

    // Shows the milestone sheet when at least one milestone is still unanswered.
    private fun checkMilestones(slideshows: Slideshows) {
        val milestones = slideshows.milestones
        // all returns true for an empty list, so an empty milestone list never opens the sheet.
        // Answers [true, false] do open it.
        if(milestones != null && !milestones.all { it.answer }) showSlideshowSheet()
    }

    fun saveMilestone(milestoneId: Int, answer: Int) {
        viewModelScope.launch(ioDispatcher) {
            activityRepository.saveMilestone(milestoneId,answer).collect { result ->
                result.onSuccess {
                    // The sheet stays open and the slideshow is reloaded with the TAP source.
                    // getThumbnailFlowId then always picks the TAP flow, and the reload also logs
                    // a view event and republishes Viewed.
                    _uiState.update { it.copy(showSlideshowSheet = true) }
                    val slideshowId = _uiState.value.slideshow?.id ?: 0
                    getSlideshow(slideshowId, Source.TAP.value, null)
                }.onFailure { error ->
                    Timber.tag("ActivityMilestone").e(error, "Error saving milestone")
                }
            }
        }
    }

    /**
     * Emits on the main dispatcher so that collectors receive effects there.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    override fun onCleared() {
        // Disposes the content-tags subscription. Coroutines in viewModelScope are cancelled by
        // the ViewModel itself.
        disposable.clear()
        super.onCleared()
    }
}
