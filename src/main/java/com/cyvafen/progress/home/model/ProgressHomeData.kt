/*
 * Immutable value for one progress entry; its private properties can't be read outside the class,
 * yet they still count in equals, hashCode, toString and copy.
 */
package com.cyvafen.progress.home.model

import com.cyvafen.model.common.Gender

data class ProgressHomeData(
    val id: Int,
    val title: String,
    val areaId: Int,
    private val skillType: String?,
    val babyAge: Int,
    val babyGender: Gender,
    val activeMilestones: Int,
    val completedMilestones: Int,
    private val pendingSkillIds: List<Int>,
    val icon: Int,
    private val percentPercentile: Int,
    val percentile: Float,
    val isEnable: Boolean,
    val isPending: Boolean,
    val isMastered: Boolean
)
