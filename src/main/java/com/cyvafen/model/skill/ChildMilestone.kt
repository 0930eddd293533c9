/*
 * Describes one milestone of a skill, with its texts, media names and a nested ChildAnswer.
 */
package com.cyvafen.model.skill

import java.io.Serializable

/**
 * Serializing it also serializes answer.
 */
data class ChildMilestone(
    val id: Int,
    val age: Int,
    val skillId: Int,
    val master: Boolean?,
    val areaId: Int,
    val title: String,
    val description: String,
    val scienceFact: String,
    val sourceData: String,
    val parentSkillId: Int?,
    val mediaJpg: String,
    val mediaMp4: String,
    val answer: ChildAnswer
) : Serializable
