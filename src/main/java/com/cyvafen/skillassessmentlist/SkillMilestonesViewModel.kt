/*
 * Turns milestone load and save results into one UiModel held in LiveData. loadSkill feeds
 * loadingSkill and an updateSkill event. Both submit methods reuse the save chain from
 * submitAnswers and differ only in the event they raise on success. Each update copies the current
 * UiModel, so fields a step does not name keep their value. Every subscription goes into the
 * injected CompositeDisposable, which onCleared empties.
 */
package com.cyvafen.skillassessmentlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.milestones.LoadMilestonesInteractor
import com.cyvafen.interactors.milestones.SaveAnswersInteractor
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.skill.Skill
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class SkillMilestonesViewModel(
    private val loadMilestonesInteractor: LoadMilestonesInteractor,
    private val saveAnswersInteractor: SaveAnswersInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val babyPrefs: IBabyPrefs
): ViewModel() {

    companion object {
        private val defaultUiState =
            UiModel(
                loadingSkill = false,
                savingMilestonesInProgress = false,
                goToNextSkill = null,
                exitAssessment = null,
                updateSkill = null
            )
    }

    /**
     * The Event fields stay null until a load or save succeeds, then keep their last Event through
     * later copies.
     */
    data class UiModel(
        val loadingSkill: Boolean,
        val savingMilestonesInProgress: Boolean,
        val goToNextSkill: Event<Unit>?,
        val exitAssessment: Event<Unit>?,
        val updateSkill: Event<Skill>?
    )

    /**
     * Read once at construction, so later changes to the prefs are not seen here.
     */
    val babyName: String = babyPrefs.getBabyName()
    private var isDataLoaded = false

    fun setDataLoaded(isDataLoaded: Boolean) {
        this.isDataLoaded = isDataLoaded
    }

    /**
     * Seeded with defaultUiState, so value is non-null from the start and each ?.copy below takes
     * effect.
     */
    private val _uiState = MutableLiveData<UiModel>(defaultUiState)

    // Returns the current state without resetting it, so pending events are kept
    val uiState: LiveData<UiModel>
        get() {
            return _uiState
        }

    /**
     * _uiState starts at the default state, and every update copies its current value, so loads
     * or saves started before uiState is first read still change the state.
     */
    fun loadSkill(skillId: Int, babyId: Int) {
        // The chain is cold, so the load starts at subscribe, and observeOn moves the Params
        // emission to the ui scheduler before the transformer gets it. Only InProgress and Success
        // change the state; any other result leaves it as it is.
        Observable.just(LoadMilestonesInteractor.Params(skillId, babyId))
            .observeOn(schedulerProvider.ui())
            .compose(loadMilestonesInteractor.transformer)
            .subscribe { result ->
                if (result is LoadMilestonesInteractor.Result.InProgress) {
                    _uiState.value = _uiState.value?.copy(loadingSkill = true)
                } else if (result is LoadMilestonesInteractor.Result.Success) {
                    isDataLoaded = true
                    _uiState.value = _uiState.value?.copy(loadingSkill = false, updateSkill = Event(result.skill))
                }
            }.addTo(disposable)
    }

    fun submitAnswersAndContinue(skillId: Int, answers: List<MilestoneAnswer>) {
        // For example, InProgress sets savingMilestonesInProgress to true, then Success sets it
        // back to false and adds goToNextSkill, leaving loadingSkill and updateSkill untouched.
        submitAnswers(skillId, answers)
            .subscribe { result ->
                if (result is SaveAnswersInteractor.Result.InProgress) {
                    _uiState.value = _uiState.value?.copy(savingMilestonesInProgress = true)
                } else if (result is SaveAnswersInteractor.Result.Success) {
                    _uiState.value = _uiState.value?.copy(savingMilestonesInProgress = false, goToNextSkill = Event(Unit))
                }
            }.addTo(disposable)
    }

    fun submitAnswersAndQuit(skillId: Int, answers: List<MilestoneAnswer>) {
        // Same flow as submitAnswersAndContinue, but Success raises exitAssessment instead of
        // goToNextSkill.
        submitAnswers(skillId, answers)
            .subscribe { result ->
                if (result is SaveAnswersInteractor.Result.InProgress) {
                    _uiState.value = _uiState.value?.copy(savingMilestonesInProgress = true)
                } else if (result is SaveAnswersInteractor.Result.Success) {
                    _uiState.value = _uiState.value?.copy(savingMilestonesInProgress = false, exitAssessment = Event(Unit))
                }
            }.addTo(disposable)
    }

    /**
     * Builds a new cold save chain on each call, with babyId read from the prefs at call time
     * rather than passed in, and with a fixed area and source. The emission starts on io and is
     * handed to ui before the transformer gets it.
     */
    private fun submitAnswers(skillId: Int, answers: List<MilestoneAnswer>): Observable<SaveAnswersInteractor.Result> = Observable.just(
        SaveAnswersInteractor.Params(
            babyId = babyPrefs.getBabyId(),
            skillId = skillId,
            answers = answers,
            area = CyvafenArea.COGNITIVE,
            source = Source.MILESTONES
        )
    ).subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .compose(saveAnswersInteractor.transformer)

    override fun onCleared() {
        // clear disposes every subscription added through addTo and leaves the CompositeDisposable
        // usable.
        disposable.clear()
        super.onCleared()
    }

}
