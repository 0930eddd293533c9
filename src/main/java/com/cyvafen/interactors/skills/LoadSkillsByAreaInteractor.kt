/*
 * Turns each Params request into a stream of Result states for one area's skills. The transformer
 * maps each request to an authenticated service call, keeps the skills of the first area in the
 * response, and splits them into past, current and future lists by progress status. Each request
 * emits InProgress first, then Success or Failure.
 */
package com.cyvafen.interactors.skills

import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.skill.Skill
import com.cyvafen.model.skill.SkillProgressStatus
import com.cyvafen.utilities.SchedulerProvider

import io.reactivex.rxjava3.core.ObservableTransformer

open class LoadSkillsByAreaInteractor(
        private val userPrefs: IUserPrefsV2,
        private val skillService: SkillService,
        private val schedulerProvider: SchedulerProvider
)
    : BaseInteractor<LoadSkillsByAreaInteractor.Params, LoadSkillsByAreaInteractor.Result>() {

    /**
     * Errors become Failure inside each request's inner stream, so one failed call does not end
     * the outer stream.
     */
    private val loadTransformer = ObservableTransformer<Params, Result> {
        // Because this is flatMap, a new request does not cancel an earlier one, and their results
        // may interleave.
        it.flatMap { params ->
            skillService.getBabySkillByArea(
                    "Token token=${userPrefs.accessToken}",
                    params.babyId,
                    in_area = params.areaId,
                    locale = userPrefs.language
            )
                    .toObservable()
                    .map {result ->
                        result.data.areas.first().skills
                    }
                    .map { skills ->
                        Result.Success(
                                pastSkills = skills.filter { it.progressStatus == SkillProgressStatus.PAST.status },
                                currentSkills = skills.filter { it.progressStatus == SkillProgressStatus.CURRENT.status },
                                futureSkills = skills.filter { it.progressStatus == SkillProgressStatus.FUTURE.status }
                        ) as Result
                    }
                    .onErrorReturn { Result.Failure(it) }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .startWithItem(Result.InProgress)
        }
    }

    /**
     * Returns the same transformer instance on every access.
     */
    override val transformer: ObservableTransformer<Params, Result> get() {
        return loadTransformer
    }

    data class Params(val areaId: Int, val babyId: Int)

    sealed class Result {
        /**
         * A skill whose status matches none of the three values appears in no list.
         */
        data class Success(
                val pastSkills: List<Skill>,
                val currentSkills: List<Skill>,
                val futureSkills: List<Skill>
        ) : Result()
        data class Failure(private val e: Throwable) : Result()
        /**
         * Emitted first for every request, before the call runs on the io scheduler and its result
         * arrives on the ui scheduler.
         */
        object InProgress : Result()
    }
}
