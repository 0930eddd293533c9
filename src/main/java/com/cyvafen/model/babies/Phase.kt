/*
 * Holds one phase's texts, color and Skill; only imageUrl may be null.
 */
package com.cyvafen.model.babies

data class Phase(
    val id: Int,
    val description: String,
    val color: String,
    val imageUrl: String?,
    val title: String,
    val skill: Skill,
    val workingOn: String,
    val intro: String,
    val learning: String
)
