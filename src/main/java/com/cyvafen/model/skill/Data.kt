/*
 * Wraps a single Skill object under a field named skill.
 */
package com.cyvafen.model.skill

data class Data(
    val skill: Skill
)
