/*
 * Holds the milestone state for one activity screen and publishes it to observers through a
 * StateFlow. getMilestones marks the screen as loading, then collects milestones from the
 * repository on the IO dispatcher and records which ones were already answered. saveMilestone
 * saves one answer, then updates that milestone's flag and a running count of newly answered
 * milestones on the main dispatcher. saveAllMilestones only logs an analytics event built from the
 * current state. Every state change replaces _uiState and emits it, so the private copy and the
 * flow hold the same value.
 */
package com.cyvafen.activitydetail.milestones.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.activitydetail.activitydetailplayer.repository.IActivityRepo
import com.cyvafen.activitydetail.milestones.v2.state.UiState
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ActivityMilestonesViewModel(
    private val activityRepository: IActivityRepo,
    private val userExperienceHelper: UserExperienceHelper,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * This is the working copy that each update copies from. Writes to it happen only in
     * coroutines running on mainDispatcher.
     */
    private var _uiState = UiState()
    private val _state = MutableStateFlow(_uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    fun getMilestones(activityId: Int, programmeId: Int, areaName: String, source: String) {
        updateState(
            _uiState.copy(
                isLoading = true,
                programmeId = programmeId,
                activityId = activityId,
                areaName = areaName,
                source = source
            )
        )

        viewModelScope.launch(ioDispatcher) {
            activityRepository.getActivityMilestones(
                activityId,
                programmeId,
                getThumbnailFlowId(source),
                source
            ).collect {
                it.onSuccess { milestones ->
                    val answeredMilestones = milestones.milestones.filter { it.answer }.map { it.id }
                    updateState(_uiState.copy(isLoading = false, activityMilestones = milestones, previousAnsweredMilestones = answeredMilestones))
                }.onFailure { error ->
                    Timber.tag("ActivityMilestone").e(error, "Error getting milestones")
                    updateState(_uiState.copy(isLoading = false))
                }
            }
        }
    }

    /**
     * A source equal to Source.TAP's value selects the TAP flow; every other string, including an
     * empty one, selects CATALOG.
     */
    private fun getThumbnailFlowId(source: String): Int =
        (if (source == Source.TAP.value) ThumbnailFlow.TAP else ThumbnailFlow.CATALOG).flowId

    fun saveMilestone(milestoneId: Int, answer: Int) {
        viewModelScope.launch(ioDispatcher) {
            activityRepository.saveMilestone(milestoneId, answer).collect {
                it.onSuccess {
                    withContext(mainDispatcher) {
                        // This is read before the map below replaces the entry, so it reflects the
                        // answer as it was before this save.
                        val wasAnswered = _uiState.activityMilestones.milestones.any { it.id == milestoneId && it.answer }
                        val milestones = _uiState.activityMilestones.milestones.map { milestone ->
                            if (milestone.id == milestoneId) milestone.copy(answer = answer == 1) else milestone
                        }

                        var milestoneAnswered = _uiState.milestonesAnswered

                        // Only milestones that were not answered at load time change the count.
                        // Example: id 5 gets answer 1 while unanswered, so the count goes up by 1;
                        // a later answer 0 brings it back down. Saving 1 again on an answered
                        // milestone changes nothing.
                        when {
                            answer == 1 && !wasAnswered && !_uiState.previousAnsweredMilestones.contains(milestoneId) -> milestoneAnswered += 1
                            answer != 1 && wasAnswered && !_uiState.previousAnsweredMilestones.contains(milestoneId) -> milestoneAnswered -= 1
                        }

                        // The count is clamped at zero. Example: 0 - 1 = -1, stored as 0.
                        if(milestoneAnswered < 0){
                            milestoneAnswered = 0
                        }

                        // The stored flag is true only when answer is exactly 1; any other value
                        // stores false.
                        _uiState = _uiState.copy(activityMilestones = _uiState.activityMilestones.copy(milestones = milestones), milestonesAnswered = milestoneAnswered)
                        _state.emit(_uiState)
                    }
                }.onFailure { error ->
                    Timber.tag("ActivityMilestone").e(error, "Error saving milestone")
                }
            }
        }
    }

    fun saveAllMilestones() = logUpdateMilestoneEvent()

    /**
     * The launch returns at once, so the new state becomes visible only after the main dispatcher
     * runs this coroutine.
     */
    private fun updateState(state: UiState) {
        viewModelScope.launch(mainDispatcher) {
            _uiState = state
            _state.emit(_uiState)
        }
    }

    private fun logUpdateMilestoneEvent() {
        // The event is skipped when no milestones have loaded, for example after a failed load.
        if (_state.value.activityMilestones.milestones.any()) {
            eventLogger.logEvent(
                event = AnalyticEvent.DAP_MILESTONE_UPDATE,
                providers = setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE,
                    AnalyticProvider.CYVAFEN,
                    AnalyticProvider.CLEVERTAP
                ),
                params = mapOf(
                    EventParam.SOURCE to _uiState.source,
                    EventParam.AREA to _uiState.areaName,
                    EventParam.SKILL to _uiState.activityMilestones.skillId,
                    EventParam.ACTIVITY_ID to _uiState.activityId,
                    EventParam.AMOUNT to _uiState.milestonesAnswered,
                    EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                )
            )
        }
    }

    companion object

}
