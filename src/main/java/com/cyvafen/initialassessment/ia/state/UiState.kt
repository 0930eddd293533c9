/*
 * Holds one immutable snapshot of the initial-assessment screen state: the loaded area skills, the
 * current skill's milestones, navigation indices, answer counts and loading flags, which copy()
 * can replace field by field.
 */
package com.cyvafen.initialassessment.ia.state

import com.cyvafen.dto.initialassessment.AreaSkills
import com.cyvafen.dto.initialassessment.Milestone
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.initialassessment.AreaSkillsProgress

/**
 * Defaults describe an empty start: no areas or milestones, indices and counts at zero,
 * currentMilestoneId at -1, PHYSICAL as the area, every flag false. showLoaderScreen and
 * showNextButton are private, so only code inside this class can read them.
 */
data class UiState(
    val loadingAreas: Boolean = false,
    val areas: List<AreaSkills> = listOf(),
    val initialAssessmentId: Int = 0,
    val babyName: String = "",
    val skillTitle: String = "",
    val milestones: List<Milestone> = listOf(),
    val userReachedSkillListEnd: Boolean = false,
    val previousButtonEnabled: Boolean = false,
    val loadingMilestones: Boolean = false,
    val currentArea: CyvafenArea = CyvafenArea.PHYSICAL,
    val data: List<Pair<Int, List<Int>>> = listOf<Pair<Int, List<Int>>>(),
    val currentSkillIndex: Int = 0,
    val currentAreaIndex: Int = 0,
    val globalSkillIndex: Int = 0,
    val currentMilestoneId: Int = -1,
    private val showLoaderScreen: Boolean = false,
    private val showNextButton: Boolean = false,
    val areaSkillsProgress: AreaSkillsProgress? = null,
    val isDopamineLoading: Boolean = false,
    val answeredMilestones: Int = 0,
    val previousAnsweredMilestones: List<Int> = listOf(),
)
