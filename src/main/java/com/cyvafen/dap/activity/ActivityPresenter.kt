/*
 * Runs activity repository requests on the io scheduler and hands their results to the view on the
 * ui scheduler, sending any error to showErrorMessage. Every subscription, including the milestone
 * click stream set up in attachView, goes into one shared CompositeDisposable, so detachView
 * cancels all pending work at once and no result reaches a detached view. The request methods
 * assume a view is attached, since every callback calls view.
 */
package com.cyvafen.dap.activity

import com.cyvafen.dap.activity.data.IActivityRepo
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.RxTimer
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ActivityPresenter(
    private val activityRepository: IActivityRepo,
    private val rxTimer: RxTimer,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : BasePresenterV2<ActivityView>() {

    override fun attachView(view: ActivityView) {
        super.attachView(view)

        // Each click emission calls milestoneClicks on the view, and the subscription lasts until
        // detachView clears the disposable.
        with(view) {
            milestoneClickObserver
                .subscribe {
                    milestoneClicks()
                }.addTo(disposable)
        }
    }

    fun getMilestone(activityId: Int) {
        activityRepository.getPendingMilestoneByActivity(activityId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                { response ->
                    view.response(response)
                },
                {
                    view.showErrorMessage()
                }
            )
            .addTo(disposable)
    }

    fun saveListAnswers(body: MilestoneBody) {
        activityRepository.saveMilestone(body)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                { response ->
                    view.response(response)
                    // response runs first, then dopamineProcess gets both the submitted body and
                    // the server reply.
                    view.dopamineProcess(body,response)
                },
                {
                    view.showErrorMessage()
                }
            )
            .addTo(disposable)
    }

    fun markActivityComplete(body: MilestoneBody) {
        // zip emits only after both the request and the one-second timer succeed, so success shows
        // no sooner than one second even if the server answers at once; if either fails,
        // showErrorMessage runs.
        Single.zip(
            activityRepository.markActivityComplete(body),
            rxTimer.timer(1, TimeUnit.SECONDS),
            { messageCodeResponse: MessageCodeResponse, _ ->
                messageCodeResponse
            }
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    view.successActivityComplete()
                },
                {
                    view.showErrorMessage()
                }
            )
            .addTo(disposable)
    }

    fun getDetail(activityId: Int) {
        activityRepository.getDetail(activityId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                { response ->
                    view.response(response)
                },
                {
                    view.showErrorMessage()
                }
            )
            .addTo(disposable)
    }

    override fun detachView() {
        // clear, unlike dispose, cancels pending requests but keeps the container usable for a
        // later attachView.
        disposable.clear()
        super.detachView()
    }
}
