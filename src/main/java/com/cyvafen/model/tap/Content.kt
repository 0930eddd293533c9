/*
 * Holds one content item's attributes as a Kotlin data class, so equals, hashCode, copy and
 * toString are built from every constructor property.
 */
package com.cyvafen.model.tap

/**
 * completed, dapLifesChecked, faved, locked and videoLength are var and can change in place, which
 * changes equals and hashCode, so a changed instance may no longer be found as a key in a
 * hash-based set or map; prenatalCollection and prenatalTag default to null when omitted.
 */
data class Content(
    val activityType: String,
    val type: String?,
    val age: Int,
    val ageGroup: String,
    val areaId: Int,
    val changed: Boolean,
    var completed: Boolean,
    var dapLifesChecked: Boolean,
    val description: String,
    val done: Boolean,
    var faved: Boolean,
    val id: Int,
    val isOriginal: Boolean,
    var locked: Boolean,
    val minAge: Int,
    val name: String,
    val purpose: String,
    val reinforced: Boolean,
    val shareable: Boolean,
    val shareableThumbnailUrl: String,
    val shareableVideoUrl: String,
    val skillIcon: SkillIcon?,
    val skillId: Int,
    val skillTitle: String?,
    val thumbnails: Thumbnails,
    val videoUrls: VideoUrls,
    val prenatalCollection: List<PrenatalCollection>? = null,
    val prenatalTag: List<PrenatalTag>? = null,
    var videoLength: String?
)
