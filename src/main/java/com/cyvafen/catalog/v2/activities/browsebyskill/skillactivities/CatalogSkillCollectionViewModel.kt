/*
 * Loads a skill's title, logo and paged content into one UiState, publishes it through a
 * StateFlow, and sends one-off navigation requests through a SharedFlow. Setting id calls
 * loadData, which zips the skill-details and content flows on the IO dispatcher and merges each
 * new page into the existing items; loadMore repeats this for later pages. Two Rx subscriptions
 * made in init reset paging when the remaining vidas count reaches zero and patch item tags from
 * the event bus. Both are held in the injected CompositeDisposable, which is disposed in
 * onCleared. updateState assigns and emits new states on the main dispatcher.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.NewUserTypeEffect
import com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities.state.UiState
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.catalog.v2.utils.newHandleDoneTag
import com.cyvafen.catalog.v2.utils.newHandleFavoriteTag
import com.cyvafen.catalog.v2.utils.newHandleViewedTag
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.mergeLists
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.zip
import timber.log.Timber

class CatalogSkillCollectionViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val catalogActivitiesRepository: CatalogActivitiesRepository,
    private val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore,
    private val babyPrefs: IBabyPrefs,
    private val disposable: CompositeDisposable,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus
) : ViewModel() {

    /**
     * The setter ignores null, so once set, id cannot be cleared; every non-null assignment, even
     * a repeat of the same value, starts a new load.
     */
    var id: Int? = null
        set(value) {
            if (value != null) {
                field = value
                loadData()
            }
        }

    // region [States]
    @Volatile
    private var uiState: UiState = UiState()
    /**
     * uiState is the working copy that loaders read; _state starts from its initial value and
     * changes only when updateState emits.
     */
    private val _state = kotlinx.coroutines.flow.MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * No replay is configured, so an effect emitted while nothing is collecting is not delivered
     * later.
     */
    private val _effect =
        kotlinx.coroutines.flow.MutableSharedFlow<NewUserTypeEffect>()
    val effect: SharedFlow<NewUserTypeEffect>
        get() = _effect.asSharedFlow()
    // endregion

    init {
        // When the count reaches 0, the state is replaced by reset(), the pager is told to reset,
        // and a load runs again.
        vidasStore.remainingVidasChanges().subscribe {
            if (it == 0) {
                // uiState is assigned directly here so that loadData, called just below, reads the
                // value from reset() before updateState's coroutine has run.
                uiState = uiState.reset()
                postEffect(NewUserTypeEffect.ResetPagerCount)
                updateState(uiState)
                loadData()
            }
        }.addTo(disposable)

        updateContentTagsEventBus.consume().subscribe { tag ->
            val list = uiState.items!!
            // Each item is passed through the handler for the tag's type; any other tag type
            // leaves every item as it is.
            val newList = list.map { item ->
                when (tag) {
                    is TagType.Viewed -> newHandleViewedTag(item, tag.id)

                    is TagType.Done -> newHandleDoneTag(item, tag.id)

                    is TagType.Favorite -> newHandleFavoriteTag(
                        item,
                        tag.id,
                        tag.isFavorite
                    )

                    else -> item
                }
            }
            // The copy is built from uiState as it is at this moment; uiState itself changes only
            // when the posted updateState coroutine runs.
            updateState(uiState.copy(items = newList))
        }.addTo(disposable)
    }

    private fun loadData() {
        // Setting isLoading before the launch lets loadMore see a load in progress and skip a
        // second request.
        uiState = uiState.copy(isLoading = true)
        updateState(uiState)
        viewModelScope.launch(ioDispatcher) {
            // On the vidas-reset path id may still be null, in which case skill 0 is requested.
            catalogActivitiesRepository.loadSkillDetailsById(id ?: 0)
                .zip(
                    catalogActivitiesRepository.loadContentBySkill(
                        id ?: 0,
                        uiState.currentPageNumber
                    )
                ) { resultTopic, resultContent ->
                    var uiStateAux: UiState? = null
                    var contentUiStateAux: UiState? = null
                    if (resultTopic.isSuccess) {
                        val skill = resultTopic.getOrNull() as BabySkill
                        uiStateAux = UiState(
                            title = skill.title,
                            thumbnail = skill.logo
                        )
                    }

                    if (resultContent.isSuccess) {
                        // mergeLists combines the items already shown with the new page, and the
                        // page number moves forward by one: after page 2 loads, currentPageNumber
                        // becomes 3 for the next call.
                        val (items: List<ItemBase>, totalPages: Int) = resultContent.getOrNull() as Pair<List<ItemBase>, Int>
                        val itemArrayAux = mergeLists(uiState.items, items)
                        contentUiStateAux = UiState(
                            items = itemArrayAux,
                            currentPageNumber = uiState.currentPageNumber + 1,
                            totalPages = totalPages
                        )
                    }

                    // Each request's failure is logged under its own tag.
                    val exceptionCatalogSkillDetails: Throwable? = resultTopic.exceptionOrNull()
                    if (exceptionCatalogSkillDetails != null) Timber
                        .tag("CatalogSkillDetails")
                        .e(exceptionCatalogSkillDetails)

                    val exceptionCatalogDetailsment: Throwable? = resultContent.exceptionOrNull()
                    if (exceptionCatalogDetailsment != null) Timber
                        .tag("CatSkillCollectionAct")
                        .e(exceptionCatalogDetailsment)

                    // Only apply the loaded data when both requests succeeded
                    if (contentUiStateAux != null && uiStateAux != null) {
                        // Title and thumbnail come from the skill result, while items and paging
                        // come from the content result; all other fields are kept from the current
                        // uiState.
                        uiState.copy(
                            // region [LOAD SKILLS]
                            title = uiStateAux?.title ?: "",
                            thumbnail = uiStateAux?.thumbnail ?: "",
                            // endregion

                            // region [LOAD CONTENT PARTIAL]
                            items = contentUiStateAux?.items ?: listOf(),
                            currentPageNumber = contentUiStateAux?.currentPageNumber ?: 0,
                            totalPages = contentUiStateAux?.totalPages ?: 0
                            // endregion
                        )
                    } else {
                        // If either request failed, the current state is returned unchanged, so
                        // the page number does not advance and the same page is requested on the
                        // next load.
                        uiState
                    }
                }.collect {
                    // isLoading is cleared whether or not the requests succeeded.
                    updateState(it.copy(isLoading = false))
                }
        }
    }

    /**
     * The next page is requested only when both checks pass; otherwise the call does nothing.
     */
    fun loadMore() {
        if (uiState.canLoadMore()) {
            if (!uiState.isLoading) {
                loadData()
            }
        }
    }

    @VisibleForTesting
    internal fun updateState(newUiState: UiState) {
        // The assignment and the emit run together on the main dispatcher, so the stored state
        // always matches the state just emitted.
        viewModelScope.launch(mainDispatcher) {
            uiState = newUiState
            _state.emit(uiState)
        }
    }

    private fun postEffect(effect: NewUserTypeEffect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * A locked item opened by a non-premium user posts OnLoadPP instead of opening the item; the
     * article and slideshow handlers below apply the same rule.
     */
    fun handleLockActivity(activity: ItemBase.ActivityItem) {
        if (!userExperienceHelper.isPremiumUser &&
            activity.isLocked
        ) {
            postEffect(NewUserTypeEffect.OnLoadPP())
        } else {
            postEffect(NewUserTypeEffect.OnLoadActivity(activity))
        }
    }

    fun handleLockArticle(article: ItemBase.PlanArticleItem) {
        if (!userExperienceHelper.isPremiumUser &&
            article.isLocked
        ) {
            postEffect(NewUserTypeEffect.OnLoadPP())
        } else {
            postEffect(NewUserTypeEffect.OnLoadArticle(article))
        }
    }

    fun handleLockSlideshow(slideshow: ItemBase.SlideshowItem) {
        if (!userExperienceHelper.isPremiumUser &&
            slideshow.isLocked
        ) {
            postEffect(NewUserTypeEffect.OnLoadPP())
        } else {
            postEffect(NewUserTypeEffect.OnLoadSlideshow(slideshow))
        }
    }

    /**
     * Disposing stops both subscriptions made in init before the ViewModel is cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    companion object
}
