/*
 * Holds one milestone record as java.io.Serializable; all fields are read-only except answer, and
 * age and answer may be null.
 */
package com.cyvafen.model.skill

import java.io.Serializable

data class Milestone(
    val id: Int,
    val age: Int?,
    val skillId: Int,
    val master: Boolean,
    val areaId: Int,
    val title: String,
    val description: String,
    val scienceFact: String,
    val sourceData: String,
    val parentSkillId: Int,
    val mediaJpg: String,
    val mediaMp4: String,
    var answer: String?
) : Serializable
