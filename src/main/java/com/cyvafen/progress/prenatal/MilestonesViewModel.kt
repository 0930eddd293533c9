/*
 * Exposes the milestones of a pending or completed tab as a StateFlow and loads the Pending tab
 * when it is created. Repository flows are collected on ioDispatcher. Each new State is built by
 * copying uiState and handed to updateState, which writes both uiState and the flow on
 * mainDispatcher. Answering a milestone saves it through the repository, then patches and
 * refilters the local list instead of reloading.
 */
package com.cyvafen.progress.prenatal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam.CYVAFEN_TYPE
import com.cyvafen.progress.prenatal.TabType.Completed
import com.cyvafen.progress.prenatal.TabType.Pending
import com.cyvafen.progress.prenatal.repository.MilestonesRepository
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class MilestonesViewModel(
    private val milestonesRepository: MilestonesRepository,
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
    private val leanPlumHelper: LeanPlumHelper,
    private val admobConfig: IAdMobConfig,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Mirror of the last published state; collectors copy it so fields they do not set, such as
     * selectedTab, carry over.
     */
    private var uiState = State(loading = true)
    private val _state: MutableStateFlow<State> = MutableStateFlow(uiState)
    val state: StateFlow<State> = _state

    init {
        loadMilestonesByType(Pending)
    }

    fun loadMilestonesByType(tabType: TabType) {
        viewModelScope.launch(ioDispatcher) {
            // The repository gets true only for Completed, so Pending asks for the unanswered
            // milestones.
            milestonesRepository.loadMilestones(tabType == Completed)
                .onStart {
                    // Runs before the first result, so the chosen tab and the spinner show at once
                    // when tabs switch.
                    updateState(
                        uiState.copy(
                            loading = true,
                            selectedTab = tabType
                        )
                    )
                }
                .collect { result ->
                    result.getOrNull()?.let { milestones ->
                        updateState(
                            uiState.copy(milestones = milestones, loading = false, selectedTab = tabType)
                        )
                    }
                    // On failure only a log entry is written and no state is published, so the
                    // screen keeps what onStart set.
                    result.exceptionOrNull()?.let { exception ->
                        Timber.tag("loadMilestonesByType").e(exception)
                    }
                }
        }
    }

    fun updateMilestone(
        milestoneId: Int,
        answered: Boolean
    ) {
        viewModelScope.launch(ioDispatcher) {
            milestonesRepository.updateMilestone(milestoneId, answered)
                .collect { result ->
                    if (result.isSuccess) {
                        Timber.tag("updateMilestone").d("Milestone updated")
                        // The analytics event fires only when a milestone becomes answered, not
                        // when an answer is undone.
                        if (answered) sendMilestonesUpdateEvent()
                        // The list is patched and refiltered in place. For example, on Pending
                        // with [1 unanswered, 2 unanswered], answering 1 gives [2], so the item
                        // leaves the tab. On Completed, undoing an answer drops it the same way.
                        val milestones = uiState.milestones
                            .map {
                                if (it.id == milestoneId) {
                                    it.copy(answer = answered)
                                } else {
                                    it
                                }
                            }
                            .filter {
                                if (uiState.selectedTab == Pending) {
                                    it.answer.not()
                                } else {
                                    it.answer
                                }
                            }
                        // Only the list is replaced; loading and selectedTab stay as they are.
                        updateState(uiState.copy(milestones = milestones))
                    }
                    result.exceptionOrNull()?.let { exception ->
                        Timber.tag("updateMilestone").e(exception)
                    }
                }
        }
    }

    private fun sendMilestonesUpdateEvent() {
        // Reads the list published so far, which does not yet hold this answer's filtered list
        // because that is built afterwards.
        if (_state.value.milestones.any()) {
            eventLogger.logEvent(
                event = AnalyticEvent.DAP_MILESTONE_UPDATE,
                providers = setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE,
                    AnalyticProvider.CLEVERTAP,
                ),
                params = mapOf(CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
            )
        }
    }

    private fun updateState(state: State) {
        // Writes land on mainDispatcher, so the method returns before uiState changes.
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.value = uiState
        }
    }

    companion object
}
