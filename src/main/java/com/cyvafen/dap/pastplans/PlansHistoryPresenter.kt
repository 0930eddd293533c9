/*
 * Shows one past activity plan per page and lets premium users reopen a day from it. Page 1 is the
 * current plan, and onPrevious and onNext move the page up or down, then reload. loadPastPlan
 * fetches the page and the page after it, and the second result decides whether Previous stays
 * enabled. Day clicks from attachView either load the chosen plan at that day and close the
 * screen, or open prices for non-premium users. All subscriptions share one CompositeDisposable,
 * which detachView clears.
 */
package com.cyvafen.dap.pastplans

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.ApiService
import com.cyvafen.dap.data.DapDaySelector
import com.cyvafen.dap.data.IDapRepo
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.DateUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class PlansHistoryPresenter(
    private val apiService: ApiService,
    private val userPrefs: IUserPrefs,
    private val dapRepo: IDapRepo,
    private val eventLogger: IEventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
) : BasePresenterV2<PlansHistoryView>() {

    /**
     * Page index passed to getPreviousPlan with a page size of 1; onPrevious raises it and onNext
     * lowers it.
     */
    private var page = 1

    /**
     * Keeps the latest load so a new loadPastPlan can remove it from the composite, disposing it
     * before the next request starts.
     */
    private var planRequest: Disposable? = null

    override fun attachView(view: PlansHistoryView) {
        super.attachView(view)
        view.pastDayClicks().doOnNext {
            if (userPrefs.isPremium) {
                // Log PAST PLAN view if premium. Freemium users are shown a prices screen instead.
                eventLogger.logView(
                    event = AnalyticEvent.DAP_HOME_PAST,
                    providers = setOf(AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    params = mapOf(EventParam.CYVAFEN_TYPE to CyvafenType.CYVAFEN.value)
                )
            }
        }.subscribe { event ->
            if (userPrefs.isPremium) {
                // On page 1 the current plan (null) is loaded even if the clicked day came from a
                // plan id; on page 3 event.planId is used.
                val planId = when (page) {
                    1 -> null // Page==1 means load current plan (null)
                    else -> event.planId // Load past plan with id
                }

                dapRepo.loadPlan(planId, DapDaySelector.SpecificDaySelector(event.day))

                // Close past activities screen to return to dap.
                view.closeScreen()
            } else {
                // Freemium users are shown a prices screen instead.
                view.openPricesScreen()
            }
        }.addTo(disposable)
    }

    fun loadPastPlan() {
        // Next is disabled on page 1, so onNext cannot lower page below 1.
        if (page == 1) {
            view.setNextEnabled(false)
        } else {
            view.setNextEnabled(true)
        }
        view.setProgressVisibility(true)
        view.hideActivityPlan()

        planRequest?.let { disposable.remove(it) }
        // Runs two sequential size-1 requests, for example page 2 and then page 3. Only the
        // emptiness of the second one is kept.
        planRequest = dapRepo.getPreviousPlan(page, 1)
            .flatMap { currentPlan ->
                dapRepo.getPreviousPlan(page + 1, 1)
                    .map { previousPlanResponse ->
                        // Returns a pair containing the original previous plan
                        // response (page) and a boolean indicating whether the
                        // previous page (page + 1) is empty.
                        Pair(
                            currentPlan,
                            previousPlanResponse.data.activityPlans.isEmpty()
                        )
                    }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                val activityPlans = it.first.data.activityPlans

                // True when page + 1 returned no plans.
                val previousAvailable = it.second

                // An empty page leaves the plan hidden and the date and Previous state unchanged,
                // but the progress indicator is still cleared.
                if (activityPlans.isNotEmpty()) {
                    val plan = activityPlans.first()
                    // Logs null dates before they reach the date formatter.
                    pastActivityDatesEventValidation(plan.beginsAt, plan.endsAt)
                    view.setDateText(
                        DateUtils.formatDateForPastActivitiesMonthDay(
                            plan.beginsAt,
                            plan.endsAt
                        )
                    )
                    view.showActivityPlan(plan.id, plan.days)

                    // Disables Previous when the next page is empty, so onPrevious never steps
                    // onto a page with no plan.
                    if (previousAvailable) {
                        view.setPreviousEnabled(false)
                    } else {
                        view.setPreviousEnabled(true)
                    }
                }

                view.setProgressVisibility(false)
            }, {
                // On error only the progress indicator is hidden, and the plan stays hidden from
                // the earlier hideActivityPlan call.
                view.setProgressVisibility(false)
            }).addTo(disposable)
    }

    /**
     * Logs one event per null bound, or two when both are null. The logged value is always the
     * text "null".
     */
    private fun pastActivityDatesEventValidation(beginsAt: String?, endsAt: String?) {
        if (beginsAt == null) eventLogger.logEvent(
            AnalyticEvent.DAP_PAST_ACTIVITY_DATE_NULL,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN
            ),
            mapOf(EventParam.ERROR_BEGIN_DATE_NULL to beginsAt.toString())
        )
        if (endsAt == null) eventLogger.logEvent(
            AnalyticEvent.DAP_PAST_ACTIVITY_DATE_NULL,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN
            ),
            mapOf(EventParam.ERROR_END_DATE_NULL to endsAt.toString())
        )
    }

    /**
     * No bound check here; it relies on the Previous button state set by loadPastPlan.
     */
    fun onPrevious() {
        page++
        loadPastPlan()
    }

    fun onNext() {
        page--
        loadPastPlan()
    }

    override fun detachView() {
        // clear disposes the click subscription too but keeps the composite usable, so a later
        // attachView can subscribe again.
        disposable.clear()
        super.detachView()
    }
}
