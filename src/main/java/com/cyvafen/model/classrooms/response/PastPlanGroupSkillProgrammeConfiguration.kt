/*
 * Holds an id, a configuration index and the number of skill programmes to apply.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanGroupSkillProgrammeConfiguration(
    val id: Int,
    val skillProgrammeConfigurationIndex: Int,
    val skillProgrammesToApply: Int,
)
