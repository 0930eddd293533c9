/*
 * Wraps a single BabySkill that is read from the response's "skill" key.
 */
package com.cyvafen.model.catalog.v2

data class BabySkillSingleResponse(
        val skill: BabySkill
)
