/*
 * Maps each Params emission to a masterMilestones request for that skill, emitting InProgress,
 * then Success with the returned milestone list or Failure with the error. The token header is
 * built from IUserPrefs inside flatMap, so each request reads the access token current at that
 * moment. Work runs on the io scheduler, results arrive on the ui scheduler, and overlapping
 * requests may interleave.
 */
package com.cyvafen.interactors.milestones

import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.skill.Milestone
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.ObservableTransformer

class LoadMilestonesToMasterSkillInteractor(
    val skillService: SkillService,
    val userPrefs: IUserPrefs,
    val schedulerProvider: SchedulerProvider
) : BaseInteractor<LoadMilestonesToMasterSkillInteractor.Params, LoadMilestonesToMasterSkillInteractor.Result>() {

    data class Params(val skillId: Int)

    sealed class Result {
        object InProgress : Result()
        data class Success(val milestones: List<Milestone>) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    private val loadMilestonesTransformer: ObservableTransformer<Params, Result> =
        ObservableTransformer { upstream ->
            upstream.flatMap { params ->
                skillService.masterMilestones(
                    "Token token=${userPrefs.getAccessToken()}",
                    params.skillId,
                    userPrefs.getLanguage()
                )
                    .toObservable()
                    .map { it.milestones }
                    .map { result -> Result.Success(result) as Result }
                    .onErrorReturn { Result.Failure(it) }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .startWithItem(Result.InProgress)
            }
        }

    override val transformer: ObservableTransformer<Params, Result>
        get() = loadMilestonesTransformer
}
