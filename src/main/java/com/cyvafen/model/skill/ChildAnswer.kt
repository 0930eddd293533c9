/*
 * A Serializable record of one answer. activityId, skillProgrammeId and answer may be null, and
 * both timestamps stay unparsed Strings.
 */
package com.cyvafen.model.skill

import java.io.Serializable

data class ChildAnswer(
    val id: Int,
    val milestoneId: Int,
    val activityId: Int?,
    val babyId: Int,
    val babyAge: Int,
    val skillProgrammeId: Int?,
    val answer: String?,
    val updateCount: Int,
    val createdAt: String,
    val updatedAt: String
) : Serializable
