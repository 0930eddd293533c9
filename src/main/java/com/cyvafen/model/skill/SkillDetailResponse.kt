package com.cyvafen.model.skill

/**
 * A skill's detail for the baby, under data.
 */
data class SkillDetailResponse(
    val data: Data
)
