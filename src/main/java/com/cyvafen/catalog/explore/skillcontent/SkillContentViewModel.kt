/*
 * Pages through search results for one skill, content type and age range, and turns taps on items
 * into navigation or premium requests for the host. loadSkillContent resets paging, publishes a
 * loading model and then a result model. loadMoreData appends later pages to that same LiveData
 * value. Every request goes through getSearchRequest, whose side effects keep nextPage, totalPages
 * and pageIsCurrentlyLoading in step, so loadSkillContent must run before loadMoreData. Opening a
 * locked activity may spend a vida, after which the items in the current UI model are re-marked
 * before navigation is emitted.
 */
package com.cyvafen.catalog.explore.skillcontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.catalog.explore.OpenActivityEvent
import com.cyvafen.catalog.explore.collectiondetail.IExploreContentListMutatorHelper
import com.cyvafen.catalog.explore.search.query.SearchContentType
import com.cyvafen.interactors.catalog.SearchExploreCatalogInteractor
import com.cyvafen.interactors.catalog.SearchExploreCatalogInteractor.Result
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * ViewModel for the SkillContent Activity.
 */
class SkillContentViewModel(
    private val userExperienceHelper: UserExperienceHelper,
    private val searchInteractor: SearchExploreCatalogInteractor,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val vidasStore: IVidasStore,
    private val contentListMutatorHelper: IExploreContentListMutatorHelper
) : ViewModel() {

    // Communication with host Activity

    private val navigateToActivityRequestRelay = PublishRelay.create<OpenActivityEvent>()
    /**
     * Relays have no replay, so an event accepted while the host has no subscriber is lost.
     */
    val navigateToActivityRequests: Observable<OpenActivityEvent>
        get() = navigateToActivityRequestRelay

    private val navigateToArticleRequestRelay = PublishRelay.create<Int>()
    val navigateToArticleRequests: Observable<Int>
        get() = navigateToArticleRequestRelay

    private val navigateToSlideshowRequestRelay = PublishRelay.create<Int>()
    val navigateToSlideshowRequests: Observable<Int>
        get() = navigateToSlideshowRequestRelay

    private val showPremiumProcessRequestRelay = PublishRelay.create<Unit>()
    val showPremiumProcessRequests: Observable<Unit>
        get() = showPremiumProcessRequestRelay

    // UI
    private val uiStateLiveData = MutableLiveData<SkillContentUiModel>()
    val uiState: LiveData<SkillContentUiModel>
        get() = uiStateLiveData

    // Search-request related
    private var skillId: Int? = null
    private var contentType: SearchContentType? = null
    private var ageRange: Pair<Int, Int>? = null
    /**
     * Page number sent with the next request; only a successful response in getSearchRequest moves
     * it forward.
     */
    var nextPage = INITIAL_PAGE
    var totalPages = 0

    /**
     * Set when a request is subscribed and cleared when it emits, so canLoadMore refuses a second
     * overlapping page request.
     */
    var pageIsCurrentlyLoading = false

    private val searchDisposables = CompositeDisposable()

    /**
     * Example: after page 1 of 3 succeeds, nextPage is 2 and totalPages is 3, so more can load;
     * after page 3, nextPage is 4, which is more than 3, and loading stops.
     */
    private val canLoadMore
        get() = !pageIsCurrentlyLoading && nextPage <= totalPages

    private val userIsPremiumUser
        get() = userExperienceHelper.isPremiumUser

    private val userHasRemainingVidas
        get() = vidasStore.remainingVidas > 0

    fun loadSkillContent(
        skillId: Int,
        contentType: SearchContentType,
        ageRange: Pair<Int, Int>
    ) {
        // Clearing earlier searches first stops a late response to the old query from overwriting
        // the new results or advancing nextPage.
        searchDisposables.clear()
        nextPage = INITIAL_PAGE
        // Starts at 1 so that page 1 counts as loadable until the first response stores the real
        // page count.
        totalPages = 1
        this.skillId = skillId
        this.contentType = contentType
        this.ageRange = ageRange

        getSearchRequest(skillId, contentType, ageRange)
            .map {
                when (it) {
                    is Result.Failure -> SkillContentUiModel(
                        results = emptyList(),
                        showLoadingInitialDataIndicator = false,
                        error = true,
                        showMoreDataAvailableIndicator = false
                    )

                    is Result.Success -> {
                        SkillContentUiModel(
                            results = applyContentListMutations(it.content),
                            showLoadingInitialDataIndicator = false,
                            error = false,
                            showMoreDataAvailableIndicator = nextPage <= it.totalPages
                        )
                    }
                }
            }
            .startWithItem(SkillContentUiModel(showLoadingInitialDataIndicator = true))
            .subscribe { uiStateLiveData.value = it }
            .addTo(searchDisposables)
    }

    fun loadMoreData() {
        // Returns quietly while a page is in flight or once every page has been loaded.
        if (!canLoadMore) return

        val skillId = skillId
        val contentType = contentType
        val ageRange = ageRange
        // Checked before the request; the next page is appended to the list shown when it arrives,
        // so unlock and lock marks set meanwhile are kept.
        val previouslyLoadedContent = uiStateLiveData.value?.results

        // The query fields are set only by loadSkillContent, so calling this before it, or before
        // any model is published, throws.
        if (skillId == null || contentType == null || ageRange == null || previouslyLoadedContent == null) {
            throw IllegalStateException("Can't load more data without current results.")
        }

        getSearchRequest(skillId, contentType, ageRange)
            .subscribe {
                // A failed later page leaves the list as it is; since nextPage did not advance,
                // the next call asks for the same page again.
                if (it !is Result.Success) return@subscribe
                val newUiModel = uiStateLiveData.value!!.copy(
                    results = uiStateLiveData.value!!.results + applyContentListMutations(
                        it.content
                    ),
                    showMoreDataAvailableIndicator = nextPage <= it.totalPages
                )
                uiStateLiveData.value = newUiModel
            }.addTo(searchDisposables)

    }

    fun openActivity(activityId: Int, area: CyvafenArea, isUnlocked: Boolean) {
        // Branch order matters: an unlocked item or a premium user navigates directly, so premium
        // users never spend a vida.
        when {
            isUnlocked || userIsPremiumUser -> navigateToActivityRequestRelay.accept(
                OpenActivityEvent.Activity(activityId, area)
            )

            !isUnlocked && userHasRemainingVidas -> unlockAndNavigateToActivity(
                activityId,
                area
            )

            else -> {
                // Reached for a locked item when the user is not premium and has no vidas left.
                showPremiumProcessRequestRelay.accept(Unit)
            }
        }
    }

    fun openCustomActivity(activityId: Int, area: CyvafenArea) {
        navigateToActivityRequestRelay.accept(
            OpenActivityEvent.CustomActivity(activityId, area)
        )
    }

    fun openArticle(articleId: Int) {
        navigateToArticleRequestRelay.accept(articleId)
    }

    fun openSlideshow(slideshowId: Int) {
        navigateToSlideshowRequestRelay.accept(slideshowId)
    }

    private fun applyContentListMutations(list: List<ExploreContent>): List<ExploreContent> {
        return when {
            // For premium users each page passes through the helper before it is shown; other
            // users get the list unchanged.
            userIsPremiumUser -> contentListMutatorHelper.setAllActivitiesAsNotVidasUnlocked(list)
            else -> list
        }
    }

    private fun unlockAndNavigateToActivity(activityId: Int, area: CyvafenArea) {
        // When the remaining count reaches 0, the whole list is locked first and only then is this
        // activity marked as unlocked, so the opened item keeps its mark. The subscription goes to
        // disposables rather than searchDisposables, so starting a new search does not cancel an
        // unlock in progress.
        vidasStore.unlockActivity(activityId, Source.CATALOG_LC)
            .subscribe { remainingVida ->
                when (remainingVida) {
                    0 -> lockAllActivities()
                }
                setActivityAsVidasUnlocked(activityId)

                navigateToActivityRequestRelay.accept(
                    OpenActivityEvent.Activity(
                        activityId, area
                    )
                )
            }
            .addTo(disposables)
    }

    private fun lockAllActivities() {
        // Falls back to a default model when nothing has been published yet, and updates whatever
        // results that model holds.
        val uiModel = uiStateLiveData.value ?: SkillContentUiModel()
        val updatedList = contentListMutatorHelper.lockAllActivities(uiModel.results)
        uiStateLiveData.value = uiModel.copy(results = updatedList)
    }

    private fun setActivityAsVidasUnlocked(activityId: Int) {
        val uiModel = uiStateLiveData.value ?: SkillContentUiModel()
        val updatedList = contentListMutatorHelper.setActivityAsVidasUnlocked(
            activityId,
            uiModel.results
        )
        uiStateLiveData.value = uiModel.copy(results = updatedList)
    }

    /**
     * Disposes pending unlocks and searches, so no callback writes LiveData or emits events after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        searchDisposables.clear()
        super.onCleared()
    }

    private fun getSearchRequest(
        skillId: Int,
        contentType: SearchContentType,
        ageRange: Pair<Int, Int>
    ): Observable<Result> {
        // The call is delayed and run on the io scheduler, and results come back on the ui
        // scheduler, where the subscribers set LiveData values.
        return searchInteractor.milestoneSearch(
            ageRange.first,
            ageRange.second,
            contentType.key,
            skillId,
            nextPage
        )
            .delaySubscription(
                SEARCH_REQUEST_DELAY_MILLIS,
                TimeUnit.MILLISECONDS,
                schedulerProvider.io()
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .toObservable()
            .doOnSubscribe { pageIsCurrentlyLoading = true }
            .doOnNext {
                // Only a success advances the page, so a failed page is requested again with the
                // same nextPage.
                if (it is Result.Success) {
                    totalPages = it.totalPages
                    nextPage++
                }
                // Cleared on failure as well as on success, so a failed page does not block later
                // attempts.
                pageIsCurrentlyLoading = false
            }
    }

    private companion object {
        /**
         * One-second wait applied to every search request, including the first page.
         */
        const val SEARCH_REQUEST_DELAY_MILLIS = 1_000L

        const val INITIAL_PAGE = 1
    }
}
