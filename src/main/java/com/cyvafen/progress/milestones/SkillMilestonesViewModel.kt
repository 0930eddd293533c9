/*
 * Holds the screen state for one skill's milestones and keeps it in step with repository calls.
 * loadSkillMilestones fills the title, area and milestone list from one combined flow. The mark
 * and age methods each write through the repository and, on success, pass the new answer to
 * updateMilestone, which also counts milestones newly answered since the load. All work runs in
 * viewModelScope on ioDispatcher and writes one MutableStateFlow exposed read-only as state, and
 * logMilestonesUpdateEvent later reads that count.
 */
package com.cyvafen.progress.milestones

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.progress.milestones.state.State
import com.cyvafen.utilities.helper.UserExperienceHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class SkillMilestonesViewModel (
    private val repository: SkillMilestonesRepository,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val state: StateFlow<State> get() = _state.asStateFlow()
    /**
     * Starts in loading, with baby name and birthday read from prefs once when the view model is
     * built.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State(
        loading = true,
        babyName = babyPrefs.babyName,
        birthDayDate = babyPrefs.babyBirthday
    ))

    fun loadSkillMilestones(skillId: Int) {
        viewModelScope.launch(ioDispatcher) {
            // Each emission carries two Results handled on their own, so a failed skill detail
            // still lets milestones load. A null skill gives an empty title and the UNKNOWN area.
            // Only the milestones branch clears loading, on success and on failure.
            repository.loadDetailAndMilestones(skillId)
                .collect { (skillDetailResult, milestonesResult) ->
                    skillDetailResult.onSuccess { skill ->
                        _state.update { it.copy(
                            title = skill?.title ?: "",
                            areaId = skill?.areaId ?: CyvafenArea.UNKNOWN.id,
                            skillId = skillId
                        ) }
                    }.onFailure {
                        Timber.tag("LoadSkillDetail").e(it)
                    }
                    milestonesResult.onSuccess { milestonesData ->
                        _state.update { it.copy(
                            loading = false,
                            milestones = milestonesData.milestones,
                            previousAnsweredMilestones  = milestonesData.milestones.filter {  it.answer == true }.map { it.id }
                        ) }
                    }.onFailure {
                        Timber.tag("loadMilestones").e(it)
                        _state.update { it.copy(loading = false) }
                    }
                }
        }
    }

    fun markMilestoneDone(milestoneId: Int) {
        viewModelScope.launch(ioDispatcher) {
            repository.markMilestoneDone(milestoneId).collect { response ->
                response.onSuccess { (ageValue, ageUnit) ->
                    Timber.tag("markMilestoneDone").v("Milestone Done")
                    // The success pair is stored unchanged into acquisitionAgeWeeks and
                    // acquisitionAgeMonths by updateMilestone.
                    updateMilestone(milestoneId, true, ageValue, ageUnit)
                }.onFailure {
                    Timber.tag("markMilestoneDone").e(it)
                }
            }
        }
    }

    fun markMilestoneUndone(milestoneId: Int) {
        viewModelScope.launch(ioDispatcher) {
            repository.markMilestoneUndone(milestoneId).collect { response ->
                response.onSuccess {
                    Timber.tag("markMilestoneDone").v("Milestone Undone")
                    // Passing nulls clears both age fields of the milestone.
                    updateMilestone(milestoneId, false, null, null)
                }.onFailure {
                    Timber.tag("markMilestoneDone").e(it)
                }
            }
        }
    }

    fun updateAgeOfAccomplishment(milestoneId: Int, date: String) {
        viewModelScope.launch(ioDispatcher) {
            // The date string is passed through unchanged; on success the milestone is written as
            // done with the returned age. If it was already answered true, the count stays the
            // same.
            repository.updateAgeOfAccomplishment(milestoneId, date).collect {
                response ->
                    response.onSuccess { (ageValue, ageUnit) ->
                       updateMilestone(
                            milestoneId,
                            true,
                            ageValue,
                            ageUnit
                        )
                    }.onFailure {
                        Timber.tag("updateAgeOfMilestone")
                            .e(it)
                    }
            }
        }
    }

    /**
     * Runs inside state.update, which may re-run the lambda if another write races it, so the
     * lambda only derives values from the given state.
     */
    @VisibleForTesting
    internal fun updateMilestone(milestoneId: Int, isDone: Boolean, ageValue: Int?, ageUnit: Int? ) {
        // Only the milestone with the matching id is replaced. enableSaveButton stays true
        // after any change.
        _state.update { state -> state.copy(milestones = state.milestones.map {
                if (it.id ==  milestoneId ) it.copy(
                    answer = isDone, acquisitionAgeWeeks = ageValue, acquisitionAgeMonths = ageUnit
                ) else it
            }, enableSaveButton = true, milestonesAnswered =
            when {
                // Example: count 0, milestone 7 not in the snapshot and not yet true; done gives
                // 1, done again (as after an age update) stays 1, undone gives 0. Undoing one not
                // in the snapshot always subtracts, so coerceIn keeps the count from dropping
                // below 0.
                isDone and (milestoneId !in state.previousAnsweredMilestones) and
                    state.milestones.none { it.id == milestoneId && it.answer == true } -> state.milestonesAnswered + 1
                !isDone and (milestoneId !in state.previousAnsweredMilestones) -> state.milestonesAnswered - 1
                else -> state.milestonesAnswered
            }.coerceIn(0, null) )
        }
    }

    fun logMilestonesUpdateEvent() {
        // Logs only when at least one milestone was newly answered; AMOUNT reports that net count
        // and the area id is turned into its name first.
        if (state.value.milestonesAnswered >= 1) {
            val skillArea = CyvafenArea.fromId(state.value.areaId).areaName
            eventLogger.logEvent( AnalyticEvent.DAP_MILESTONE_UPDATE,
                setOf(AnalyticProvider.FIREBASE,AnalyticProvider.MIXPANEL, AnalyticProvider.CLEVERTAP),
                mapOf( // Fields in which event will be tracked
                    EventParam.AREA to skillArea,
                    EventParam.SKILL to state.value.skillId,
                    EventParam.AMOUNT to state.value.milestonesAnswered,
                    EventParam.SOURCE to Source.MILESTONES.value,
                    EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                ))
        }
    }

    companion object

}
