/*
 * Holds one activity's id, age, area id, name and thumbnail, none declared nullable.
 */
package com.cyvafen.model.milestones

data class MilestoneDetailActivity(
    val id: Int,
    val age: Int,
    val areaId: Int,
    val name: String,
    val thumbnail: String
)
