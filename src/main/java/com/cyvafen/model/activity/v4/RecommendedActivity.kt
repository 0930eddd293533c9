/*
 * Immutable record of one recommended activity's display text, type, lock state and area id;
 * equality compares every field.
 */
package com.cyvafen.model.activity.v4

data class RecommendedActivity(
    val id: Int,
    val name: String,
    val purpose: String,
    val description: String,
    val locked: Boolean,
    val activityType: String,
    val areaId: Int,
    val dapLifesChecked: Boolean,
    val thumbnail: String
)
