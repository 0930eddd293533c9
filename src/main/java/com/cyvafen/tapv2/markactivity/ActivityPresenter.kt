/*
 * Runs the screen's repository requests on the io scheduler and hands each result or failure to
 * the attached ActivityView on the ui scheduler. All subscriptions, including the view's click
 * stream, go into one shared CompositeDisposable, which detachView clears before the base detach.
 */
package com.cyvafen.tapv2.markactivity

import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.tapv2.repository.ActivityRepository
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.RxTimer
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ActivityPresenter(
    private val activityRepository: ActivityRepository,
    private val rxTimer: RxTimer,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : BasePresenterV2<ActivityView>() {

    /**
     * No scheduler switch is applied here, so milestoneClicks runs on whichever thread emits the
     * click.
     */
    override fun attachView(view: ActivityView) {
        super.attachView(view)
        view.milestoneClickObserver
            .subscribe {
                view.milestoneClicks()
            }
            .addTo(disposable)
    }

    fun getMilestone(activityId: Int) {
        activityRepository.getPendingMilestoneByActivity(activityId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ milestone ->
                view.response(milestone)
            }, {
                view.showErrorMessage()
            }).addTo(disposable)
    }

    fun saveListAnswers( body: MilestoneBody) {
        activityRepository.saveMilestone(body)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ save ->
                view.response(save)
                // response gets the save result first, then dopamineProcess gets the same result
                // together with the submitted body.
                view.dopamineProcess(body, save)
            }, {
                view.showErrorMessage()
            }).addTo(disposable)
    }



    fun markActivityComplete(body: MilestoneBody) {
        // The result is delivered no sooner than one second after the request starts
        Single.zip(
            activityRepository.markActivityComplete(body),
            rxTimer.timer(1, TimeUnit.SECONDS)
        ) { msg: MessageCodeResponse, _ ->
            msg
        }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                // zip waits for both sources, so a reply at 200 ms reaches this callback at about
                // 1 s and a reply at 3 s arrives at 3 s. An error from the request goes to
                // showErrorMessage without waiting for the timer.
                view.successActivityComplete()
            }, {
                view.showErrorMessage()
            }).addTo(disposable)

    }


    override fun detachView() {
        // clear, unlike dispose, leaves the container usable, so a later attachView can add new
        // subscriptions to it.
        disposable.clear()
        super.detachView()
    }
}
