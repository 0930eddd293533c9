/*
 * Groups a named, typed skill with its list of feed activities.
 */
package com.cyvafen.model.catalog

data class SkillFeedActivity(
    val id: Int,
    val name: String,
    val type: String,
    val activities: List<FeedActivity>
)
