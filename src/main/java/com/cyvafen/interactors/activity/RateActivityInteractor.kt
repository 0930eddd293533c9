/*
 * Rates an activity for a baby through an RxJava ObservableTransformer supplied to BaseInteractor.
 * Each Params emitted upstream triggers one rateActivity call. That call is reported as InProgress
 * first, then as Success or Failure, so a failed request never ends the outer stream.
 */
package com.cyvafen.interactors.activity

import com.cyvafen.api.ActivityService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.activity.rate.RateActivityBody
import io.reactivex.rxjava3.core.ObservableTransformer

class RateActivityInteractor(
    private val activityService: ActivityService,
    private val userPrefs: IUserPrefsV2
) : BaseInteractor<RateActivityInteractor.Params, RateActivityInteractor.Result>() {

    data class Params(val activityId: Int, val babyId: Int, val enjoy: Boolean, val personalize: Boolean)

    /**
     * InProgress and Success are singletons, so callers match them by identity and only Failure
     * carries data.
     */
    sealed class Result {
        object InProgress : Result()
        object Success : Result()
        data class Failure(val e: Throwable) : Result()
    }

    /**
     * The getter builds a new transformer on each access. The rate call produces no value, so
     * toSingleDefault(Unit) turns its completion into Success. flatMap merges inner streams, so
     * overlapping ratings can interleave.
     */
    override val transformer get()= ObservableTransformer<Params, Result> { input ->
        input.flatMap { params ->
            activityService.rateActivity(
                "Token token=${userPrefs.accessToken}",
                params.activityId,
                RateActivityBody(
                    params.babyId,
                    params.enjoy,
                    params.personalize
                )
            )
                .toSingleDefault(Unit)
                .map<Result> { Result.Success }
                .onErrorReturn { Result.Failure(it) }
                .toObservable()
                .startWithItem(Result.InProgress)
        }
    }
}
