/*
 * Java-serializable record tying a babyId and status to a list of areas; the optional fields
 * default to null, so a Data can be built from just id, babyId, status and areas.
 */
package com.cyvafen.model.skill.lastinitialassess

import java.io.Serializable

data class Data(
	val id: Int,
	val startAt: String? = null,
	val endAt: Any? = null,
	val babyId: Int,
	val babyAge: Int? = null,
	val reminderAt: Any? = null,
	val status: Int,
	val isSkipped: Any? = null,
	val areas: List<Area>,
):Serializable
