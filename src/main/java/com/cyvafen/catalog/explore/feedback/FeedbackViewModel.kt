/*
 * Sends feedback text through SendFeedbackInteractor and reports each outcome as a Boolean on
 * submitResponse. Only Result.Success maps to true. Any other result, or an error (which is also
 * logged), maps to false. Requests run on the io scheduler, and results arrive on the ui
 * scheduler.
 */
package com.cyvafen.catalog.explore.feedback

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.interactors.catalog.SendFeedbackInteractor
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class FeedbackViewModel(
    private val sendFeedbackInteractor: SendFeedbackInteractor,
    private val disposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {
    /**
     * Has no replay, so an outcome emitted while nobody listens is lost.
     */
    private val submitResponseRelay = PublishRelay.create<Boolean>()

    val submitResponse: Observable<Boolean>
        get() = submitResponseRelay

    fun submitFeedback(feedback: String) {
        // Every call starts its own request, so two quick submits send two requests and produce
        // two outcomes.
        sendFeedbackInteractor.sendFeedback(feedback)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({ result ->

                if (result is SendFeedbackInteractor.Result.Success) {
                    submitResponseRelay.accept(true)
                } else {
                    submitResponseRelay.accept(false)
                }
            },
                {
                    Timber.tag("$TAG submitFeedback").e(it)
                    submitResponseRelay.accept(false)
                })
            .addTo(disposable)
    }

    override fun onCleared() {
        // Cancels requests still in flight when the owning scope is cleared.
        disposable.clear()
        super.onCleared()
    }

    companion object {
        private val TAG = FeedbackViewModel::class.java.simpleName
    }
}
