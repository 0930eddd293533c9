package com.cyvafen.initialassessment.ia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.initialassessment.AreaSkills
import com.cyvafen.initialassessment.ia.state.Effect
import com.cyvafen.initialassessment.ia.state.UiState
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.eventbus.RefreshPlansEventBus
import com.cyvafen.utilitiesandroid.once.Once
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Walks the baby's pending skills area by area: each page shows one skill's milestones, a tap
 * answers a milestone (unchecking asks first), "next" marks the skill as viewed and moves on, and
 * the last pending skill of an area ends with that area's results sheet.
 *
 * UiState.data holds, per area in server order, the area id and the ids of its pending skills;
 * currentAreaIndex and currentSkillIndex point into it, globalSkillIndex counts pages across areas.
 */
class InitialAssessmentViewModel(
    private val repository: InitialAssessmentRepository,
    private val babyPrefs: IBabyPrefs,
    private val once: Once,
    private val eventLogger: IEventLogger,
    private val refreshPlansEventBus: RefreshPlansEventBus,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * No replay: an effect sent while nothing collects is dropped.
     */
    private val _effect = MutableSharedFlow<Effect>()

    private var milestonesJob: Job? = null

    private val viewedSkillIds: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    fun loadAreaSkills() {
        _state.update { it.copy(loadingAreas = true, babyName = babyPrefs.babyName ?: "") }
        // The intro modal is shown the first time the assessment opens, never again.
        if (!once.beenDone(ONCE_START_ASSESSMENT_MODAL)) {
            once.markDone(ONCE_START_ASSESSMENT_MODAL)
            postEffect(Effect.ShowInitialAssessmentModal)
        }
        viewModelScope.launch(ioDispatcher) {
            repository.loadAreaSkills().collect { result ->
                result.onSuccess { (initialAssessmentId, areas) ->
                    onAreaSkillsLoaded(initialAssessmentId, areas)
                }.onFailure {
                    Timber.tag("loadAreaSkills").e(it)
                    _state.update { state -> state.copy(loadingAreas = false) }
                }
            }
        }
    }

    private fun onAreaSkillsLoaded(initialAssessmentId: Int, areas: List<AreaSkills>) {
        val data = areas.map { area -> area.id to area.skills.map { it.idSkill } }
        val firstAreaIndex = data.indexOfFirst { it.second.isNotEmpty() }
        _state.update {
            it.copy(
                loadingAreas = false,
                areas = areas,
                initialAssessmentId = initialAssessmentId,
                data = data,
                currentAreaIndex = firstAreaIndex.coerceAtLeast(0),
                currentSkillIndex = 0,
                globalSkillIndex = 0,
            )
        }
        if (firstAreaIndex == -1) {
            // Nothing left to answer: go straight on to creating the plan.
            postEffect(Effect.ShowLoader)
            return
        }
        showSkill(firstAreaIndex, 0, 0)
    }

    /**
     * Moves the page to the given skill and loads its milestones.
     */
    private fun showSkill(areaIndex: Int, skillIndex: Int, globalSkillIndex: Int) {
        val data = _state.value.data
        val (areaId, skillIds) = data[areaIndex]
        _state.update {
            it.copy(
                currentAreaIndex = areaIndex,
                currentSkillIndex = skillIndex,
                globalSkillIndex = globalSkillIndex,
                currentArea = CyvafenArea.fromId(areaId),
                previousButtonEnabled = globalSkillIndex > 0,
                userReachedSkillListEnd = globalSkillIndex == pendingSkillsCount(data) - 1,
                currentMilestoneId = -1,
            )
        }
        loadMilestones(skillIds[skillIndex])
    }

    private fun loadMilestones(skillId: Int) {
        _state.update { it.copy(loadingMilestones = true) }
        milestonesJob?.cancel()
        milestonesJob = viewModelScope.launch(ioDispatcher) {
            repository.loadSkillMilestones(skillId).collect { result ->
                result.onSuccess { milestones ->
                    _state.update {
                        it.copy(
                            loadingMilestones = false,
                            skillTitle = milestones.skillTitle,
                            milestones = milestones.milestones,
                            answeredMilestones = 0,
                            previousAnsweredMilestones = milestones.milestones
                                .filter { milestone -> milestone.done }
                                .map { milestone -> milestone.id },
                        )
                    }
                }.onFailure {
                    Timber.tag("loadSkillMilestones").e(it)
                    _state.update { state -> state.copy(loadingMilestones = false) }
                }
            }
        }
    }

    /**
     * Checking a milestone saves it at once; unchecking one first asks the parent to confirm
     * (forceUncheckMilestone does the saving).
     */
    fun saveMilestoneAnswer(milestoneId: Int, done: Boolean) {
        if (done) {
            saveAnswer(milestoneId, true)
        } else {
            _state.update { it.copy(currentMilestoneId = milestoneId) }
            postEffect(Effect.ShowUncheckedMilestoneModal())
        }
    }

    /**
     * Unchecks the milestone the parent confirmed; does nothing when none is waiting.
     */
    fun forceUncheckMilestone() {
        val milestoneId = _state.value.currentMilestoneId
        if (milestoneId == -1) return
        _state.update { it.copy(currentMilestoneId = -1) }
        saveAnswer(milestoneId, false)
    }

    private fun saveAnswer(milestoneId: Int, done: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            repository.saveMilestoneAnswer(_state.value.initialAssessmentId, milestoneId, done)
                .collect { result ->
                    result.onSuccess {
                        _state.update { state ->
                            state.copy(
                                milestones = state.milestones.map {
                                    if (it.id == milestoneId) it.copy(done = done) else it
                                },
                                // Only milestones not already done when the skill loaded count.
                                answeredMilestones = when {
                                    milestoneId in state.previousAnsweredMilestones -> state.answeredMilestones
                                    done -> state.answeredMilestones + 1
                                    else -> (state.answeredMilestones - 1).coerceAtLeast(0)
                                },
                            )
                        }
                    }.onFailure {
                        Timber.tag("saveMilestoneAnswer").e(it)
                    }
                }
        }
    }

    /**
     * Marks the current skill as viewed; the last pending skill of an area ends with that area's
     * results (CompletedArea), any other moves on to the next skill.
     */
    fun loadNextSkill() {
        val state = _state.value
        if (state.data.isEmpty()) return
        markCurrentSkillAsViewed()
        val (areaId, skillIds) = state.data[state.currentAreaIndex]
        if (state.currentSkillIndex == skillIds.lastIndex) {
            postEffect(Effect.CompletedArea(areaId))
        } else {
            validateNextPage()
        }
    }

    /**
     * Shows the next pending skill, in this area or the next area that has one.
     */
    fun validateNextPage() {
        val state = _state.value
        val data = state.data
        if (data.isEmpty()) return
        val skillIds = data[state.currentAreaIndex].second
        if (state.currentSkillIndex < skillIds.lastIndex) {
            showSkill(state.currentAreaIndex, state.currentSkillIndex + 1, state.globalSkillIndex + 1)
            return
        }
        val nextAreaIndex = (state.currentAreaIndex + 1 until data.size)
            .firstOrNull { data[it].second.isNotEmpty() }
        if (nextAreaIndex == null) {
            // All pending skills were seen.
            postEffect(Effect.ShowLoader)
        } else {
            showSkill(nextAreaIndex, 0, state.globalSkillIndex + 1)
        }
    }

    fun loadPreviousSkill() {
        val state = _state.value
        if (state.globalSkillIndex == 0 || state.data.isEmpty()) return
        if (state.currentSkillIndex > 0) {
            showSkill(state.currentAreaIndex, state.currentSkillIndex - 1, state.globalSkillIndex - 1)
            return
        }
        val previousAreaIndex = (state.currentAreaIndex - 1 downTo 0)
            .firstOrNull { state.data[it].second.isNotEmpty() } ?: return
        showSkill(
            previousAreaIndex,
            state.data[previousAreaIndex].second.lastIndex,
            state.globalSkillIndex - 1
        )
    }

    /**
     * "Finish" on the last skill: it counts as viewed and its area's results are shown, as the
     * last ones of the assessment.
     */
    fun showLastDopamineShotModal() {
        val state = _state.value
        if (state.data.isEmpty()) return
        markCurrentSkillAsViewed()
        postEffect(Effect.CompletedArea(state.data[state.currentAreaIndex].first))
    }

    private fun markCurrentSkillAsViewed() {
        val state = _state.value
        val (areaId, skillIds) = state.data[state.currentAreaIndex]
        val skillId = skillIds[state.currentSkillIndex]
        viewModelScope.launch(ioDispatcher) {
            repository.markSkillAsViewed(state.initialAssessmentId, skillId).collect { result ->
                result.onSuccess {
                    if (!viewedSkillIds.add(skillId)) return@onSuccess
                    // A new AreaSkills, so the header sees the change.
                    _state.update {
                        it.copy(areas = it.areas.map { area ->
                            if (area.id == areaId) area.copy(
                                progressSkills = (area.progressSkills + 1).coerceAtMost(area.totalSkills)
                            ) else area
                        })
                    }
                }.onFailure {
                    Timber.tag("markSkillAsViewed").e(it)
                }
            }
        }
    }

    /**
     * The results of one finished area; -1 (no area) loads nothing.
     */
    fun getAreaSkillsProgress(areaId: Int) {
        if (areaId == -1) return
        _state.update { it.copy(isDopamineLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            repository.getAreaSkillsProgress(areaId).collect { result ->
                result.onSuccess { progress ->
                    _state.update { it.copy(areaSkillsProgress = progress, isDopamineLoading = false) }
                }.onFailure {
                    Timber.tag("getAreaSkillsProgress").e(it)
                    _state.update { it.copy(isDopamineLoading = false) }
                }
            }
        }
    }

    private fun pendingSkillsCount(data: List<Pair<Int, List<Int>>>) = data.sumOf { it.second.size }

    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    companion object {
        private const val ONCE_START_ASSESSMENT_MODAL = "ia.start.assessment.modal"
    }
}
