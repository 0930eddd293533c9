/*
 * Turns a stream of Params into a stream of Result, fetching the skill areas of one baby at one
 * age for each Params. Each request first yields InProgress, then either Success or Failure. The
 * access token and language are read from preferences each time a request is built.
 */
package com.cyvafen.interactors.progress

import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.common.Gender
import com.cyvafen.model.skill.Area
import com.cyvafen.model.skill.SkillAreaResponse
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single

class LoadProgressByAgeInteractor(private val userPrefs: IUserPrefsV2,
                                  private val skillService: SkillService)
    : BaseInteractor<LoadProgressByAgeInteractor.Params, LoadProgressByAgeInteractor.Result>() {

    /**
     * flatMap starts a request for every incoming Params without cancelling earlier ones, so
     * results of overlapping requests can interleave.
     */
    private val loadProgressByAgeInteractor = ObservableTransformer<Params, Result> { action ->
        return@ObservableTransformer action.flatMap { params ->
            return@flatMap getSkillByAge(params).toObservable()
                .map {
                    // Baby fields are copied from the Params rather than the response, which ties
                    // each Success to the request that produced it. The cast widens the type to
                    // Result so that onErrorReturn can emit Failure.
                    Result.Success(
                        areas = it.data.areas,
                        isSkipped = it.data.isSkipped,
                        babyId = params.babyId,
                        babyAge = params.babyAge,
                        babyName = params.babyName,
                        gender = params.babyGender,
                        isPreviousAge = params.isPreviousAge) as Result
                }
                .onErrorReturn { Result.Failure(it) }
                .startWithItem(Result.InProgress(params.isPreviousAge))
        }
    }

    override val transformer: ObservableTransformer<Params, Result> get() = loadProgressByAgeInteractor

    private fun getSkillByAge(params: Params): Single<SkillAreaResponse> {
        return skillService.getSkillByAge(
            auth = "Token token=${userPrefs.accessToken}",
            baby_id = params.babyId,
            age = params.babyAge,
            locale = userPrefs.language)
    }

    sealed class Result {
        data class Success(val areas: List<Area>,
                           val isSkipped: Boolean,
                           val babyId: Int,
                           val babyAge: Int,
                           val babyName: String,
                           val gender: Gender,
                           val isPreviousAge: Boolean) : Result()
        data class Failure(val error: Throwable) : Result()
        data class InProgress(val isPreviousAge: Boolean) : Result()
    }

    data class Params(val babyId: Int,
                      val babyAge: Int,
                      val babyName: String,
                      val babyGender: Gender, val isPreviousAge: Boolean)
}
