/*
 * Reports a milestone activity as completed and maps either the server reply or any error into a
 * Result, so the returned Single succeeds in both cases.
 */
package com.cyvafen.interactors.activity

import com.cyvafen.api.ActivityService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.milestones.body.MilestoneBody
import io.reactivex.rxjava3.core.Single

class MarkActivityAsCompletedInteractor(
        private val activityService: ActivityService,
        private val userPrefsV2: IUserPrefsV2
) {
    sealed class Result {
        data class Success(val response: MessageCodeResponse) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    /**
     * The activity id is read from the body and sent as its own argument, while the whole body is
     * passed along as well.
     */
    fun markActivity(milestoneBody: MilestoneBody): Single<Result> =
            activityService.markAsComplete(
                    userPrefsV2.getToken(), milestoneBody.activityId, milestoneBody)
                    .map<Result> {
                        Result.Success(it)
                    }
                    .onErrorReturn {
                        Result.Failure(it)
                    }

}
