/*
 * Immutable value type bundling timestamps, a status and PastPlanDay entries.
 */
package com.cyvafen.model.classrooms.response

/**
 * Timestamps are kept as raw strings; only customCollection and the configuration may be null.
 */
data class Dap(
    val id: Int,
    val firstActivityOn: String,
    val lastActivityOn: String,
    val createdAt: String,
    val updatedAt: String,
    val status: String,
    val customCollection: Any?,
    val groupSkillProgrammeConfiguration: PastPlanGroupSkillProgrammeConfiguration?,
    val days: List<PastPlanDay>
)
