/*
 * Immutable holder of three non-null integer fields, including an id.
 */
package com.cyvafen.model.classrooms.response

data class GroupSkillProgrammeConfiguration(
    val id: Int,
    val skillProgrammeConfigurationIndex: Int,
    val skillProgrammesToApply: Int,
)
