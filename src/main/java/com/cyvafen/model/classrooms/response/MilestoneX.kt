/*
 * Holds one milestone record as an immutable value, with its image and video media details, skill
 * links and timestamps kept as strings.
 */
package com.cyvafen.model.classrooms.response

/**
 * Equality and copy cover all 25 fields; the Any? properties accept any value or null, so readers
 * must cast them.
 */
data class MilestoneX(
    val active: Boolean,
    val age: Int,
    val areaId: Int,
    val createdAt: String,
    val description: String,
    val id: Int,
    val master: Boolean,
    val mediaJpg: String,
    val mediaJpgContentType: Any?,
    val mediaJpgFileName: Any?,
    val mediaJpgFileSize: Any?,
    val mediaJpgUpdatedAt: Any?,
    val mediaMp4: String,
    val mediaMp4ContentType: Any?,
    val mediaMp4FileName: Any?,
    val mediaMp4FileSize: Any?,
    val mediaMp4UpdatedAt: Any?,
    val modelStandardMilestones: List<Any>,
    val parentSkillId: Any?,
    val scienceFact: String,
    val skillId: Int,
    val sourceData: String,
    val subSkillId: Any?,
    val title: String,
    val updatedAt: String
)
