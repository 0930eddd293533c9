/*
 * Marks a skill mastered on the server for each Params that arrives and reports progress as Result
 * values: InProgress first, then Success or Failure. Each request is subscribed on the io
 * scheduler and its results are delivered on the ui scheduler. The analytics event is logged only
 * after the call completes. The pipeline is exposed through the overridden transformer property.
 */
package com.cyvafen.interactors.milestones

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.ObservableTransformer

open class MarkSkillMasteredInteractor(
    private val skillService: SkillService,
    private val userPrefs: IUserPrefs,
    private val eventLogger: IEventLogger,
    private val schedulerProvider: SchedulerProvider
) : BaseInteractor<MarkSkillMasteredInteractor.Params,
        MarkSkillMasteredInteractor.Result>() {

    private val markSkillMasteredTransformer =
        ObservableTransformer<Params, Result> {
            // Errors are turned into Failure inside each inner stream, so a failed request does
            // not end the outer stream. flatMap lets overlapping requests run at once, and their
            // results may interleave.
            it.flatMap { params ->
                skillService.markSkillMastered(
                    "Token token=${userPrefs.accessToken}",
                    params.babyId,
                    params.skillId
                )
                    .toSingleDefault<Result>(Result.Success)
                    .doOnSuccess { logSkillMasteredEvent(params) }
                    .toObservable()
                    .onErrorReturn { Result.Failure(it) }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .startWithItem(
                        Result.InProgress
                    )
            }
        }

    override val transformer: ObservableTransformer<Params, Result> get() = markSkillMasteredTransformer

    sealed class Result  {
        object Success: Result()
        data class Failure(val error: Throwable) : Result()
        object InProgress : Result()
    }

    /**
     * skillId and babyId go to the request, while babyAge and source are used only in the
     * analytics event.
     */
    data class Params(
        val skillId: Int,
        val babyId: Int,
        val babyAge: Int,
        val source: Source
    )

    /**
     * Sends IA_MASTER_SKILL to three providers with the skill id, baby age and source value. It
     * runs only from doOnSuccess, so failed requests log nothing.
     */
    private fun logSkillMasteredEvent(params: Params) {
        eventLogger.logEvent(
            AnalyticEvent.IA_MASTER_SKILL,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN
            ),
            mapOf(
                EventParam.SKILL to params.skillId,
                EventParam.BABY_AGE to params.babyAge,
                EventParam.SOURCE to params.source.value
            )
        )
    }
}
