/*
 * Marks a family as the user's default through the auth repository, logs an analytics event when
 * that succeeds, and reports the outcome to the attached view. The request runs on the IO
 * scheduler and calls back on the UI scheduler. Its subscription goes into the composite cleared
 * in detachView, so a result that arrives after detaching is dropped.
 */
package com.cyvafen.appkinedu.ui.pendinginvite.defaultfamily

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.auth.IAuthRepo
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class PendingDefaultFamPresenter @Inject constructor(
    private val authRepo: IAuthRepo,
    private val eventLogger: IEventLogger,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : BasePresenter<PendingDefaultFamView>() {

    override fun detachView() {
        disposable.clear()
        super.detachView()
    }

    fun setDefaultFamily(familyId: Int) {
        authRepo.selectDefaultFamily(familyId)
            .doOnSuccess {
                eventLogger.logEvent(
                    AnalyticEvent.MENU_FAMILY_DEFAULT,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    mapOf(EventParam.SOURCE to Source.OB.value)
                )
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    // The view is notified only after the event has been logged.
                    view.successMarkDefaultFamily()
                },
                { error ->
                    view.showErrorMarkDefaultFamily(handleException(error))
                }
            ).addTo(disposable)
    }

    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {
    }

    override fun showErrorMessage(message: String) {
    }
}
