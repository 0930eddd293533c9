/*
 * Sends the screen's age-change choices to the server and reports the outcome to the view.
 * updateAssessment and resetProgress take the same path: a request with the stored token runs on
 * the io scheduler and its success is logged to analytics. Then, on the ui scheduler, the plan
 * regeneration flags are set before the view is told to open the assessment. Pending requests live
 * in one CompositeDisposable, which detachView clears.
 */
package com.cyvafen.menu.editbaby.agechanged

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.babies.BabyAgeBody
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ChangeBirthdayAction
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class AgeChangedPresenter(
    private val userPrefsV2: IUserPrefsV2,
    private val babyService: BabyService,
    private val eventLogger: IEventLogger,
    private val disposable: CompositeDisposable,
    private val scheduler: SchedulerProvider
) : BasePresenterV2<AgeChangedView>() {

    fun updateAssessment(babyId: Int, babyAgeBody: BabyAgeBody) {
        babyService.postUpdateProgress(userPrefsV2.getToken(), babyId, babyAgeBody)
            .doOnSuccess {
                // Placed before observeOn, so this runs on the io thread and only on success; the
                // UPDATE action sets it apart from a reset.
                eventLogger.logEvent(
                    AnalyticEvent.MENU_CHANGE_BIRTHDAY,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    mapOf(
                        EventParam.ACTION to ChangeBirthdayAction.UPDATE.value
                    )
                )
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    // The flags are set before the view navigates, so they are already in place
                    // when the next screen opens.
                    activeForceCreatePlanFlags()
                    view.updateAssessment()
                },
                {
                    view.showMessageError()
                }
            ).addTo(disposable)
    }

    private fun activeForceCreatePlanFlags() {
        userPrefsV2.setForceGenerateDAP(true)
        userPrefsV2.setForceGenerateOnDemandPlan(true)
    }

    fun resetProgress(babyId: Int) {
        babyService.postResetProgress(userPrefsV2.getToken(), babyId)
            .doOnSuccess {
                // The same event as an update, told apart only by the REDO action.
                eventLogger.logEvent(
                    AnalyticEvent.MENU_CHANGE_BIRTHDAY,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    mapOf(
                        EventParam.ACTION to ChangeBirthdayAction.REDO.value
                    )
                )
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    activeForceCreatePlanFlags()
                    view.updateAssessment()
                },
                {
                    view.showMessageError()
                }
            ).addTo(disposable)
    }

    override fun detachView() {
        // Clearing first disposes pending requests, so no success or error callback reaches the
        // view after it is detached.
        disposable.clear()
        super.detachView()
    }
}
