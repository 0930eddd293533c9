/*
 * Holds one past-plan activity together with its nested materials, milestones, material links and
 * video objects.
 */
package com.cyvafen.model.classrooms.response

/**
 * Equality and copy() cover every field, including the nested lists.
 */
data class PastPlanActivity(
    val id: Int,
    val name: String,
    val purpose: String,
    val description: String,
    val areaId: Int,
    val age: Int,
    val ageGroup: String,
    val materials: List<PastPlanMaterial>,
    val milestones: List<PastPlanMilestone>,
    val activityMaterials: List<PastPlanActivityMaterial>,
    val videoMedia: PastPlanVideoMedia,
    val videoThumbnails: PastPlanVideoThumbnails
)
