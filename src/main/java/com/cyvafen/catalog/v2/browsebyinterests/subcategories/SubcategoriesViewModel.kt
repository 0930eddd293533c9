/*
 * Loads the subcategory list of one interest category, then the contents of whichever subcategory
 * is opened, and turns content taps into one-off effects. Every change follows the same two steps:
 * build a new UiState from uiState with copy(), then post it to the state flow on the main
 * dispatcher through updateState. getSubcategories has to run before getSubcategoryContents,
 * because it stores the categoryId that the contents request sends to the repository. The five
 * validate methods only build their effect and hand it to openUnlessLocked.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.browsebyinterests.repository.InterestsRepository
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.Effect
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.UiState
import com.cyvafen.model.events.eventvalues.Source
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The subcategories of one interest category and the contents of the open subcategory. Contents
 * are fetched once per subcategory and kept in cachedSubcategoryClasses. Every open request for
 * locked content becomes OnLoadPP instead of the content.
 */
class SubcategoriesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val repository: InterestsRepository
) : ViewModel() {

    /**
     * This is the working copy that every method reads and replaces. state only changes when
     * updateState posts a copy, so the newest values are always in uiState and may not yet be in
     * state.value.
     */
    var uiState = UiState()
    private val _state = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * The flow has no replay and no buffer. emit waits for the current collectors, and an effect
     * sent while no one is collecting is dropped rather than kept for a later collector.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> get() = _effect.asSharedFlow()

    /**
     * A subcategoryId other than 0 (as a deep link gives) opens that subcategory once the list is
     * in.
     */
    fun getSubcategories(categoryId: Int, subcategoryId: Int = 0) {
        // This clears any earlier error flag, so a retry starts clean. It also stores categoryId
        // for the later contents requests.
        uiState = uiState.copy(isLoading = true, occurredError = false, categoryId = categoryId)
        updateState(uiState)
        viewModelScope.launch(ioDispatcher) {
            repository.getSubcategoriesById(categoryId).collect { result ->
                result.onSuccess { (categoryName, subcategories) ->
                    uiState = uiState.copy(isLoading = false, categoryName = categoryName, subcategories = subcategories)
                    updateState(uiState)
                    // This runs on each success the flow sends, so a deep-linked subcategory opens
                    // as soon as the list is in.
                    if (subcategoryId != 0) getSubcategoryContents(subcategoryId)
                }
                result.onFailure { error ->
                    Timber.tag("InterestSubcategories").e(error)
                    uiState = uiState.copy(isLoading = false, occurredError = true)
                    updateState(uiState)
                }
            }
        }
    }

    /**
     * A cached subcategory is shown at once and nothing is fetched. An uncached one first shows an
     * empty list with areDetailsLoading set, and the fetch fills it in.
     */
    fun getSubcategoryContents(subcategoryId: Int) {
        val cached = uiState.cachedSubcategoryClasses[subcategoryId]
        uiState = uiState.copy(
            currentSubcategory = subcategoryId,
            contentList = cached ?: emptyList(),
            areDetailsLoading = cached == null
        )
        updateState(uiState)
        if (cached != null) return
        viewModelScope.launch(mainDispatcher) {
            // categoryId is read from uiState when this line runs, so the request uses the
            // category stored by the last getSubcategories call.
            repository.getSubcategoryContents(uiState.categoryId, subcategoryId).flowOn(ioDispatcher).collect { result ->
                result.onFailure { Timber.tag("InterestSubcategoryContents").e(it) }
                // A failure yields an empty list, so the loading flag still clears and the screen
                // shows no contents.
                val contents = result.getOrNull().orEmpty()
                // The contents list and the loading flag are replaced only if the user is still on
                // this subcategory. For example, if subcategory 5 is requested and the user
                // switches to 7 before it returns, the result for 5 is cached but 7's list and
                // loading flag stay as they are.
                uiState = uiState.copy(
                    contentList = if (uiState.currentSubcategory == subcategoryId) contents else uiState.contentList,
                    cachedSubcategoryClasses = if (result.isSuccess) {
                        // Only successes are cached, so after a failed fetch the next open of the
                        // subcategory fetches again.
                        uiState.cachedSubcategoryClasses + (subcategoryId to contents)
                    } else {
                        uiState.cachedSubcategoryClasses
                    },
                    areDetailsLoading = if (uiState.currentSubcategory == subcategoryId) false else uiState.areDetailsLoading
                )
                updateState(uiState)
            }
        }
    }

    fun validateOpenClass(classId: Int, subCategoryId: Int, isLocked: Boolean, source: Source) =
        openUnlessLocked(isLocked, source, Effect.OnOpenClass(classId, subCategoryId, source))

    fun validateOpenSlideshow(isLocked: Boolean, slideshowId: Int, source: Source) =
        openUnlessLocked(isLocked, source, Effect.OpenSlideshow(slideshowId, source))

    fun validateOpenArticle(articleId: Int, isOnDemand: Boolean, isLocked: Boolean, source: Source) =
        openUnlessLocked(isLocked, source, Effect.OpenArticle(articleId, isOnDemand, source))

    fun validateMasterClassLessonForPrenatal(masterClassId: Int, isLocked: Boolean, source: Source) =
        openUnlessLocked(isLocked, source, Effect.OnOpenMasterClassLessonPrenatal(masterClassId, source))

    fun validateMasterClassLesson(classId: Int, isLocked: Boolean, source: Source) =
        openUnlessLocked(isLocked, source, Effect.OnOpenMasterClassLesson(classId, source))

    /**
     * When isLocked is true, the requested effect is discarded and OnLoadPP is sent carrying the
     * same source.
     */
    private fun openUnlessLocked(isLocked: Boolean, source: Source, effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(if (isLocked) Effect.OnLoadPP(source) else effect)
        }
    }

    private fun updateState(state: UiState) {
        viewModelScope.launch(mainDispatcher) {
            _state.emit(state)
        }
    }
}
