/*
 * Carries the baby id, name and gender needed to request that baby's current skills.
 */
package com.cyvafen.milestones.home.model

import com.cyvafen.model.common.Gender

sealed class MilestoneHomeUiEvent {
    data class LoadCurrentSkills(
        val babyId: Int,
        val babyName: String,
        val babyGender: Gender): MilestoneHomeUiEvent()
}
