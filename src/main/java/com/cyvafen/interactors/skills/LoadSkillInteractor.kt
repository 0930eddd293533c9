/*
 * Loads the detail of one skill for each incoming Params and emits InProgress, then Success with
 * the skill or Failure. The request uses the token from the getToken extension and the language
 * from userPrefs, runs on the io scheduler and is observed on the ui scheduler. flatMap lets
 * requests for overlapping Params run in parallel. The class is open, so its behaviour can be
 * overridden.
 */
package com.cyvafen.interactors.skills

import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.skill.Skill
import com.cyvafen.model.skill.SkillDetailResponse
import com.cyvafen.utilities.RxTimer
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

open class LoadSkillInteractor constructor(private val userPrefs: IUserPrefsV2,
                                           private val skillService: SkillService,
                                           private val rxTimer: RxTimer,
                                           private val schedulerProvider: SchedulerProvider) :
    BaseInteractor<LoadSkillInteractor.Params, LoadSkillInteractor.Result>() {

    data class Params(val babyId: Int, val skillId: Int)

    sealed class Result {
        object InProgress : Result()
        data class Failure(val e: Throwable) : Result()
        data class Success(val skill: Skill) : Result()
    }

    private val loadTransformer = ObservableTransformer<Params, Result> {
        // Single.zip emits only after both sources succeed, so a response at 200 ms is held until
        // the 1 s timer fires. An error from either source ends the zip at once, so a Failure is
        // not delayed.
        it.flatMap { params ->
            // The timer keeps the result from arriving before at least one second has passed
            Single.zip(skillService.getSkillDetail(userPrefs.getToken(), params.babyId, params.skillId, userPrefs.language),
                rxTimer.timer(1, TimeUnit.SECONDS),
                BiFunction<SkillDetailResponse, Long, SkillDetailResponse> { skillDetailResponse, _ ->
                    skillDetailResponse
                })
                .toObservable()
                .map {
                    // Only response.data.skill is kept; the rest of the response is dropped.
                    Result.Success(it.data.skill) as Result
                }
                .onErrorReturn {
                    Result.Failure(it)
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .startWithItem(Result.InProgress)
        }
    }

    /**
     * The getter always returns the same transformer instance that is built once when the object
     * is created.
     */
    override val transformer: ObservableTransformer<Params, Result>
        get() = loadTransformer
}
