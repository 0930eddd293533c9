/*
 * Loads one activity's detail from ActivityService and turns it into a Single of Result.
 * getActivityDetail picks the id field from babyPrefs.isPrenatal and sends the token, language and
 * country from userPrefsV2. It converts the response's activity through
 * ActivityDetailPlayerTransformer.transformActivityV4 and wraps it in Success. Any error becomes
 * Failure, so subscribers receive a value rather than an error signal.
 */
package com.cyvafen.interactors.activity

import com.cyvafen.api.ActivityService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.activity.transformer.ActivityDetailPlayerTransformer
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import io.reactivex.rxjava3.core.Single

open class LoadActivityInteractor(
    private val activityService: ActivityService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityDetailPlayerTransformer: ActivityDetailPlayerTransformer,
) {

    /**
     * getActivityDetail only ever emits Success or Failure; InProgress is not produced in this
     * class.
     */
    sealed class Result {
        object InProgress : Result()
        data class Success(val activity: ActivityDetailPlayerData) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    fun getActivityDetail(
        activityId: Int,
        planId: Int?,
        source: String?,
        variantId: Int?
    ): Single<Result> {
        // Prefs are read when this method runs, not on subscription, so the Single keeps the token
        // and ids that were current when it was created. For example, isPrenatal true with babyId
        // 42 sends pregnancyId=42.
        return if (babyPrefs.isPrenatal) {
            // Prenatal profiles are requested by pregnancy id instead of baby id
            activityService.getDetailActivity(
                token = userPrefsV2.getToken(),
                activityId = activityId,
                planId = planId,
                pregnancyId = babyPrefs.babyId,
                source = source,
                language = userPrefsV2.language,
                country = userPrefsV2.country,
                variantId = variantId,
            )
                .map<Result> { response ->
                    Result.Success(
                        activityDetailPlayerTransformer.transformActivityV4(response.data.activity)
                    )
                }
                .onErrorReturn { Result.Failure(it) }
        } else {
            // Same request, sent with babyId. Because onErrorReturn sits after map, an exception
            // thrown by the transformer also becomes Failure.
            activityService.getDetailActivity(
                token = userPrefsV2.getToken(),
                activityId = activityId,
                planId = planId,
                babyId = babyPrefs.babyId,
                source = source,
                language = userPrefsV2.language,
                country = userPrefsV2.country,
                variantId = variantId,
            )
                .map<Result> { response ->
                    Result.Success(
                        activityDetailPlayerTransformer.transformActivityV4(response.data.activity)
                    )
                }
                .onErrorReturn { Result.Failure(it) }
        }
    }
}
