/*
 * Turns each incoming Params into a stream of Results: InProgress first, then either Success or
 * Failure for the current-skills request. The request takes the access token and language from
 * userPrefs, runs on the io scheduler and delivers on the ui scheduler. Because flatMap merges the
 * inner streams, overlapping Params run at the same time and their results can interleave.
 */
package com.cyvafen.interactors.skills

import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.common.Gender
import com.cyvafen.model.skill.Area
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.ObservableTransformer

class LoadCurrentSkillsInteractor constructor(private val skillService: SkillService,
                                              private val userPrefs: IUserPrefs,
                                              private val scheduler: SchedulerProvider) :
    BaseInteractor<LoadCurrentSkillsInteractor.Params, LoadCurrentSkillsInteractor.Result>() {

    data class Params(val babyId: Int, val babyName: String, val babyGender: Gender)

    sealed class Result {
        object InProgress : Result()
        data class Failure(val error: Throwable) : Result()
        /**
         * babyName and gender are copied from Params, not read from the response; areas and
         * isSkipped come from response.data.
         */
        data class Success(val areas: List<Area>, val babyName: String, val gender: Gender, val isSkipped: Boolean) : Result()
    }

    /**
     * Errors are caught per request and turned into a Failure item, so a failed load does not end
     * the outer stream and later Params still load.
     */
    private val loadMilestoneTransformer = ObservableTransformer<Params, Result> { paramsObs ->
        paramsObs
            .flatMap { params ->
                skillService.getBabySkillByArea("Token token=${userPrefs.accessToken}",
                    baby_id = params.babyId, locale = userPrefs.language, current = true)
                    .toObservable()
                    .map { response ->
                        Pair(response.data.areas, response.data.isSkipped)
                    }
                    .map { Result.Success(it.first, params.babyName, params.babyGender, it.second) as Result }
                    .onErrorReturn {
                        Result.Failure(it)
                    }
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .startWithItem(Result.InProgress)
            }
    }

    override val transformer: ObservableTransformer<Params, Result>
        get() = loadMilestoneTransformer
}
