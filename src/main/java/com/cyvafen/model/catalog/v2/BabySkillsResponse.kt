/*
 * Wraps a list of BabySkill entries that is read from the "skills" key.
 */
package com.cyvafen.model.catalog.v2

data class BabySkillsResponse(
        val skills: List<BabySkill>
)
