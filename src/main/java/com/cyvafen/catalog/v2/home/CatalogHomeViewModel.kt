/*
 * Keeps the catalog home's state in one UiState flow, fills it from the repository, and turns taps
 * into one-shot effects. loadHome reads the prenatal flag and marks the state as loading. On the
 * main dispatcher it then collects the chosen repository flows one by one and copies each
 * successful result into the state; a failure leaves the earlier value in place. Two Rx event
 * buses are subscribed at construction and held in the injected CompositeDisposable until
 * onCleared. Effects go through a shared flow with no replay, so the fragment has to be collecting
 * to receive them.
 */
package com.cyvafen.catalog.v2.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.home.repository.CatalogHomeRepository
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The catalog home: a prenatal profile gets the carousels (ages, master classes, articles, recent
 * content, interests, featured collections); a born baby gets search, recommended content and the
 * search categories. Taps come in as [UiAction]s and leave as [Effect]s for the fragment.
 */
class CatalogHomeViewModel(
    private val openDetailEventBus: OpenDetailEventBus,
    private val vidasStore: IVidasStore,
    private val userExperienceHelper: UserExperienceHelper,
    private val disposable: CompositeDisposable,
    private val catalogHomeRepository: CatalogHomeRepository,
    private val babyPrefs: IBabyPrefs,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts from the prenatal flag read at construction; loadHome reads the flag again on each
     * call, so a changed profile shows after a reload.
     */
    private val _state = MutableStateFlow(UiState(isPrenatal = babyPrefs.isPrenatal))
    internal val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * No replay and no buffer: an effect emitted while no collector is active is dropped.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> get() = _effect.asSharedFlow()

    init {
        // Opening a detail refetches the vidas config for freemium users.
        openDetailEventBus.consume().doOnNext {
            // The flag is read on every event, not once at subscription.
            if (userExperienceHelper.isFreemiumVidas) vidasStore.fetchConfig()
        }.subscribe().addTo(disposable)
        // Content marked viewed, done or favourite elsewhere shows so here too.
        updateContentTagsEventBus.consume().subscribe { tagType ->
            _state.update { current ->
                current.copy(recommendedContent = current.recommendedContent?.map { item ->
                    when {
                        // A tag counts only when both its type and its id match an item. Only
                        // recommendedContent is rewritten, so the prenatal carousels keep their
                        // flags. While that list is still null, map is skipped and the event has
                        // no effect. update retries on contention, so this bus callback can run
                        // alongside the loaders.
                        tagType is TagType.Viewed && item.id == tagType.id -> item.copy(viewed = true)
                        tagType is TagType.Done && item.id == tagType.id -> item.copy(completed = true)
                        // Viewed and Done can only set their flag to true, while Favorite copies
                        // isFavorite, so un-faving is reflected too.
                        tagType is TagType.Favorite && item.id == tagType.id -> item.copy(faved = tagType.isFavorite)
                        else -> item
                    }
                })
            }
        }.addTo(disposable)
        // Runs last in init; a tag event that arrives before recommendedContent is set is not kept
        // for later.
        loadHome()
    }

    /**
     * Each call launches a new coroutine and does not cancel one that is already running;
     * whichever finishes first sets isLoading to false.
     */
    fun loadHome() {
        val isPrenatal = babyPrefs.isPrenatal
        _state.update { it.copy(isPrenatal = isPrenatal, isLoading = true) }
        viewModelScope.launch(mainDispatcher) {
            // Uses the flag captured above rather than a fresh read, so the content loaded matches
            // the isPrenatal already put in the state.
            if (isPrenatal) loadPrenatalContent() else loadBornBabyContent()
            // Reached only after every flow in the chosen loader has completed, because collect
            // suspends until its flow ends. A flow that never completes keeps isLoading true and
            // blocks the sections after it.
            _state.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The six prenatal sections load one after another, not in parallel, and fill in in the order
     * below. A flow may emit several results; each success overwrites that section.
     */
    private suspend fun loadPrenatalContent() {
        // flowOn moves only the upstream repository work to the IO dispatcher; the collect block
        // and its state updates run on the launching main dispatcher.
        catalogHomeRepository.loadAges().flowOn(ioDispatcher).collect { result ->
            result.onSuccess { ages -> _state.update { it.copy(ageRanges = ages) } }
        }
        catalogHomeRepository.loadMasterClasses().flowOn(ioDispatcher).collect { result ->
            result.onSuccess { items -> _state.update { it.copy(masterClasses = items) } }
        }
        catalogHomeRepository.loadArticleCollections().flowOn(ioDispatcher).collect { result ->
            result.onSuccess { items -> _state.update { it.copy(articleCollections = items) } }
        }
        // The success value is destructured as (title, items), so the type it returns needs
        // component1 and component2.
        catalogHomeRepository.loadNewContent().flowOn(ioDispatcher).collect { result ->
            result.onSuccess { (title, items) ->
                _state.update { it.copy(recentContentTitle = title, recentContent = items) }
            }
        }
        catalogHomeRepository.loadInterestCategories().flowOn(ioDispatcher).collect { result ->
            result.onSuccess { items -> _state.update { it.copy(interestCategories = items) } }
        }
        catalogHomeRepository.loadFeaturedCollections().flowOn(ioDispatcher).collect { result ->
            result.onSuccess { items -> _state.update { it.copy(featuredCollections = items) } }
        }
    }

    /**
     * Loads the search flag, then recommended content, then categories. A null result becomes
     * false, an empty list or an empty title instead of keeping the old value.
     */
    private suspend fun loadBornBabyContent() {
        catalogHomeRepository.displaySearch().flowOn(ioDispatcher).collect { result ->
            result.onSuccess { display ->
                _state.update { it.copy(displaySearch = display?.showSearch ?: false) }
            }
        }
        catalogHomeRepository.getRecommendedContent().flowOn(ioDispatcher).collect { result ->
            result.onSuccess { recommended ->
                _state.update {
                    it.copy(
                        recommendedContent = recommended?.content ?: emptyList(),
                        recommendedContentTitle = recommended?.title ?: "",
                    )
                }
            }
        }
        catalogHomeRepository.getSearchCategories().flowOn(ioDispatcher).collect { result ->
            result.onSuccess { categories ->
                _state.update {
                    it.copy(
                        searchCategoryTitle = categories?.title ?: "",
                        searchCategories = categories?.searchCategories ?: emptyList(),
                    )
                }
            }
        }
    }

    /**
     * The single entry point for screen events: navigation leaves as effects, while query text
     * only updates the state.
     */
    fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnCategoryClick -> postEffect(Effect.GoToCategoryDetail(action.id))
            is UiAction.OnSubCategoryClick -> postEffect(Effect.GoToSubCategory(action.categoryID))
            is UiAction.OnSearchQueryChange -> _state.update { it.copy(searchQuery = action.query) }
            // A blank query opens nothing.
            is UiAction.OnSearchSend -> if (action.query.isNotBlank()) {
                // The query is sent untrimmed: "  " is dropped, but "sleep " goes out with its
                // trailing space.
                postEffect(Effect.OpenResultScreen(action.query))
            }
            is UiAction.OpenContent -> openContent(action)
        }
    }

    private fun openContent(action: UiAction.OpenContent) {
        // Locked content leads to the premium process, whatever its type.
        if (action.isLocked) {
            postEffect(Effect.OnLoadPP(Source.CATALOG))
            return
        }
        // contentType arrives as a String, and valueOf needs the exact enum name; an unknown or
        // differently cased value throws IllegalArgumentException in the caller.
        when (ContentType.valueOf(action.contentType)) {
            ContentType.Activity -> postEffect(Effect.OpenActivity(action.contentId, action.areaId))
            ContentType.Classes -> postEffect(Effect.OpenClass(action.contentId, action.areaId))
            ContentType.Slideshow -> postEffect(Effect.OpenSlideshow(action.contentId))
            ContentType.Article -> postEffect(Effect.OpenArticle(action.contentId))
            // Posts no effect, so tapping a master class lesson here does nothing.
            ContentType.MasterClassLesson -> Unit
        }
    }

    private fun postEffect(effect: Effect) {
        // Launched so callers need not suspend. The coroutine is cancelled with the view model,
        // which drops an effect that is still waiting for a collector.
        viewModelScope.launch { _effect.emit(effect) }
    }

    override fun onCleared() {
        // Ends both bus subscriptions; the viewModelScope coroutines are cancelled by ViewModel
        // itself.
        disposable.clear()
        super.onCleared()
    }
}
