/*
 * Holds the state of one master class lesson screen, loading the lesson detail when created and
 * then the carousel of related content for that lesson's subcategory. Each request is a repository
 * flow of Result values, and every outcome is folded into one shared UiState. Navigation, sharing,
 * premium prompts and the rating sheet go out as one-shot effects instead. Changes to the lesson's
 * viewed, done and favourite tags are published on a shared event bus, and tags arriving from that
 * bus patch the matching carousel item. The carousel load has to follow a successful detail load
 * because it reads the subcategory id from the stored detail.
 */
package com.cyvafen.catalog.v2.masterclasses.masterClassLesson

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.masterclasses.MasterClassRepository
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.catalog.LessonUpdateRequest
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.common.providers
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

class MasterClassLessonViewModel(
    private val masterClassRepository: MasterClassRepository,
    private val savedStateHandle: SavedStateHandle,
    private val userPrefs: IUserPrefsV2,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val eventLogger: IEventLogger,
    private val disposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
) : ViewModel() {

    //Context
    private val source = savedStateHandle.get<String>("source") ?: ""
    /**
     * Falls back to 0 when the navigation argument is missing; this id is used in every repository
     * call, every tag sent on the bus and the share link.
     */
    private val masterClassLessonID = savedStateHandle.get<Int>("ARG_MCL_ID") ?: 0

    //UI
    private val _uiState = MutableStateFlow(UiState())
    internal val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay and no extra buffer, emit waits for the active collectors, and an effect
     * emitted while nothing is collecting is dropped rather than kept for later.
     */
    private val _effect = MutableSharedFlow<Effect>()
    internal val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * The lesson analytics event is logged once per ViewModel instance, before the detail request
     * is launched on the IO dispatcher.
     */
    init {
        masterClassEvent()
        masterClassLessonDetail()
        subscribeToContentTagsUpdates()
    }

    private fun subscribeToContentTagsUpdates() {
        // Each tag from the bus replaces the carousel with a patched copy; a null result keeps the
        // current carousel. The subscription is held in the disposable and released in onCleared.
        updateContentTagsEventBus.consume()
            .subscribe { type ->
                _uiState.update { currentState ->
                    currentState.copy(
                        carouselContent = updateCarouselForTag(type) ?: currentState.carouselContent
                    )
                }
            }.addTo(disposable)
    }

    /**
     * Tag types other than Viewed, Done and Favorite return the current carousel unchanged.
     * Example: Favorite(id = 7, isFavorite = false) sets faved = false on the carousel item whose
     * id is 7.
     */
    internal fun updateCarouselForTag(type: TagType): SubcategoryCarouselContentResponse? {
        val id = when (type) {
            is TagType.Viewed -> type.id
            is TagType.Done -> type.id
            is TagType.Favorite -> type.id
            else -> return _uiState.value.carouselContent
        }
        // The inner when matches the type again to pick the flag to set; its else branch only
        // keeps the item as it is.
        return updateCarouselItem(id) { content ->
            when (type) {
                is TagType.Viewed -> content.copy(viewed = true)
                is TagType.Done -> content.copy(completed = true)
                is TagType.Favorite -> content.copy(faved = type.isFavorite)
                else -> content
            }
        }
    }

    /**
     * Returns null when no carousel is loaded yet, and returns the same carousel when it has no
     * contents or no item has the id. Otherwise it returns a copy with one item replaced. Only the
     * first match changes: with ids [3, 7, 7] and id 7, index 1 is replaced and index 2 is left as
     * it was.
     */
    private fun updateCarouselItem(
        id: Int,
        transformer: (SubcategoryContent) -> SubcategoryContent
    ): SubcategoryCarouselContentResponse? {
        val currentCarousel = _uiState.value.carouselContent ?: return null
        val contents = currentCarousel.contents ?: return currentCarousel
        val index = contents.indexOfFirst { it.id == id }
        if (index == -1) return currentCarousel
        // Builds a new list, so the list already held in the state is not mutated and the new
        // state compares unequal to the old one.
        val newContents = contents.toMutableList().apply {
            this[index] = transformer(this[index])
        }
        return currentCarousel.copy(contents = newContents)
    }

    /**
     * Maps each UI action to its handler; OnBack is an object, so it is matched by value instead
     * of with is.
     */
    internal fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnMaskAsDone -> maskMasterClassLessonAsDone()
            is UiAction.OnFavorite -> favMCL()
            is UiAction.OnUnFavorite -> unFavMCL()
            is UiAction.OnShowRateBottomSheet -> showRateBottomSheet()
            is UiAction.OnSubmitRating -> rateMCL(rate = uiAction.rate, comment = uiAction.comment)
            is UiAction.OnShare -> shareLesson()
            is UiAction.OnRecommendedContentClick -> onRecommendedContentClick(uiAction.subcategoryContent)
            UiAction.OnBack -> onBackEffect()
        }
    }

    /**
     * Launched in viewModelScope because emit suspends until the collectors take the effect.
     */
    private fun showRateBottomSheet() {
        viewModelScope.launch {
            _effect.emit(Effect.ShowRateBottomSheet())
        }
    }

    private fun shareLesson() {
        // The share analytics event is logged before the link is built, whatever happens to the
        // emit.
        shareMasterClassEvent()
        viewModelScope.launch {
            // The subcategory id comes from the carousel when one is loaded, and otherwise from
            // the lesson detail.
            val shareLink =
                "https://learning-app.example/catalog?section=masterclass&id=${_uiState.value.carouselContent?.subcategoryId ?: _uiState.value.masterClassLessonDetail?.subcategoryId}&lessonId=$masterClassLessonID"
            _effect.emit(Effect.ShareLesson(shareLink))
        }
    }

    private fun onRecommendedContentClick(subcategoryContent: SubcategoryContent): Job =
        viewModelScope.launch {
            _effect.emit(Effect.OnRecommendedContentClick(subcategoryContent))
        }

    private fun onBackEffect(): Job = viewModelScope.launch {
        _effect.emit(Effect.OnBack)
    }

    /**
     * Sets the loading flag and clears any earlier error state before the request, so calling it
     * again starts from a clean state. On success the Viewed tag is sent and the detail is stored.
     * The carousel load is started only after that, because it reads the subcategory id from the
     * stored detail.
     */
    fun masterClassLessonDetail(): Job = viewModelScope.launch(Dispatchers.IO) {
        _uiState.update { currentState ->
            currentState.copy(isLoading = true, showErrorState = false)
        }
        masterClassRepository.masterClassLessonDetail(id = masterClassLessonID)
            .collect { result ->
                result.fold(
                    onSuccess = {
                        updateContentTagsEventBus.accept(TagType.Viewed(masterClassLessonID))
                        _uiState.update { currentState ->
                            currentState.copy(isLoading = false, masterClassLessonDetail = it)
                        }
                        loadSubcategoryCarouselContent()
                    },
                    onFailure = {
                        Timber.tag("mclDetail").e("Error:$it")
                        _uiState.update { currentState ->
                            currentState.copy(isLoading = false, showErrorState = true)
                        }
                    }
                )
            }
    }

    /**
     * The Done tag goes both to the bus and straight into the carousel here. Both paths set the
     * same flag, so handling it twice gives the same result. the last position is sent as an
     * empty string when the detail has not loaded.
     */
    fun maskMasterClassLessonAsDone(): Job = viewModelScope.launch(Dispatchers.IO) {
        _uiState.update { currentState ->
            currentState.copy(isLoading = true)
        }
        // The lesson's duration is sent as the last position, together with forceCompleted, so the
        // request marks the lesson as finished.
        masterClassRepository.masterClassViewed(
            lessonUpdateRequest = LessonUpdateRequest(
                lessonLocale = userPrefs.language,
                lastPosition = _uiState.value.masterClassLessonDetail?.duration ?: "",
                forceCompleted = true
            ), id = masterClassLessonID
        ).collect { result ->
            result.fold(
                onSuccess = {
                    lessonCompletedEvent()
                    val tagType = TagType.Done(masterClassLessonID, "MasterClassLesson")
                    updateContentTagsEventBus.accept(tagType)
                    val carouselContent = updateCarouselForTag(tagType)
                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            masterClassLessonDetail = currentState.masterClassLessonDetail?.copy(completed = true),
                            carouselContent = carouselContent
                        )
                    }
                },
                onFailure = {
                    Timber.tag("markMasterClassAsDone").e("Error:$it")
                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            masterClassLessonDetail = currentState.masterClassLessonDetail?.copy(completed = false)
                        )
                    }
                }
            )
        }
    }

    fun favMCL(): Job = updateFavoriteStatus(true)

    fun unFavMCL(): Job = updateFavoriteStatus(false)

    /**
     * Non-premium users only receive the premium effect: no request is made and the loading flag
     * is left untouched. On success the detail and the matching carousel item take the requested
     * value. On failure the detail's faved flag is set to the opposite of the requested value.
     */
    private fun updateFavoriteStatus(isFavorite: Boolean): Job = viewModelScope.launch(Dispatchers.IO) {
        // Check premium status first
        if (!userExperienceHelper.isPremiumUser) {
            _effect.emit(Effect.openPremiumProcess)
            return@launch
        }
        _uiState.update { currentState ->
            currentState.copy(isLoading = true)
        }
        // Both branches give a flow of Result for the same lesson id, so one collect handles both
        // favourite and unfavourite.
        val operation = if (isFavorite) {
            masterClassRepository.favMCL(masterClassLessonID)
        } else {
            masterClassRepository.unFavMCL(masterClassLessonID)
        }
        operation.collect { result ->
            result.fold(
                onSuccess = {
                    // Update content tag event bus
                    val tagType = TagType.Favorite(masterClassLessonID, isFavorite)
                    updateContentTagsEventBus.accept(tagType)
                    val carouselContent = updateCarouselForTag(tagType)
                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            masterClassLessonDetail = currentState.masterClassLessonDetail?.copy(
                                faved = isFavorite
                            ),
                            carouselContent = carouselContent
                        )
                    }
                },
                onFailure = {
                    Timber.tag(if (isFavorite) "favMCL" else "unFavMCL").e("Error:$it")
                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            masterClassLessonDetail = currentState.masterClassLessonDetail?.copy(
                                faved = !isFavorite
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * The rate argument is the direction of the rating and goes only to the request and the
     * analytics event. On success the detail's rate flag is set to true whichever direction was
     * chosen, so that flag records that a rating was submitted.
     */
    fun rateMCL(rate: Boolean, comment: String): Job = viewModelScope.launch(Dispatchers.IO) {
        _uiState.update { currentState ->
            currentState.copy(isLoading = true)
        }
        masterClassRepository.rateMCL(
            masterClassLessonID, rate, comment
        ).collect { result ->
            result.fold(
                onSuccess = {
                    rateLessonEvent(rate, comment)
                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            masterClassLessonDetail = currentState.masterClassLessonDetail?.copy(
                                rate = true
                            )
                        )
                    }
                },
                onFailure = {
                    Timber.tag("rateMCL").e("Error:$it")
                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            masterClassLessonDetail = currentState.masterClassLessonDetail?.copy(
                                rate = false
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Uses subcategory id 0 when no detail is stored. A failed request keeps whatever carousel was
     * already shown. isLoading is one flag shared by every request here, so whichever request
     * finishes first clears it.
     */
    fun loadSubcategoryCarouselContent(): Job = viewModelScope.launch(Dispatchers.IO) {
        _uiState.update { currentState ->
            currentState.copy(isLoading = true)
        }
        masterClassRepository.getSubcategoryCarouselContents(
            _uiState.value.masterClassLessonDetail?.subcategoryId ?: 0
        ).collect { result ->
            result.fold(
                onSuccess = {
                    _uiState.update { currentState ->
                        currentState.copy(isLoading = false, carouselContent = it)
                    }
                },
                onFailure = {
                    _uiState.update { currentState ->
                        currentState.copy(isLoading = false)
                    }
                    Timber.tag("carouselContent").e("Error:$it")
                }
            )
        }
    }

    /**
     * The source comes from the saved state and is an empty string when the argument is absent.
     */
    fun masterClassEvent() {
        eventLogger.logEvent(
            AnalyticEvent.LESSON, providers(), mapOf(EventParam.SOURCE to source)
        )
    }

    fun shareMasterClassEvent() {
        eventLogger.logEvent(
            AnalyticEvent.SHARE, providers(), mapOf(EventParam.SHARE_TYPE to "lesson")
        )
    }

    /**
     * The response is sent as the value of the positive or negative parameter. The lesson id is
     * read from the loaded detail, not from the navigation argument.
     */
    fun rateLessonEvent(rate: Boolean, comment: String) {
        eventLogger.logEvent(
            AnalyticEvent.RATE_LESSON, providers(), mapOf(
                EventParam.RESPONSE to (if (rate) EventParam.POSITIVE else EventParam.NEGATIVE).value,
                EventParam.LESSON_ID to _uiState.value.masterClassLessonDetail?.id.toString(),
                EventParam.COMMENT to comment
            )
        )
    }

    fun lessonCompletedEvent() {
        eventLogger.logEvent(
            AnalyticEvent.LESSON_COMPLETED, providers()
        )
    }

    /**
     * clear disposes the bus subscription but leaves the CompositeDisposable usable, unlike
     * dispose.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    companion object
}
