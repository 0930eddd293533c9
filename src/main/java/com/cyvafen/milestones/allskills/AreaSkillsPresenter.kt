/*
 * Turns screen events into a stream of immutable screen states for one area's skills. Load
 * requests become interactor Params and pass through the interactor's transformer, whose
 * InProgress, Success and Failure results map to actions. Skill clicks map to a
 * dispatch-then-clear pair. All actions are folded by reduce, starting from a default
 * AreaSkillsUiModel. uiModel is cold, so each subscriber gets its own scan state and its own
 * interactor pipeline.
 */
package com.cyvafen.milestones.allskills

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.interactors.skills.LoadSkillsByAreaInteractor
import com.cyvafen.model.skill.Skill
import io.reactivex.rxjava3.core.Observable

class AreaSkillsPresenter(private val loadSkillsByAreaInteractor: LoadSkillsByAreaInteractor) {

    /**
     * Views push events here; a PublishRelay does not replay, so events sent before uiModel is
     * subscribed are lost.
     */
    val uiEvents: PublishRelay<AreaSkillsUiEvent> = PublishRelay.create()

    /**
     * The outer publish lets both ofType branches share one subscription to uiEvents. The inner
     * publish lets the three result filters read one composed stream, so the transformer is
     * subscribed once rather than once per branch. scan emits the default model first, then one
     * model per action.
     */
    val uiModel: Observable<AreaSkillsUiModel> =
        uiEvents
                .publish { uiEvent ->
                    Observable.merge(
                            uiEvent
                                    .ofType(AreaSkillsUiEvent.LoadAreaSkills::class.java)
                                    .map { skills -> LoadSkillsByAreaInteractor.Params(skills.areaId, skills.babyId) }
                                    .compose(loadSkillsByAreaInteractor.transformer)
                                    .publish { result ->
                                        Observable.merge(
                                                result
                                                        .ofType(LoadSkillsByAreaInteractor.Result.InProgress::class.java)
                                                        .map { Action.LoadingInProgress },
                                                result
                                                        .ofType(LoadSkillsByAreaInteractor.Result.Success::class.java)
                                                        .map { success ->
                                                            Action.LoadingSuccess(success.pastSkills, success.currentSkills, success.futureSkills)
                                                        },
                                                result
                                                        .ofType(LoadSkillsByAreaInteractor.Result.Failure::class.java)
                                                        .map { Action.LoadingFailure }
                                        )
                                    },
                            uiEvent
                                    .ofType(AreaSkillsUiEvent.SkillClicked::class.java)
                                    // Emits the skill to open, then resets it
                                    .flatMap { Observable.just(Action.OpenSkill.Dispatch(it.skill), Action.OpenSkill.Clear) }
                    )
                }
                .scan(AreaSkillsUiModel(), ::reduce)

    /**
     * InProgress empties all three lists and hides the error, so old results never show under the
     * spinner. Success fills the lists and leaves errorMessageVisible as it was, which is false
     * when an InProgress came first. Failure keeps the current lists. Example: InProgress then
     * Success(a, b, c) yields progress shown with empty lists, then progress hidden with a, b, c.
     */
    private fun reduce(model: AreaSkillsUiModel, action: Action): AreaSkillsUiModel =
            when (action) {
                is Action.LoadingInProgress -> model.copy(
                        progressBarVisible = true,
                        pastSkills = emptyList(),
                        currentSkills = emptyList(),
                        futureSkills = emptyList(),
                        errorMessageVisible = false
                )
                is Action.LoadingSuccess -> model.copy(
                        progressBarVisible = false,
                        pastSkills = action.pastSkills,
                        currentSkills = action.currentSkills,
                        futureSkills = action.futureSkills
                )
                is Action.LoadingFailure -> model.copy(
                        progressBarVisible = false,
                        errorMessageVisible = true
                )
                is Action.OpenSkill.Dispatch -> model.copy(
                        openSkillMilestones = action.skill
                )
                is Action.OpenSkill.Clear -> model.copy(
                        openSkillMilestones = null
                )
            }

    /**
     * The when in reduce is an expression over this sealed hierarchy, so each new subclass needs
     * its own branch there.
     */
    sealed class Action {
        object LoadingInProgress : Action()
        data class LoadingSuccess(
                val pastSkills: List<Skill>,
                val currentSkills: List<Skill>,
                val futureSkills: List<Skill>
        ) : Action()

        object LoadingFailure : Action()

        /**
         * A click on skill S yields one model with openSkillMilestones = S, then one with null.
         * This keeps later models, such as those from a reload, from reopening S.
         */
        sealed class OpenSkill : Action() {
            data class Dispatch(val skill: Skill) : OpenSkill()
            object Clear : OpenSkill()
        }
    }
}
