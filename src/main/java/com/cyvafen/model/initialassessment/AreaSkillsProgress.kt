/*
 * Pairs an emerging and a strongest skill; each has copy text, a name and a nullable id.
 */
package com.cyvafen.model.initialassessment

data class AreaSkillsProgress(
    val emergingSkillCopy: String,
    val emergingSkillId: Int?,
    val emergingSkillName: String,
    val strongestSkillCopy: String,
    val strongestSkillId: Int?,
    val strongestSkillName: String
)
