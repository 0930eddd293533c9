/*
 * Serializable data for one milestone area: its id, name, skills array, a separate skill count,
 * and an optional questionnaire action.
 */
package com.cyvafen.initialassessment.milestones

import com.cyvafen.initialassessment.IAActionFlow
import java.io.Serializable

data class IaMilestoneData(
    val areaId: Int,
    val areaName: String,
    val skills: IntArray,
    val skillsCount: Int,
    val typeFlow: IAActionFlow.InitQuestionnaireAction? = null
) : Serializable
