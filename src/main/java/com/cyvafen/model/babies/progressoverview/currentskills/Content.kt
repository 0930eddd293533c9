/*
 * One content item of a ContentType kind, with age limits, area and domain ids, a thumbnail and
 * faved, locked and completed flags; several descriptive fields are nullable.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

data class Content(
    val contentType: ContentType,
    val id: Int,
    val name: String,
    val description: String?,
    val purpose: String?,
    val age: Int,
    val activityType: String?,
    val likesCount: Int?,
    val minAge: Int,
    val thumbnail: String,
    val areaId: Int,
    val isHoliday: Boolean?,
    val domainId: Int,
    val faved: Boolean,
    val rating: String?,
    val dapLifesChecked: Boolean,
    val locked: Boolean,
    val completed: Boolean,
)
