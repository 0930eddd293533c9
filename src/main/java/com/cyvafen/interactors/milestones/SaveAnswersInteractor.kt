package com.cyvafen.interactors.milestones

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.interactors.BaseInteractor
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.milestones.SaveMilestonesBody
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * [BaseInteractor] created to execute an API call to save the baby answers
 * The action requires a [Params] instance to be executed.
 *
 * [IUserPrefs]
 * [UserExperienceHelper]
 * [SkillService]
 * [IEventLogger]
 * [SchedulerProvider]
 */
open class SaveAnswersInteractor(
    private val userPrefs: IUserPrefs,
    private val userExperienceHelper: UserExperienceHelper,
    private val skillService: SkillService,
    private val eventLogger: IEventLogger,
    private val schedulerProvider: SchedulerProvider
) : BaseInteractor<SaveAnswersInteractor.Params, SaveAnswersInteractor.Result>() {

    companion object {}

    /**
     * Main transformer
     */
    private val saveAnswersTransformer =
        ObservableTransformer<Params, Result> { actions ->
            actions.flatMap { params ->
                skillService.saveSkillMilestonesAnswers(
                    "Token token=${userPrefs.accessToken}",
                    params.babyId, params.skillId, SaveMilestonesBody(params.answers)
                ).map<Result> { Result.Success(percentile = it.data.percentile) }
                    .doOnSuccess {
                        // Runs only after the request succeeds, so failed saves are never logged.
                        logDapMilestoneUpdateEvent(params)
                    }.onErrorReturn {
                        // Turning the error into a Failure item keeps the outer stream alive, so
                        // later Params are still saved. It also catches an exception thrown while
                        // logging above.
                        Result.Failure(it)
                    }.toObservable()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .startWithItem(Result.InProgress)
            }
        }

    /**
     * Logs the milestone update analytics event when the save succeeds
     */
    private fun logDapMilestoneUpdateEvent(params: Params) {
        // Sent to four providers at once, and ACTIVITY_ID is always 0 here.
        eventLogger.logEvent(
            event = AnalyticEvent.DAP_MILESTONE_UPDATE,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.LEANPLUM
            ), params = mapOf(
                Pair(EventParam.SOURCE, params.source.value),
                Pair(EventParam.AREA, params.area.areaName),
                Pair(EventParam.ACTIVITY_ID, 0),
                Pair(EventParam.CYVAFEN_TYPE, userExperienceHelper.getCyvafenType())
            )
        )
    }

    /**
     * Params to execute the action
     *
     * @property babyId Baby the answers will be saved on
     * @property skillId Skill/Activity the answers will be saved on
     * @property answers The Answer to save
     * @property area The [CyvafenArea]
     * @property source Source triggered for analytic tracking
     */
    data class Params(
        val babyId: Int,
        val skillId: Int,
        val answers: List<MilestoneAnswer>,
        val area: CyvafenArea,
        val source: Source
    )

    /**
     * Results of executing the action with the [Params]
     */
    sealed class Result {
        /**
         * Emitted first for every Params, before that request's Success or Failure. Because of
         * flatMap, the results of overlapping saves may interleave.
         */
        object InProgress : Result()
        /**
         * Carries the percentile returned in the response data.
         */
        data class Success(val percentile: Double) : Result()
        /**
         * The throwable is private, but as a data class property it still appears in toString and
         * equality.
         */
        data class Failure(private val e: Throwable) : Result()
    }

    /**
     * @return [ObservableTransformer] to use Any call on top
     */
    override val transformer: ObservableTransformer<Params, Result> get() =
        saveAnswersTransformer

}
