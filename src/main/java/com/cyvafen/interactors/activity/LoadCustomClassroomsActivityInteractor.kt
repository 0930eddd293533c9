/*
 * Loads one classroom activity by id and converts its custom activity into player data. The
 * outcome is wrapped in the nested Result type, so subscribers receive a value instead of an error
 * signal.
 */
package com.cyvafen.interactors.activity

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.activity.transformer.ActivityDetailPlayerTransformer
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import io.reactivex.rxjava3.core.Single

class LoadCustomClassroomsActivityInteractor(
    private val classroomsService: ClassroomsService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityDetailPlayerTransformer: ActivityDetailPlayerTransformer
) {

    sealed class Result {
        data class Failure(val error: Throwable) : Result()
        object InProgress : Result()
        data class Success(val activity: ActivityDetailPlayerData) : Result()
    }

    fun getClassroomsActivityDetail(
        classroomActivityId: Int
    ): Single<Result> {
        // The explicit map<Result> type widens the Single from Success to Result, which lets
        // onErrorReturn emit a Failure. Exceptions thrown by the request and by the transformer
        // both end up as Failure.
        return classroomsService.getClassroomsActivityDetail(
            userPrefs.getToken(),
            babyPrefs.babyId,
            classroomActivityId,
            userPrefs.language
        ).map<Result> {
            Result.Success(activityDetailPlayerTransformer.transformCustomActivity(it.customActivity))
        }
            .onErrorReturn { error ->
                Result.Failure(error)
            }
    }
}
