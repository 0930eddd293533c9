/*
 * Turns the activity's event stream into a stream of UI models. Events are observed on the UI
 * scheduler, send requests become interactor params, and the interactor's transformer yields
 * Results. reduce then folds each Result into the previous model.
 */
package com.cyvafen.growingup

import com.cyvafen.growingup.model.GrowingUpUiEvent
import com.cyvafen.growingup.model.GrowingUpUiModel
import com.cyvafen.interactors.growingup.PrematureNotificationInteractor
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ErrorUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

class GrowingUpPresenter(private val prematureNotificationInteractor: PrematureNotificationInteractor,
                         private val schedulerProvider: SchedulerProvider,
                         private val errorUtils: ErrorUtils) {

    fun present(uiEvent: Observable<GrowingUpUiEvent>, currentModel: GrowingUpUiModel): Observable<GrowingUpUiModel> {
        // The returned stream starts with currentModel, because scan emits its seed before any
        // Result, so the caller renders at once.
        return uiEvent
                .observeOn(schedulerProvider.ui())
                .compose(ObservableTransformer<GrowingUpUiEvent, PrematureNotificationInteractor.Result> { events ->
                    events.publish { shared -> loadResults(shared) }
                })
                .scan(currentModel) { model, result -> reduce(model, result) }
    }

    /**
     * Receives the events as shared by publish in present. Only SendPrematureNotification events
     * pass, and each becomes Params carrying the same babyId.
     */
    private fun loadResults(events: Observable<GrowingUpUiEvent>): Observable<PrematureNotificationInteractor.Result> {
        return events
                .ofType<GrowingUpUiEvent.SendPrematureNotification>(GrowingUpUiEvent.SendPrematureNotification::class.java)
                .map { it -> PrematureNotificationInteractor.Params(it.babyId) }
                .compose(this.prematureNotificationInteractor.transformer)
    }

    /**
     * For example, InProgress followed by Failure leaves progressBarVisible false with an
     * errorType set. A later InProgress clears that error again.
     */
    private fun reduce(model: GrowingUpUiModel, result: PrematureNotificationInteractor.Result): GrowingUpUiModel {
        // Every branch returns and there is no fallback return, so this compiles only while the
        // when covers each Result case.
        when (result) {
            PrematureNotificationInteractor.Result.InProgress -> {
                return model.copy(progressBarVisible = true, errorType = null)
            }
            PrematureNotificationInteractor.Result.Success -> {
                return model.copy(closeScreen = true, progressBarVisible = false, errorType = null)
            }
            is PrematureNotificationInteractor.Result.Failure -> {
                return model.copy(progressBarVisible = false, errorType = errorUtils.handleException(result.error))
            }
        }

    }

}
