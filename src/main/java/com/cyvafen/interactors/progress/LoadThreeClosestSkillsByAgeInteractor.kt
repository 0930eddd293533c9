/*
 * Turns each progress request into a stream that emits InProgress, then either Success with skill
 * areas for three consecutive months of age or Failure. The transformer flatMaps each Params into
 * getProgressZipData, which zips three getSkillByAge requests into a Triple. The Triple is then
 * unpacked into Success along with the request's own baby details. Each request reads the access
 * token and language from userPrefs when it is built.
 */
package com.cyvafen.interactors.progress

import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.common.Gender
import com.cyvafen.model.skill.Area
import com.cyvafen.model.skill.SkillAreaResponse

import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

class LoadThreeClosestSkillsByAgeInteractor(
    private val userPrefs: IUserPrefs,
    private val skillService: SkillService
) : BaseInteractor<LoadThreeClosestSkillsByAgeInteractor.Params, LoadThreeClosestSkillsByAgeInteractor.Result>() {

    data class Params(val babyId: Int,
                      val babyAge: Int,
                      val babyName: String,
                      val babyGender: Gender,
                      val isPremium: Boolean,
                      val isDevelopmental: Boolean)

    sealed class Result {
        /**
         * The three age fields are taken from each response's inAge, not from the ages that were
         * requested.
         */
        data class Success(val areasFirstMonth: List<Area>,
                           val areasSecondMonth: List<Area>,
                           val areasThirdMonth: List<Area>,
                           val firstMonthAge: Int,
                           val secondMonthAge: Int,
                           val thirdMonthAge: Int,
                           private val babyId: Int,
                           val babyAge: Int,
                           val babyName: String,
                           val gender: Gender,
                           val isPremium: Boolean,
                           val isDevelopmental: Boolean) : Result()
        object InProgress : Result()
        data class Failure(val error: Throwable) : Result()
    }

    /**
     * Because of flatMap, a new Params does not cancel a running load, so results of overlapping
     * requests can interleave. onErrorReturn turns an error from any of the three requests into
     * Failure, so the outer stream keeps running after a failed load. startWithItem emits
     * InProgress before that load's result.
     */
    private val loadProgressTransformer = ObservableTransformer<Params, Result> { it ->
        it.flatMap { action ->
            getProgressZipData(action)
                .toObservable()
                .map<Result> { (firstMonth, secondMonth, thirdMonth) ->
                    Result.Success(firstMonth.data.areas, secondMonth.data.areas, thirdMonth.data.areas,
                        firstMonth.data.inAge, secondMonth.data.inAge, thirdMonth.data.inAge,
                        action.babyId, action.babyAge, action.babyName, action.babyGender,
                        action.isPremium, action.isDevelopmental)
                }
                .onErrorReturn { Result.Failure(it) }
                .startWithItem(Result.InProgress)
        }
    }

    // Loads three consecutive months around the baby's age, shifted inward at the 0 and 48 month edges.
    internal fun getProgressZipData(params: Params): Single<Triple<SkillAreaResponse, SkillAreaResponse, SkillAreaResponse>> {
        // Example: age 5 asks for 4, 5 and 6, age 0 for 0, 1 and 2, and age 48 for 46, 47 and 48.
        // Only 0 and 48 are special-cased, so 49 falls into the else branch and asks for 48, 49
        // and 50.
        return when (params.babyAge) {
            0 -> Single.zip(getSkillByAge(params), getSkillByAge(params.copy(babyAge = params.babyAge + 1)),
                getSkillByAge(params.copy(babyAge = params.babyAge + 2)), Function3 { firstMonth, secondMonth, thirdMonth ->
                    Triple(firstMonth, secondMonth, thirdMonth)
                })
            48 -> Single.zip(getSkillByAge(params.copy(babyAge = params.babyAge - 2)), getSkillByAge(params.copy(babyAge = params.babyAge - 1)),
                getSkillByAge(params), Function3 { firstMonth, secondMonth, thirdMonth ->
                    Triple(firstMonth, secondMonth, thirdMonth)
                })
            else -> Single.zip(getSkillByAge(params.copy(babyAge = params.babyAge - 1)), getSkillByAge(params),
                    getSkillByAge(params.copy(babyAge = params.babyAge + 1)), Function3 { firstMonth, secondMonth, thirdMonth ->
                    Triple(firstMonth, secondMonth, thirdMonth)
                })
        }
    }

    override val transformer: ObservableTransformer<Params, Result> get() {
        return loadProgressTransformer
    }

    /**
     * The token is sent in the form "Token token=<accessToken>".
     */
    private fun getSkillByAge(params: Params): Single<SkillAreaResponse> =
        skillService.getSkillByAge("Token token=${userPrefs.accessToken}", params.babyId,
            params.babyAge, userPrefs.language)
}
