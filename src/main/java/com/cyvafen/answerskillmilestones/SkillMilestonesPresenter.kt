/*
 * Turns a stream of UI events into a series of screen states for answering a skill's milestones.
 * Load events become interactor params and run through the load interactor's transformer. Each
 * save click starts a save and also emits an action that writes the given answers onto the
 * milestones already on screen. All results go through scan into reduce, starting from the last
 * posted model or the given default. Each new model is posted to LiveData, and the subscription is
 * disposed when the ViewModel is cleared.
 */
package com.cyvafen.answerskillmilestones

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.answerskillmilestones.model.SkillMilestonesError
import com.cyvafen.answerskillmilestones.model.SkillMilestonesUiEvent
import com.cyvafen.answerskillmilestones.model.SkillMilestonesUiModel
import com.cyvafen.interactors.milestones.LoadMilestonesInteractor
import com.cyvafen.interactors.milestones.SaveAnswersInteractor
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class SkillMilestonesPresenter(
    private val loadMilestonesInteractor: LoadMilestonesInteractor,
    private val saveAnswersInteractor: SaveAnswersInteractor,
    private val schedulerProvider: SchedulerProvider,
) : ViewModel() {

    /**
     * Only the presenter writes this; views observe it through the read-only uiModel below.
     */
    private val uiModelData = MutableLiveData<SkillMilestonesUiModel>()
    val uiModel: LiveData<SkillMilestonesUiModel>
        get() = uiModelData

    /**
     * Holds the subscription made by each call to present, so calling present twice leaves two
     * live pipelines.
     */
    private val disposable = CompositeDisposable()

    /**
     * Becomes true after a Success load sets skill, and turns false again while a reload is
     * InProgress, because that state clears skill.
     */
    fun initialDataHasBeenLoaded() = uiModelData.value?.skill != null

    fun present(uiEvents: Observable<SkillMilestonesUiEvent>,
                defaultUiModel: SkillMilestonesUiModel = SkillMilestonesUiModel()
    ) {
        // publish shares one upstream subscription between the two ofType branches, so each event
        // reaches both filters once. The scan seed is read when present is called, so a later call
        // resumes from the last posted model rather than the default.
        uiEvents
            .observeOn(schedulerProvider.ui())
            .publish { eventStream ->
                Observable.merge(
                    eventStream.ofType(SkillMilestonesUiEvent.LoadSkillMilestones::class.java)
                        .compose(ObservableTransformer { events ->
                            events.map { event ->
                                LoadMilestonesInteractor.Params(event.babyId, event.skillId)
                            }
                        })
                        .compose(loadMilestonesInteractor.transformer)
                        .map { ResultAction.LoadMilestonesAction(it) },

                    eventStream.ofType(SkillMilestonesUiEvent.SaveMilestonesBtnClick::class.java)
                        .flatMap { event ->
                            // Save the answers and, in parallel, apply them to the shown milestones
                            Observable.merge(
                                Observable.just(event)
                                    .map { SaveAnswersInteractor.Params(
                                        event.babyId,
                                        event.skillId,
                                        event.answers,
                                        event.area,
                                        event.source
                                    ) }
                                    .compose(saveAnswersInteractor.transformer)
                                    .map { ResultAction.SaveAnswersAction(it) }
                            ,
                            Observable.just(ResultAction.UpdateMilestonesAction(event.answers))
                            )
                        }
                )
            }
            .scan(uiModelData.value ?: defaultUiModel, { uiModel, action ->
                reduce(uiModel, action)
            })
            .subscribe { uiModel -> uiModelData.postValue(uiModel) }
            .addTo(disposable)
    }

    override fun onCleared() {
        // Disposing here stops any in-flight load or save from posting to a ViewModel that is
        // gone.
        disposable.clear()
        super.onCleared()
    }

    @Suppress("ComplexMethod")
    private fun reduce(uiModel: SkillMilestonesUiModel, action: ResultAction): SkillMilestonesUiModel {
        // Each branch returns a copy of the incoming model, so earlier states are never changed.
        return when (action) {
            is ResultAction.LoadMilestonesAction -> {
                when (action.result) {
                    // Dropping skill here hides the stale milestones during a reload.
                    LoadMilestonesInteractor.Result.InProgress -> {
                        uiModel.copy(
                            progressBarVisible = true,
                            contentVisible = false,
                            skill = null,
                            error = null)
                    }
                    is LoadMilestonesInteractor.Result.Success -> {
                        // A null percentilAvailability from the loaded skill counts as available.
                        uiModel.copy(
                            progressBarVisible = false,
                            contentVisible = true,
                            skill = action.result.skill,
                            percentilAvailability = action.result.skill.percentilAvailability
                                ?: true,
                            error = null
                        )
                    }
                    is LoadMilestonesInteractor.Result.Failure ->
                        uiModel.copy(
                            progressBarVisible = false,
                            contentVisible = false,
                            error = SkillMilestonesError.LOAD)
                }
            }
            is ResultAction.SaveAnswersAction -> {
                when (val result = action.result) {
                    is SaveAnswersInteractor.Result.InProgress -> {
                        // Only the button spinner changes here; the milestones stay visible while
                        // saving.
                        uiModel.copy(saveBtnLoadingVisible = true, error = null)
                    }
                    is SaveAnswersInteractor.Result.Success -> {
                        // The percentile is wrapped in an Event, so the end-of-assessment signal
                        // can be treated as a one-off even though the model is re-posted.
                        uiModel.copy(
                            saveBtnLoadingVisible = false,
                            endAssessment = Event(result.percentile),
                            error = null)
                    }
                    is SaveAnswersInteractor.Result.Failure ->
                        uiModel.copy(saveBtnLoadingVisible = false, error = SkillMilestonesError.SAVE_MILESTONES)
                }
            }
            is ResultAction.UpdateMilestonesAction -> {
                // This only has an effect once a skill is loaded; with no skill the model comes
                // back unchanged.
                uiModel.skill?.let { skill ->
                    val answersMap = action.answers.associate {
                        // If a milestone id appears twice in the answers, associate keeps the
                        // later answer.
                        it.milestoneId to it.answer
                    }
                    // For example, answers [(m1, true)] over milestones m1 and m2 give m1 the
                    // answer "yes" and leave m2 as it was.
                    val updatedMilestones = skill.milestones.map { milestone ->
                        val isPositive = answersMap[milestone.id]

                        isPositive?.let {
                            // The boolean answer is stored on the milestone as the string "yes" or
                            // "no".
                            milestone.copy(answer = if (isPositive) "yes" else "no")
                        } ?: milestone.copy()
                    }
                    uiModel.copy(skill = skill.copy(milestones = updatedMilestones))
                }?: uiModel.copy()
            }
        }
    }

    /**
     * Wraps each kind of result so both branches can merge into one stream of the same type for
     * reduce.
     */
    sealed class ResultAction {
        data class LoadMilestonesAction(
            val result: LoadMilestonesInteractor.Result
        ) : ResultAction()

        data class SaveAnswersAction(
            val result: SaveAnswersInteractor.Result
        ) : ResultAction()

        data class UpdateMilestonesAction(
            val answers: List<MilestoneAnswer>
        ) : ResultAction()
    }


}
