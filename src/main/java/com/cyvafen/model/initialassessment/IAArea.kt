/*
 * Describes one area by id and name, with a newSkill flag and its list of IASkill values.
 */
package com.cyvafen.model.initialassessment

data class IAArea(
    val id: Int,
    val name: String,
    val newSkill: Boolean,
    val skills: List<IASkill>
)
