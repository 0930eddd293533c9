/*
 * Holds one milestone's fields and its list of activities; in Kotlin only mediaJpg and mediaMp4
 * are declared nullable.
 */
package com.cyvafen.model.milestones

data class MilestoneDetail(
    val id: Int,
    val age: Int,
    val skillId: Int,
    val master: Boolean,
    val areaId: Int,
    val title: String,
    val description: String,
    val scienceFact: String,
    val sourceData: String,
    val mediaJpg: String?,
    val mediaMp4: String?,
    val activities: List<MilestoneDetailActivity>
)
