/*
 * Fetches a shareable link for an activity: each Params entering the transformer becomes a stream
 * that emits InProgress first and then either Success with the link or Failure.
 */
package com.cyvafen.interactors.activity

import com.cyvafen.api.ActivityService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody
import io.reactivex.rxjava3.core.ObservableTransformer

class GetActivityShareDataInteractor(
    private val activityService: ActivityService,
    private val userPrefs: IUserPrefsV2
) : BaseInteractor<GetActivityShareDataInteractor.Params, GetActivityShareDataInteractor.Result>() {

    data class Params(val instanceId: Int?, val activityId: Int)

    sealed class Result {
        object InProgress : Result()
        data class Success(val shareableLink: String) : Result()
        data class Failure(val e: Throwable) : Result()
    }

    /**
     * flatMap lets overlapping requests run at once, so their results may interleave;
     * onErrorReturn keeps each error inside its own request, leaving the outer stream alive for
     * later Params.
     */
    override val transformer get() = ObservableTransformer<Params, Result> { input ->
        input.flatMap { params ->
            activityService.getActivityShareData(
                "Token token=${userPrefs.accessToken}",
                ShareUnlockBody(params.instanceId, "Activity", params.activityId)
            )
                .map<Result> { Result.Success(it.data.shareableLink) }
                .onErrorReturn { Result.Failure(it) }
                .toObservable()
                .startWithItem(Result.InProgress)
        }
    }

    companion object
}
