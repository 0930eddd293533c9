/*
 * Holds the screen state for answering pending milestones, grouped by skill, and exposes it as a
 * read-only StateFlow. Loading starts on construction. Repository flows are collected on the IO
 * dispatcher. Each result, and each successful yes/no answer, becomes a copy of the last state
 * through updateState, which applies it on the main dispatcher.
 */
package com.cyvafen.milestones.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.milestones.update.v2.repository.UpdateMilestonesRepository
import com.cyvafen.milestones.update.v2.state.UiState
import com.cyvafen.utilitiesandroid.eventbus.milestones.UpdateMilestonesEventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class UpdateMilestonesViewModel(
    private val updateMilestonesRepository: UpdateMilestonesRepository,
    private val updateMilestonesEventBus: UpdateMilestonesEventBus,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
): ViewModel() {

    /**
     * Holds the last state set by updateState; every new state is a copy of it.
     */
    private var _uiState = UiState()
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(_uiState)
    val state = _state.asStateFlow()

    /**
     * Net count of successful answers: plus one for each yes and minus one for each no. For
     * example, yes, yes, no leaves 1, so hasSkillsSelected stays true.
     */
    var skillSelectedCounter: Int = 0
        private set

    init {
        loadPendingMilestones()
    }

    fun loadPendingMilestones() {
        viewModelScope.launch (ioDispatcher) {
            // Each emitted success replaces the whole skills list, so a later emission overrides
            // an earlier one.
            updateMilestonesRepository.getMilestones().collect { result ->
                result.onSuccess { milestones ->
                    updateState {
                        it.copy(
                            isLoading = false,
                            skills = milestones
                        )
                    }
                }
                // On failure the previous skills stay as they were; only the loading flag is
                // cleared.
                result.onFailure {
                    Timber.tag("FetchUpdateMilestones").e(it)
                    updateState { it.copy(isLoading = false) }
                }
            }
        }
    }

    fun updateMilestone(milestoneId: Int, answer: Boolean) {
        viewModelScope.launch (ioDispatcher) {
            updateMilestonesRepository.updateMilestoneSkill(
                milestoneId,
                answer
            ).collect { result ->
                result.onSuccess {
                    // The counter changes inside the lambda, so it is updated on the main
                    // dispatcher together with the state it feeds.
                    updateState { uiState ->
                        skillSelectedCounter += if (answer) 1 else -1

                        uiState.copy(
                            skills = uiState.skills.map { skill ->
                                skill.copy(
                                    pendingMilestones = skill.pendingMilestones.map { milestone ->
                                        if(milestone.id == milestoneId) {
                                            milestone.copy(done = answer)
                                        } else {
                                            milestone
                                        }
                                    }
                                )
                            },
                            hasSkillsSelected = skillSelectedCounter > 0
                        )
                    }
                }
                // A failed update is only logged; the state and the counter are left unchanged.
                result.onFailure {
                    Timber.tag(TAG).e(it)
                }
            }
        }
    }

    /**
     * The new state is built from _uiState, stored and emitted in one pass on the main dispatcher,
     * so updates that finish together each build on the one before.
     */
    private fun updateState(newUiState: (UiState) -> UiState) {
        viewModelScope.launch(mainDispatcher) {
            _uiState = newUiState(_uiState)
            _state.emit(_uiState)
        }
    }

    /**
     * Forwards the flag straight to the event bus, without touching the state.
     */
    fun notifyUpdatedMilestonesEventBus(updated: Boolean) {
        updateMilestonesEventBus.updatedMilestones(updated)
    }

    companion object {
        private val TAG = UpdateMilestonesViewModel::class.java.simpleName
    }
}
