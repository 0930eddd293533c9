/*
 * Lists catalog activities for a chosen age range, month or prenatal quarter, paging through
 * results from CatalogActivitiesRepository. Each loader marks the state as loading and queries on
 * ioDispatcher. Each successful page is merged into the current list and the page counter
 * advances. The mutable uiState is the working copy; updateState publishes it to the state flow,
 * and navigation requests go out through the effect flow. Two Rx subscriptions made in init live
 * until onCleared clears them.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.NewUserTypeEffect
import com.cyvafen.catalog.v2.activities.browsebyage.details.state.UiState
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.catalog.v2.utils.handleDoneTag
import com.cyvafen.catalog.v2.utils.handleFavoriteTag
import com.cyvafen.catalog.v2.utils.handleViewedTag
import com.cyvafen.catalog.v2.utils.newHandleDoneTag
import com.cyvafen.catalog.v2.utils.newHandleFavoriteTag
import com.cyvafen.catalog.v2.utils.newHandleViewedTag
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BaseActivity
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class CatalogAgeActivitiesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val catalogActivitiesRepository: CatalogActivitiesRepository,
    private val disposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore,
    private val babyPrefs: IBabyPrefs,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
) : ViewModel() {

    /**
     * Working copy of the screen state. updateState assigns it only inside a launched coroutine,
     * so a read right after updateState can still see the previous value. loadAgeDataForPrenatal,
     * loadQuarterActivities, clearData and updateAgeRange assign it synchronously first.
     */
    var uiState = UiState()

    /**
     * Built with no replay or buffer, so an effect emitted while nothing collects is dropped, not
     * queued.
     */
    private val _effect: MutableSharedFlow<NewUserTypeEffect> = MutableSharedFlow()
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(uiState)

    val state: StateFlow<UiState> = _state.asStateFlow()
    val effect: SharedFlow<NewUserTypeEffect>
        get() = _effect.asSharedFlow()

    init {
        vidasStore.remainingVidasChanges().subscribe {
            // Only a remaining Vidas count of exactly zero resets the state, tells the pager to
            // reset and reloads the list.
            if (it.toInt() == 0) {
                uiState = uiState.reset()
                this.postEffect(NewUserTypeEffect.ResetPagerCount)
                this.updateState(uiState)
                // Starts again from the minimum month of the current age range, or of the default
                // range when the state holds none.
                loadData(currentSelectedMonth = currentAgeRange().minAge)
            }
        }.addTo(disposable)

        // Patches both lists, since loadData fills items and the prenatal and quarter loaders fill
        // activities. Tag types other than Viewed, Done and Favorite leave entries unchanged.
        updateContentTagsEventBus.consume().subscribe { tagType ->
            val currentUiState = uiState
            updateState(
                currentUiState.copy(
                    items = this.uiState.items.map { item ->
                        when (tagType) {
                            is TagType.Viewed -> newHandleViewedTag(item, tagType.id)
                            is TagType.Done -> newHandleDoneTag(item, tagType.id)
                            is TagType.Favorite -> newHandleFavoriteTag(item, tagType.id, tagType.isFavorite)
                            else -> item
                        }
                    },
                    activities = this.uiState.activities.map { activity ->
                        when (tagType) {
                            is TagType.Viewed -> handleViewedTag(activity, tagType.id)
                            is TagType.Done -> handleDoneTag(activity, tagType.id)
                            is TagType.Favorite -> handleFavoriteTag(activity, tagType.id, tagType.isFavorite)
                            else -> activity
                        }
                    }
                )
            )
        }.addTo(disposable)
    }

    // Maps the selected month to the (start, end) month range used to query activities.
    private fun getCurrentSelectedMonthValidated(currentSelectedMonth: Int) = when {
        // Month 0 queries the whole default range. Month 1 matches no branch and falls to the last
        // case, giving (1, 1).
        currentSelectedMonth == 0 -> Pair(DEFAULT_FIRST_AGE_RANGE.minAge, DEFAULT_FIRST_AGE_RANGE.maxAge)
        currentSelectedMonth in 2..12 -> Pair(currentSelectedMonth, currentSelectedMonth)
        // Checked before the 13..72 branch. 24, 36 and 48 give windows such as (36, 38), while 60,
        // the last entry, queries the whole current age range.
        startMonthEachYear.contains(currentSelectedMonth) -> if (currentSelectedMonth == startMonthEachYear.last()) {
            Pair(currentAgeRange().minAge, currentAgeRange().maxAge)
        } else {
            Pair(currentSelectedMonth, currentSelectedMonth.plus(2))
        }

        // Other months from 13 to 72 give the month plus two, e.g. 30 gives (30, 32). Only 45 is
        // widened to (45, 48). Anything else, such as 80, queries that single month.
        currentSelectedMonth in 13..72 -> if (currentSelectedMonth == 45) {
            Pair(currentSelectedMonth, currentSelectedMonth.plus(3))
        } else {
            Pair(currentSelectedMonth, currentSelectedMonth.plus(2))
        }

        else -> Pair(currentSelectedMonth, currentSelectedMonth)
    }

    companion object {
        private val startMonthEachYear = listOf(
            24,
            36,
            48,
            60
        )

        private val DEFAULT_FIRST_AGE_RANGE = AgeRange(0, "0-1", 0, 1)
    }

    /**
     * Both the assignment and the emission run on mainDispatcher, even when called from loaders
     * running on ioDispatcher.
     */
    private fun updateState(state: UiState) {
        viewModelScope.launch(context = mainDispatcher) {
            uiState = state
            _state.emit(uiState)
        }
    }

    /**
     * A non-premium user opening a locked item gets OnLoadPP; otherwise the item opens. The three
     * methods below apply the same rule to prenatal activities, articles and slideshows.
     */
    fun handleLockActivity(activity: ItemBase.ActivityItem) {
        if (userExperienceHelper.isPremiumUser.not() && activity.isLocked) {
            postEffect(NewUserTypeEffect.OnLoadPP())
        } else {
            postEffect(NewUserTypeEffect.OnLoadActivity(activity = activity))
        }
    }

    fun handleLockActivityPrenatal(activity: BaseActivity.Activity) {
        if (userExperienceHelper.isPremiumUser.not() && activity.isLocked) {
            postEffect(NewUserTypeEffect.OnLoadPP())
        } else {
            postEffect(NewUserTypeEffect.OnLoadActivityPrenatal(activity = activity))
        }
    }

    fun handleLockArticle(article: ItemBase.PlanArticleItem) {
        if (userExperienceHelper.isPremiumUser.not() && article.isLocked) {
            postEffect(NewUserTypeEffect.OnLoadPP())
        } else {
            postEffect(NewUserTypeEffect.OnLoadArticle(article = article))
        }
    }

    fun handleLockSlideshow(slideshow: ItemBase.SlideshowItem) {
        if (userExperienceHelper.isPremiumUser.not() && slideshow.isLocked) {
            postEffect(NewUserTypeEffect.OnLoadPP())
        } else {
            postEffect(NewUserTypeEffect.OnLoadSlideshow(slideshow = slideshow))
        }
    }

    /**
     * Does nothing unless the state allows another page. Uses the same branch order as
     * loadMatchingAgeRangeForDeepLink and reuses the stored month, quarter and year.
     */
    fun loadMore() {
        if (uiState.canLoadMore()) {
            if (currentAgeRange().isPrenatal()) {
                loadQuarterActivities(quarter = uiState.currentQuarter)
            } else if (babyPrefs.isPrenatal) {
                loadAgeDataForPrenatal(currentSelectedMonth = uiState.currentSelectedMonth)
            } else {
                loadData(currentSelectedMonth = uiState.currentSelectedMonth, selectedYear = uiState.selectedYear)
            }
        }
    }

    /**
     * The month and loading flag are written to uiState before the query, so the request uses the
     * stored page number.
     */
    fun loadAgeDataForPrenatal(currentSelectedMonth: Int) {
        this.uiState = uiState
            .copy(isLoading = true, currentSelectedMonth = currentSelectedMonth)
        updateState(uiState)

        viewModelScope.launch(ioDispatcher) {
            val validatedMonth = getCurrentSelectedMonthValidated(currentSelectedMonth)
            // Each successful emission appends through mergeLists, stores result.second as
            // totalPages and increments the page. A failed emission changes nothing.
            catalogActivitiesRepository.loadActivitiesByAgeRange(
                initialMonth = validatedMonth.first,
                endingMonth = validatedMonth.second, page = uiState.currentPageNumber
            ).collect { value ->
                value.onSuccess { result ->
                    updateState(
                        uiState.copy(
                            activities = mergeLists(uiState.activities, result.first),
                            isLoading = false,
                            currentPageNumber = uiState.currentPageNumber.inc(),
                            totalPages = result.second
                        )
                    )
                }
            }
        }
    }

    /**
     * Same flow as loadAgeDataForPrenatal, queried by quarter. A deep link onto a prenatal range
     * uses the default quarter 1.
     */
    fun loadQuarterActivities(quarter: Int = 1) {
        this.uiState = uiState
            .copy(isLoading = true, currentQuarter = quarter)
        updateState(
            uiState
        )

        viewModelScope.launch(ioDispatcher) {
            catalogActivitiesRepository.loadActivitiesByQuarter(
                quarter = uiState.currentQuarter, page = uiState.currentPageNumber
            ).collect { value ->
                value.onSuccess { result ->
                    updateState(
                        uiState.copy(
                            activities = mergeLists(uiState.activities, result.first),
                            isLoading = false,
                            currentPageNumber = uiState.currentPageNumber.inc(),
                            totalPages = result.second
                        )
                    )
                }
            }
        }
    }

    private fun postEffect(effect: NewUserTypeEffect) {
        viewModelScope.launch(context = mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * Picks the first loaded range containing age, both bounds inclusive. For example, age 14
     * matches minAge 12 and maxAge 24. A failed load becomes an empty list.
     */
    fun loadMatchingAgeRangeForDeepLink(age: Int) {
        viewModelScope.launch(ioDispatcher) {
            catalogActivitiesRepository.loadAges().map { result ->
                result.getOrElse { listOf() }
            }.collect { ageRanges ->
                // No matching range (e.g. the ages could not be loaded): nothing to show
                val ageRangeMatch = ageRanges.firstOrNull {
                    age <= it.maxAge && age >= it.minAge
                } ?: return@collect

                // Assigned directly so the loaders below see the new range through
                // currentAgeRange.
                this@CatalogAgeActivitiesViewModel.uiState = this@CatalogAgeActivitiesViewModel.uiState
                    .copy(ageRange = ageRangeMatch)

                if (currentAgeRange().isPrenatal()) {
                    loadQuarterActivities()
                } else if (babyPrefs.isPrenatal) {
                    loadAgeDataForPrenatal(currentSelectedMonth = age)
                } else {
                    loadData(shouldResetPageNumber = true, currentSelectedMonth = age)
                }
            }
        }
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    fun clearData() {
        uiState = uiState.reset()
        updateState(uiState)
    }

    /**
     * Changes only the working copy; the state flow sees it with the next updateState.
     */
    fun updateAgeRange(ageRange: AgeRange) {
        uiState = uiState.copy(ageRange = ageRange)
    }

    private fun currentAgeRange() = uiState.ageRange ?: DEFAULT_FIRST_AGE_RANGE

    /**
     * With shouldResetPageNumber, items are cleared and loading starts at page 1; otherwise
     * results append at the stored page.
     */
    internal fun loadData(shouldResetPageNumber: Boolean = false, currentSelectedMonth: Int, selectedYear: Set<Int> = setOf(0)) {
        val pageToUse = if (shouldResetPageNumber) 1 else uiState.currentPageNumber
        updateState(
            uiState.copy(
                items = if (shouldResetPageNumber) listOf() else uiState.items,
                isLoading = true,
                currentPageNumber = pageToUse,
                currentSelectedMonth = currentSelectedMonth,
                selectedYear = selectedYear
            )
        )

        viewModelScope.launch(ioDispatcher) {
            // Recomputed from the flag because the updateState above may not yet have replaced
            // uiState when this coroutine runs.
            val page = if (shouldResetPageNumber) 1 else uiState.currentPageNumber
            val validatedMonth = getCurrentSelectedMonthValidated(currentSelectedMonth)
            catalogActivitiesRepository.loadAgeActivities(
                initialMonth = validatedMonth.first,
                endingMonth = validatedMonth.second,
                page = page
            )
                .collect { value ->
                    value.onSuccess { result ->
                        updateState(
                            uiState.copy(
                                items = mergeLists(uiState.items, result.first),
                                isLoading = false,
                                currentPageNumber = uiState.currentPageNumber.inc(),
                                totalPages = result.second
                            )
                        )
                    }
                }
        }
    }

}
