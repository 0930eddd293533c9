/*
 * Loads a skill's milestones and posts milestone answers. getSkillMilestones collects the
 * interactor's results on the IO dispatcher and maps each one to a state, which updateState emits
 * on the main dispatcher. The state starts as Loading(true) and is only replaced by RenderCards or
 * Failure; Loading(false) is never emitted here.
 */
package com.cyvafen.initialassessment.home.flashcards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.interactors.initialassessment.SkillMilestonesInteractor
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.milestones.SaveObMilestoneBody
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class FlashCardsViewModel(
    private val skillMilestonesInteractor: SkillMilestonesInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _state = MutableStateFlow<FlashCardsState>(FlashCardsState.Loading(true))
    val state = _state.asStateFlow()

    fun getSkillMilestones(skillId: Int) = viewModelScope.launch(ioDispatcher) {
        skillMilestonesInteractor.getSkillMilestones(skillId).collect {
            it.onFailure { throwable ->
                Timber.tag("getSkillMilestones").e(throwable)
                updateState(FlashCardsState.Failure(true))
            }.onSuccess { skillModel ->
                if (skillModel.isNotNull()) {
                    // The card heading uses skillName, falling back to title when skillName is
                    // null.
                    updateState(
                        FlashCardsState.RenderCards(
                            skillModel!!.milestones,
                            skillModel.skillName ?: skillModel.title
                        )
                    )
                }
            }
        }
    }

    /**
     * The returned Job is the only handle; the outcome of the send is neither inspected nor
     * reflected in state.
     */
    fun sendAnsweredMilestone(id: Int, answer: Boolean) = viewModelScope.launch(ioDispatcher) {
        skillMilestonesInteractor.sendSkillMilestoneAnswer(
            SaveObMilestoneBody(
                MilestoneAnswer(
                    milestoneId = id,
                    answer = answer
                )
            )
        )
    }

    private fun updateState(state: FlashCardsState): Job = viewModelScope.launch(mainDispatcher) {
        _state.emit(state)
    }
}
