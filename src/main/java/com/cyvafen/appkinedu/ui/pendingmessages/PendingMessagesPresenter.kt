/*
 * Posts satisfaction answers through ConfigRepo for the pending-messages view. The request runs on
 * the io scheduler and its result is handled on the ui scheduler. Every subscription goes into one
 * CompositeDisposable, and detachView clears it before the base class detaches the view.
 */
package com.cyvafen.appkinedu.ui.pendingmessages

import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.config.ConfigRepo
import com.cyvafen.model.inapp.SatisfactionBody
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PendingMessagesPresenter(private val configRepo: ConfigRepo,
                               private val scheduler: SchedulerProvider,
                               private val disposables: CompositeDisposable) :
        BasePresenter<PendingMessagesView>() {


    fun answerSatisfaction(satisfactionBody: SatisfactionBody) {
        // A successful response is ignored. The one-second delay applies only to that success,
        // because Single.delay does not delay errors by default. A failure is logged and tells the
        // view to close.
        configRepo.answerSatisfactionSurvey(satisfactionBody)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ _ -> }, { error ->
                    Timber.e(error, "Error in answer satisfaction survey")
                    view.closeActivity()
                })
                .addTo(disposables)
    }

    /**
     * Both error hooks are empty, so a failed request shows up only through the log and
     * closeActivity.
     */
    override fun showErrorMessage(message: String) {
    }

    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {

    }

    override fun detachView() {
        disposables.clear()
        super.detachView()
    }
}
