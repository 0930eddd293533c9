/*
 * Maps each Params emission to a getSkillMilestones request for that baby and skill, emitting
 * InProgress, then Success with the response's skill or Failure with the error. Requests run on
 * the io scheduler and results arrive on the ui scheduler. Because flatMap lets several requests
 * overlap, their results may interleave.
 */
package com.cyvafen.interactors.milestones

import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.skill.Skill
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.ObservableTransformer

class LoadMilestonesInteractor(
    val userPrefs: IUserPrefsV2,
    val skillService: SkillService,
    val schedulerProvider: SchedulerProvider
) : BaseInteractor<LoadMilestonesInteractor.Params, LoadMilestonesInteractor.Result>() {

    data class Params(val babyId: Int, val skillId: Int)

    sealed class Result {
        object InProgress : Result()
        data class Success(val skill: Skill) : Result()
        data class Failure(val e: Throwable) : Result()
    }

    private val loadMilestonesTransformer: ObservableTransformer<Params, Result> =
        ObservableTransformer { action ->
            action.flatMap {
                skillService.getSkillMilestones(userPrefs.getToken(), it.babyId, it.skillId, userPrefs.getLanguage())
                    .toObservable()
                    .map { it.data.skill }
                    .map { Result.Success(it) as Result }
                    .onErrorReturn { e -> Result.Failure(e) }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .startWithItem(Result.InProgress)
            }
        }

    override val transformer: ObservableTransformer<Params, Result>
        get() = loadMilestonesTransformer
}
