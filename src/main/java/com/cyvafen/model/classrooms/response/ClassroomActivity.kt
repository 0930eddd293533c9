/*
 * Immutable activity record holding lists of materials and milestones plus one video media and one
 * thumbnail object.
 */
package com.cyvafen.model.classrooms.response

/**
 * Only description is nullable; data class equality compares every field.
 */
data class ClassroomActivity(
    val id: Int,
    val name: String,
    val purpose: String,
    val description: String?,
    val areaId: Int,
    val age: Int,
    val ageGroup: String,
    val materials: List<ClassroomMaterials>,
    val milestones: List<ClassroomMilestones>,
    val videoMedia: ClassroomVideoMedia,
    val videoThumbnails: ClassroomVideoThumbnails,
    val completed: Boolean,
    val viewed: Boolean
)
