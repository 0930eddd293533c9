/*
 * Sends a satisfaction survey answer to the backend through ConfigRepo and reports the result to
 * the attached SurveyListener. The request runs on the io scheduler, and its success reaches the
 * ui scheduler one second late. Its subscription is added to the shared CompositeDisposable. Both
 * error hooks close the survey instead of showing any error.
 */
package com.cyvafen.appkinedu.ui.pendingmessages.survey

import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.config.ConfigRepo
import com.cyvafen.appkinedu.ui.pendingmessages.PendingMessagesView
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.inapp.SatisfactionBody
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit

class SurveyPresenter(
    private val configRepo: ConfigRepo,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : BasePresenter<PendingMessagesView.SurveyListener>() {

    fun passParamSatisfaction(options: List<Int>) {
        view.chainSatisfaction(options)
    }

    fun answerSatisfaction(satisfactionBody: SatisfactionBody) {
        satisfactionBody.apply {
            // Replaces whatever answers the caller set with the listener's codeSatisfaction.
            answers = view.codeSatisfaction
        }

        configRepo.answerSatisfactionSurvey(satisfactionBody)
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(object : DisposableSingleObserver<MessageCodeResponse>() {
                override fun onSuccess(response: MessageCodeResponse) {
                    view.surveyResponse(response)
                }

                override fun onError(e: Throwable) {
                    // handleError is inherited from BasePresenter.
                    handleError(e)
                }
            }).addTo(disposables)
    }

    /**
     * Either error hook ends the survey flow through closeSurvey.
     */
    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {
        view.closeSurvey()
    }

    override fun showErrorMessage(message: String) {
        view.closeSurvey()
    }
}
