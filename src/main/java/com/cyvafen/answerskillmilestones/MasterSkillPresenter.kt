/*
 * Turns a stream of screen events into a stream of UI models for marking a skill as mastered.
 * Events are moved to the UI scheduler and split by type into a load branch and a mark-mastered
 * branch. Each branch maps events into that interactor's Params, passes them through the
 * interactor's transformer, and wraps each result as a ResultAction. The two branches are merged,
 * and scan folds each action into the previous model, starting from currentUiModel. Each emitted
 * model is the prior one with only the fields for that result changed.
 */
package com.cyvafen.answerskillmilestones

import com.cyvafen.answerskillmilestones.model.MasterSkillError
import com.cyvafen.answerskillmilestones.model.MasterSkillUiEvent
import com.cyvafen.answerskillmilestones.model.MasterSkillUiModel
import com.cyvafen.interactors.milestones.LoadMilestonesToMasterSkillInteractor
import com.cyvafen.interactors.milestones.MarkSkillMasteredInteractor
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable

class MasterSkillPresenter(
    private val loadMilestonesToMasterSkillInteractor: LoadMilestonesToMasterSkillInteractor,
    private val markSkillMasteredInteractor: MarkSkillMasteredInteractor,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Because scan is seeded, currentUiModel is emitted first, before any event arrives. After
     * that there is one model per interactor result, not one per event.
     */
    fun present(
        uiEvents: Observable<MasterSkillUiEvent>,
        currentUiModel: MasterSkillUiModel
    ): Observable<MasterSkillUiModel> {
        return uiEvents.observeOn(schedulerProvider.ui())
            .publish {
                // Results from the two interactors are interleaved in arrival order, so a load
                // result and a mark result can reach reduce in either order.
                Observable.merge(
                    it.ofType(MasterSkillUiEvent.LoadMilestones::class.java)
                        .compose { events ->
                            events.map { event ->
                                LoadMilestonesToMasterSkillInteractor.Params(skillId = event.skillId)
                            }
                        }
                        .compose(loadMilestonesToMasterSkillInteractor.transformer)
                        .map<ResultAction> { ResultAction.LoadMilestonesAction(it) },
                    it.ofType(MasterSkillUiEvent.MarkSkillCompleted::class.java)
                        .compose { events ->
                            events.map { event ->
                                MarkSkillMasteredInteractor.Params(
                                    event.skillId,
                                    event.babyId,
                                    event.babyAge,
                                    event.source
                                )
                            }
                        }
                        .compose(markSkillMasteredInteractor.transformer)
                        .map<ResultAction> { ResultAction.MasterSkillAction(it) }
                )
            }
            .scan(currentUiModel) { model, action -> reduce(model, action) }
    }

    /**
     * A pure mapping from one result to the next model; every branch sets default to false. Fields
     * not named in a copy keep their previous values.
     */
    private fun reduce(model: MasterSkillUiModel, action: ResultAction): MasterSkillUiModel {
        return when (action) {
            is ResultAction.LoadMilestonesAction -> {
                // Success leaves error untouched and relies on InProgress having cleared it. For
                // example, after a Failure (error LOAD, content hidden), a retry emits InProgress
                // (spinner on, error null) and then Success (spinner off, content on, milestones
                // set).
                when (action.result) {
                    // Clearing contentVisible and error here stops a retry after a failure from
                    // showing stale state while loading.
                    LoadMilestonesToMasterSkillInteractor.Result.InProgress -> model.copy(
                        progressBarVisible = true,
                        error = null,
                        contentVisible = false,
                        default = false
                    )
                    is LoadMilestonesToMasterSkillInteractor.Result.Success -> model.copy(
                        progressBarVisible = false,
                        contentVisible = true,
                        milestones = action.result.milestones,
                        default = false
                    )
                    is LoadMilestonesToMasterSkillInteractor.Result.Failure -> model.copy(
                        error = MasterSkillError.LOAD,
                        progressBarVisible = false,
                        contentVisible = false,
                        milestones = listOf(),
                        default = false
                    )
                }
            }
            is ResultAction.MasterSkillAction -> {
                // These branches only touch the button state, error and navigation. Milestones,
                // contentVisible and progressBarVisible are left as they were.
                when (action.result) {
                    MarkSkillMasteredInteractor.Result.InProgress -> model.copy(
                        completedBtnLoading = true,
                        error = null,
                        default = false
                    )
                    // No branch of reduce sets navigateBack back to false, so every later model
                    // keeps it true.
                    MarkSkillMasteredInteractor.Result.Success -> model.copy(
                        completedBtnLoading = false,
                        navigateBack = true,
                        default = false
                    )
                    is MarkSkillMasteredInteractor.Result.Failure -> model.copy(
                        completedBtnLoading = false,
                        error = MasterSkillError.MARK_COMPLETED,
                        default = false
                    )
                }
            }
        }
    }

    /**
     * A common supertype for both interactor results. Each branch's map<ResultAction> widens to
     * it, so merge and scan work with one type.
     */
    sealed class ResultAction {
        data class LoadMilestonesAction(val result: LoadMilestonesToMasterSkillInteractor.Result) : ResultAction()
        data class MasterSkillAction(val result: MarkSkillMasteredInteractor.Result) : ResultAction()
    }
}
