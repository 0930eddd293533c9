/*
 * Java-serializable area with its skills and a new-skill flag; it must be Serializable so a Data
 * holding a list of areas can be serialized.
 */
package com.cyvafen.model.skill.lastinitialassess

import java.io.Serializable

data class Area(
	val id: Int,
	val name: String,
	val newSkill: Boolean,
	val skills: List<Skill>,
):Serializable
