/*
 * Serializable value pairing a skill id with its numeric progress value.
 */
package com.cyvafen.model.babies.babyresponse

import java.io.Serializable

data class SkillProgress(
    val skillId: Int,
    val value: Double
) : Serializable
