/*
 * Loads past plans one page at a time from the repository and keeps the shown page, its days and
 * the paging flags in a state flow. The navigation calls check the flags computed by pageState
 * before loading the neighbouring page, and each successful load replaces the days and the header.
 * A bus of completed activities patches the current days in place through withActivityDone.
 * Premium requests go out as effects on a buffered channel.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.plan.ActivityPlan
import com.cyvafen.tapv2.Effect
import com.cyvafen.tapv2.item.pastplansbottomsheet.state.PastPlansSheetState
import com.cyvafen.tapv2.repository.TapRepository
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The past plans sheet: one past plan a page, page 1 the newest. Previous goes one plan older,
 * next one newer; the header shows the days the plan covered.
 */
class PastPlansBottomSheetViewModel(
    private val repository: TapRepository,
    private val disposables: CompositeDisposable,
    private val completedBus: ActivityCompletedBus,
    private val schedulers: SchedulerProvider,
    private val userExperienceHelper: UserExperienceHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The freemium flag is read once, when the view model is created. Nothing shown here updates
     * it afterwards.
     */
    private val _state = MutableStateFlow(
        PastPlansSheetState(isFreemiumUser = userExperienceHelper.isFreemiumVidas)
    )
    val state: StateFlow<PastPlansSheetState> = _state.asStateFlow()

    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    init {
        // An activity completed from its detail (opened from this sheet) shows as done here too
        completedBus.consume()
            .observeOn(schedulers.ui())
            .subscribe { (activityId, completed) ->
                _state.update { it.copy(pastPlans = withActivityDone(it.pastPlans, activityId, completed)) }
            }.addTo(disposables)
        // Page 1, the newest plan, loads as soon as the view model is created.
        loadPage(1)
    }

    fun onPreviousPlan() {
        // Previous moves to a higher page number. For example, on page 2 of 5 it loads page 3, and
        // a null current page counts as 1.
        if (_state.value.isPreviousEnabled) loadPage((_state.value.currentPage ?: 1) + 1)
    }

    fun onNextPlan() {
        // Next moves to a lower page number. For example, from page 3 it loads page 2. pageState
        // turns next off on page 1, so next never requests page 0 once a page has loaded.
        if (_state.value.isNextEnabled) loadPage((_state.value.currentPage ?: 1) - 1)
    }

    fun openPremiumProcess(source: Source) {
        viewModelScope.launch(mainDispatcher) { _effect.send(Effect.OnLoadPP(source)) }
    }

    private fun loadPage(page: Int) {
        // isLoading is set before the request. On failure, only isLoading is reset, so the
        // previous page, its days and currentPage stay as they were.
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            repository.loadPastPlans(page).collect { result ->
                result.onSuccess { response ->
                    val days = response.data.activityPlans.firstOrNull().orEmpty().sortedBy { it.date }
                    _state.update {
                        pageState(it, page, response.meta.totalPages, days)
                    }
                }.onFailure {
                    Timber.tag("loadPastPlans").e(it)
                    _state.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    override fun onCleared() {
        // Disposes the bus subscription, so completions stop patching the state once the view
        // model is discarded.
        disposables.clear()
        super.onCleared()
    }

    /**
     * pageState examples: on page 1 of 3, next is off and previous is on; on page 3 of 3, the
     * reverse; with a single page, both are off. An empty day list leaves the header empty.
     */
    companion object {
        /** The sheet showing [days] as page [page] of [totalPages]. */
        internal fun pageState(
            state: PastPlansSheetState,
            page: Int,
            totalPages: Int,
            days: List<ActivityPlan>,
        ): PastPlansSheetState = state.copy(
            isLoading = false,
            pastPlans = days,
            currentPage = page,
            totalPages = totalPages,
            isNextEnabled = page > 1,
            isPreviousEnabled = page < totalPages,
            dateHeader = if (days.isEmpty()) "" else
                DateUtils.formatDateForPastActivitiesMonthDay(days.first().date, days.last().date),
        )

        /** The days with activity [activityId] done or not, and each day's count of done ones following. */
        internal fun withActivityDone(days: List<ActivityPlan>, activityId: Int, done: Boolean): List<ActivityPlan> =
            days.map { day ->
                if (day.activities.none { it.id == activityId }) day
                else {
                    // Only days that contain the activity are copied, and every other day is
                    // returned as the same object.
                    val activities = day.activities.map { if (it.id == activityId) it.copy(done = done) else it }
                    // activitiesDone is recounted from the updated list instead of being changed
                    // by one, so a repeated event stays correct. For example, with 2 of 4 done,
                    // marking a third gives 3, and marking it again still gives 3.
                    day.copy(activities = activities, activitiesDone = activities.count { it.done })
                }
            }
    }
}
