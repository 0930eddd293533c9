/*
 * Holds the state for a screen that lists catalog activities for a selected age month, starting
 * from the baby's developmental age. On creation it logs two analytics events, loads the age
 * ranges and subscribes to two RxJava streams whose subscriptions are added to the injected
 * CompositeDisposable. Loading always goes through updateAgeRangeAndLoadData, which sets the
 * matching age range and then starts loadData for one month or a whole year. Paging state
 * (currentPageNumber, totalPages, isLoading) lives in the single UiState flow, so every load step
 * reads and writes that flow in a set order.
 */
package com.cyvafen.catalog.v2.currentAge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.catalog.v2.home.repository.CatalogHomeRepository
import com.cyvafen.catalog.v2.utils.handleDoneTag
import com.cyvafen.catalog.v2.utils.handleFavoriteTag
import com.cyvafen.catalog.v2.utils.handleViewedTag
import com.cyvafen.catalog.v2.utils.newHandleDoneTag
import com.cyvafen.catalog.v2.utils.newHandleFavoriteTag
import com.cyvafen.catalog.v2.utils.newHandleViewedTag
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.common.providers
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class CurrentAgeViewModel(
    private val eventLogger: IEventLogger,
    private val babyPrefs: IBabyPrefs,
    private val catalogActivitiesRepository: CatalogActivitiesRepository,
    private val catalogHomeRepository: CatalogHomeRepository,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val vidasStore: IVidasStore,
    private val disposable: CompositeDisposable,
) : ViewModel() {

    /**
     * Cache filled by getAgeRanges and searched by getRangeForMonth; while it is empty, every
     * lookup yields a null range.
     */
    private val _ageRanges = mutableListOf<AgeRange>()
    /**
     * Read once at construction, so the initial selector and the reloads from the init streams all
     * use this month even if the preference changes later.
     */
    private val babyAge = babyPrefs.getBabyDevAgeInMonths()

    // The selector shows the baby's month with its neighbours; at 24 months the last three months are shown
    private val _uiState = MutableStateFlow(
        UiState(
            listAgeSelector = if (babyAge == 24) {
                listOf(22 to "", 23 to "", 24 to "")
            } else {
                // For example, a baby age of 10 gives months 9, 10 and 11, with index 1 selected;
                // an age of 30 gives 29, 30 and 31.
                listOf(babyAge - 1 to "", babyAge to "", babyAge + 1 to "")
            },
            selectedIndex = if (babyAge == 24) 2 else 1,
            selectedMonth = babyAge,
            babyAge = babyAge
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The logs run first, then getAgeRanges starts asynchronously, so the first data load happens
     * only once ranges arrive.
     */
    init {
        logAgeCollectionEvent()
        logSCollectionView()
        getAgeRanges()

        // When the remaining count reaches 0, data is reloaded for the baby's age, not for the
        // month currently selected.
        vidasStore
            .remainingVidasChanges()
            .subscribe { vidas ->
                if (vidas == 0) {
                    _uiState.value.reset()
                    updateAgeRangeAndLoadData(_uiState.value.babyAge)
                }
            }
            .addTo(disposable)

        // Each tag event rewrites matching entries in both the items and activities lists; tag
        // types other than these three leave entries unchanged.
        updateContentTagsEventBus
            .consume()
            .subscribe { tag ->
                _uiState.update { currentState ->
                    currentState.copy(
                        items = currentState.items.map { item ->
                            when (tag) {
                                is TagType.Viewed -> newHandleViewedTag(item, tag.id)
                                is TagType.Done -> newHandleDoneTag(item, tag.id)
                                is TagType.Favorite -> newHandleFavoriteTag(item, tag.id, tag.isFavorite)
                                else -> item
                            }
                        },
                        activities = currentState.activities.map { activity ->
                            when (tag) {
                                is TagType.Viewed -> handleViewedTag(activity, tag.id)
                                is TagType.Done -> handleDoneTag(activity, tag.id)
                                is TagType.Favorite -> handleFavoriteTag(activity, tag.id, tag.isFavorite)
                                else -> activity
                            }
                        }
                    )
                }
            }
            .addTo(disposable)
    }

    fun dispatchAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnAgeSelectorClick -> {
                // Resetting to page 1 with an empty list makes loadData take its replace branch
                // rather than appending to the previous month's items.
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        selectedIndex = uiAction.index,
                        selectedMonth = uiAction.month,
                        currentPageNumber = 1,
                        totalPages = 1,
                        items = emptyList()
                    )
                }
                updateAgeRangeAndLoadData(uiAction.month)
            }
            UiAction.LoadNextPage -> {
                loadNextPage()
            }
        }
    }

    /**
     * The isLoading check stops a second request for the same page while one is still in flight.
     */
    fun loadNextPage() {
        val uiState = _uiState.value
        if (uiState.isLoading || !uiState.canLoadMore()) return

        // The page must be advanced before the load, because loadData reads currentPageNumber from
        // the state when it runs; for example, page 2 becomes 3, and then page 3 of the selected
        // month is requested.
        _uiState.update { it.copy(isLoading = true, currentPageNumber = uiState.currentPageNumber + 1) }
        updateAgeRangeAndLoadData(uiState.selectedMonth)
    }

    /**
     * Each successful emission replaces the cached ranges and reloads for the baby's age; on
     * failure the error is only logged and no data load starts.
     */
    fun getAgeRanges() = viewModelScope.launch {
        catalogHomeRepository
            .loadAges()
            .collect { ageRangesOutcome ->
                ageRangesOutcome.fold({ ageRanges ->
                    _ageRanges.clear()
                    _ageRanges.addAll(ageRanges)
                    updateAgeRangeAndLoadData(_uiState.value.babyAge)
                }, { error ->
                    Timber.tag("catalogAgeRanges")
                        .e(error)
                })
            }
    }

    /**
     * The page number is read from state when the request is built, so callers set it first; every
     * emitted result updates isLoading and the lists.
     */
    fun loadData(minMonth: Int, maxMonth: Int) = viewModelScope.launch {
        catalogActivitiesRepository.loadAgeActivities(
            initialMonth = minMonth,
            endingMonth = maxMonth,
            page = _uiState.value.currentPageNumber
        ).collect { activitiesResult ->
            if (activitiesResult.isSuccess) {
                // Page 1 replaces the list and later pages are appended.
                activitiesResult.getOrThrow().let { (items, totalPages) ->
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            items = if (state.currentPageNumber == 1) items else state.items + items,
                            totalPages = totalPages
                        )
                    }
                }
            } else {
                // Example: if page 3 fails, the number drops to 2, so the next loadNextPage asks
                // for 3 again; a failure on page 1 stays at 1.
                Timber.tag("catalogAgeActivities")
                    .e(activitiesResult.exceptionOrNull())
                // The page number goes back so the same page can be requested again.
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        currentPageNumber = (state.currentPageNumber - 1).coerceAtLeast(1)
                    )
                }
            }
        }
    }

    /**
     * The range may be null when ranges are not loaded yet or none contains the month, and data is
     * still requested.
     */
    private fun updateAgeRangeAndLoadData(month: Int) {
        val rangeForMonth = getRangeForMonth(month)
        _uiState.update { it.copy(currentAgeRange = rangeForMonth) }
        // From 25 months on, content is loaded for the whole year
        if (month >= 25) {
            // Integer division rounds down to the year start: month 30 gives 30 / 12 * 12 = 24, so
            // months 24 to 35 load; month 25 gives the same span, while month 24 takes the
            // single-month branch.
            val minMonth = month / 12 * 12
            loadData(minMonth, minMonth + 11)
        } else {
            loadData(month, month)
        }
    }

    /**
     * Both bounds are inclusive; if ranges overlap, the first one in list order wins.
     */
    fun getRangeForMonth(month: Int): AgeRange? = _ageRanges
        .find { ageRange ->
            ageRange.minAge <= month && ageRange.maxAge >= month
        }

    private fun logAgeCollectionEvent() {
        eventLogger.logEvent(
            AnalyticEvent.AGE_COLLECTION,
            providers()
        )
    }

    private fun logSCollectionView() {
        eventLogger.logEvent(
            AnalyticEvent.S_COLLECTION_VIEW,
            providers(),
            mapOf(
                EventParam.COLLECTION_TYPE to EventParam.AGE.value
            )
        )
    }

    companion object {
    }
}
