/*
 * Holds one milestone record: skill links, age, master and active flags, timestamps, plus optional
 * file name, content type, size and update time for a JPG and an MP4.
 */
package com.cyvafen.model.classrooms.response

data class ClassroomMilestones(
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
    val mediaMp4FileSize: String?,
    val mediaMp4UpdatedAt: String?
)
