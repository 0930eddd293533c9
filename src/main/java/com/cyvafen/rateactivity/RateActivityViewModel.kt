/*
 * Collects two thumbs-up/down answers for one activity and, once both are known, logs them to
 * analytics and submits them through RateActivityInteractor. The two answer fields are state
 * shared across calls to onQuestionAnswered, and they are never reset. The interactor's results
 * come back on the ui scheduler and are turned into a loading flag and a close-dialog event. All
 * subscriptions live in the injected CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.rateactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.activity.RateActivityInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.RateEventBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class RateActivityViewModel(
    private val rateActivityInteractor: RateActivityInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val babyPrefs: IBabyPrefs,
    private val userExperienceHelper: UserExperienceHelper,
    private val eventLogger: IEventLogger,
    private val rateEventBus: RateEventBus
) : ViewModel() {

    enum class Question { ENJOY, PERSONALIZATION }

    /**
     * Each answer carries the Boolean that is stored and later logged, where true becomes
     * "positive" and false becomes "negative".
     */
    enum class Answer(val value: Boolean) { THUMBS_UP(true), THUMBS_DOWN(false) }

    private val loadingStatus = MutableLiveData<Boolean>()
    fun loadingStatus(): LiveData<Boolean> = loadingStatus

    private val closeDialogEvent = MutableLiveData<Event<Unit>>()
    fun closeDialogEvent(): LiveData<Event<Unit>> = closeDialogEvent

    /**
     * Both stay null until their question is answered, and a later answer to the same question
     * overwrites the earlier one.
     */
    private var enjoyAnswer: Boolean? = null
    private var personalizationAnswer: Boolean? = null

    /**
     * Nothing is logged or sent until both answers are set; after that, every call logs and
     * submits again, so re-answering ENJOY after both are set triggers a second request.
     */
    fun onQuestionAnswered(activityId: Int, question: Question, answer: Answer) {
        when (question) {
            Question.ENJOY -> enjoyAnswer = answer.value
            Question.PERSONALIZATION -> personalizationAnswer = answer.value
        }
        if (haveBothQuestionsBeenAnswered().not()) {
            return
        }

        // Mutable properties cannot be smart-cast, so the elvis copies them into non-null locals;
        // the check above means the throws are not reached on a single thread.
        val paramEnjoy = enjoyAnswer ?: throw IllegalStateException("Should not be null")
        val paramPersonalization =
            personalizationAnswer ?: throw IllegalStateException("Should not be null")

        logQuestionsAnsweredEvents(
            activityId = activityId,
            enjoy = paramEnjoy,
            personalization = paramPersonalization
        )

        val params = RateActivityInteractor.Params(
            activityId = activityId,
            babyId = babyPrefs.babyId,
            enjoy = paramEnjoy,
            personalize = paramPersonalization
        )

        // The params are wrapped in a one-item Observable so the interactor's transformer can emit
        // a stream of Results. Work runs on io, but LiveData.value must be set on the main thread,
        // hence observeOn ui.
        Observable.just(params)
            .compose(rateActivityInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(::handleRateActivityResult)
            .addTo(disposable)
    }

    /**
     * InProgress only raises the loading flag, while Success and Failure both clear it and close
     * the dialog, so the dialog closes whether or not the request worked.
     */
    private fun handleRateActivityResult(result: RateActivityInteractor.Result) {
        when (result) {
            is RateActivityInteractor.Result.InProgress -> loadingStatus.value = true

            is RateActivityInteractor.Result.Success -> {
                // Only a successful rating is announced on the rate bus.
                rateEventBus.accept(Unit)
                loadingStatus.value = false
                closeDialogEvent.value = Event(Unit)
            }

            is RateActivityInteractor.Result.Failure -> {
                // Only errors classified as OTHER are logged, and the other kinds are dropped
                // silently.
                when (val commonError: CommonError = CommonError.fromThrowable(result.e)) {
                    CommonError.OTHER -> {
                        Timber.e(result.e)
                    }
                    else -> {
                        /* Nothing for now */
                    }
                }

                loadingStatus.value = false
                closeDialogEvent.value = Event(Unit)
            }
        }
    }

    private fun haveBothQuestionsBeenAnswered() =
        enjoyAnswer != null && personalizationAnswer != null

    /**
     * Logs two separate events with the same name, one per question, differing only in the
     * QUESTION and ANSWER params.
     */
    private fun logQuestionsAnsweredEvents(
        activityId: Int,
        enjoy: Boolean,
        personalization: Boolean
    ) {
        eventLogger.logEvent(
            event = AnalyticEvent.ACT_FEEDBACK_FEEDBACK_RATE_ACTIVITY,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.ACTIVITY_ID to activityId,
                EventParam.QUESTION to Question.ENJOY.ordinal + 1,
                EventParam.ANSWER to answerParamValue(enjoy),
                EventParam.BABY_ID to babyPrefs.babyId,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )

        eventLogger.logEvent(
            event = AnalyticEvent.ACT_FEEDBACK_FEEDBACK_RATE_ACTIVITY,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.ACTIVITY_ID to activityId,
                EventParam.QUESTION to Question.PERSONALIZATION.ordinal + 1,
                EventParam.ANSWER to answerParamValue(personalization),
                EventParam.BABY_ID to babyPrefs.babyId,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun answerParamValue(answer: Boolean) =
        if (answer) "positive" else "negative"

    override fun onCleared() {
        // Disposes pending subscriptions so results no longer reach this ViewModel's LiveData once
        // it is cleared.
        disposable.clear()
        super.onCleared()
    }

    companion object
}
