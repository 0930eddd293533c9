/*
 * Presenter that, once a view attaches, subscribes to the repository's plan changes and pushes
 * each result into that view: the page count, the date of each page, and the day to open.
 * detachView drops those subscriptions before the base class detaches. loadPlan asks the
 * repository to load the plan for the current day.
 */
package com.cyvafen.dap

import com.cyvafen.dap.data.DapDaySelector
import com.cyvafen.dap.data.IDapRepo
import com.cyvafen.utilities.BasePresenterV2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

internal class DapPresenter(
    private val dapRepository: IDapRepo,
    private val disposables: CompositeDisposable,
) : BasePresenterV2<DapView>() {

    companion object {
        private val TAG = DapPresenter::class.java.simpleName
    }

    override fun attachView(view: DapView) {
        super.attachView(view)

        // Each emission replaces the view's page count, dates and current day, so the view always
        // mirrors the latest plan.
        dapRepository.dapPlanChanges()
            .subscribe { resp ->
                view.apply {
                    setNumberPages(resp.dapPages.size)
                    setDates(resp.dapPages.map { it.date })
                    setCurrentDay(resp.dayToOpen)
                    // Move the view focus to the selected day.
                    moveToDay(resp.dayToOpen)
                    initReminderNewDapIfVidasUserExperience()
                }
            }.addTo(disposables)
    }

    override fun detachView() {
        Timber.i("$TAG: detachView()")
        // clear() rather than dispose() keeps the CompositeDisposable reusable, so a later
        // attachView can add new subscriptions.
        disposables.clear()
        super.detachView()
    }

    fun loadPlan() {
        dapRepository.loadPlan(null, DapDaySelector.CurrentDaySelector)
    }

}
