/*
 * Screen state for the skill detail view, kept as visibility flags plus the loaded skill and any
 * error, and marked Serializable.
 */
package com.cyvafen.skilldetail.model

import com.cyvafen.model.skill.Skill
import java.io.Serializable

/**
 * The defaults give the initial state: the progress bar and percentile availability are on, the
 * description is collapsed, every content section is hidden, and there is no skill or error.
 */
data class SkillDetailUiModel(
    private val default: Boolean = true,
    val progressBarVisible: Boolean = true,
    private val headerContentVisible: Boolean = false,
    val percentileBarVisible: Boolean = false,
    val badgeBarVisible: Boolean = false,
    val graphSectionVisible: Boolean = false,
    val graphVisible: Boolean = false,
    val graphLocked: Boolean = false,
    val answerMilestoneCardVisible: Boolean = false,
    val relatedActivitiesVisible: Boolean = false,
    val relatedActivitiesLocked: Boolean = false,
    val relatedArticlesVisible: Boolean = false,
    private val masteredBtnVisible: Boolean = false,
    private val descriptionCollapsed: Boolean = true,
    val backPressTriggered: Boolean = false,
    val percentilAvailability: Boolean = true,
    val skill: Skill? = null,
    private val error: Throwable? = null,
): Serializable
