/*
 * Immutable data class holding one past-plan milestone record, with ids, mastery and active flags,
 * an age, timestamp strings, and nullable JPG and MP4 media metadata.
 */
package com.cyvafen.model.classrooms.response

data class PastPlanMilestone(
    val id: Int,
    val skillId: Int,
    val subSkillId: String?,
    val master: Boolean,
    val age: Int,
    val active: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val mediaJpgFileName: String?,
    val mediaJpgContentType: String?,
    val mediaJpgFileSize: String?,
    val mediaJpgUpdatedAt: String?,
    val mediaMp4FileName: String?,
    val mediaMp4ContentType: String?,
    val mediaMp4FileSize: Int?,
    val mediaMp4UpdatedAt: String?
)
