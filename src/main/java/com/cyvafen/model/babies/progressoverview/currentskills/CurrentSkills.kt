/*
 * One baby's current skills in one area, with milestone totals, age and a Skills list;
 * SerializedName maps the snake_case JSON keys.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrentSkills(
    @SerializedName("baby_id") val babyId: Int,

    @SerializedName("completed_milestones")
    val completedMilestones: Int,
    @SerializedName("area") val areaId: Int,
    val age: Int,
    val name: String,
    val milestones: Int,
    val skills: List<Skills>,
) : Serializable
