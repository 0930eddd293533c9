/*
 * Holds an area with its skills; serializing an Area also serializes each Skill in the list.
 */
package com.cyvafen.model.skill

import java.io.Serializable

data class Area(
    val id: Int,
    val name: String,
    val newSkill: Boolean,
    val skills: List<Skill>
) : Serializable
