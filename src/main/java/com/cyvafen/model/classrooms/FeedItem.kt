/*
 * Immutable feed record holding ids, type strings and date text, optionally nesting one
 * FeedItemEntity.
 */
package com.cyvafen.model.classrooms

data class FeedItem(
    val id: Int,
    val entityType: String,
    val eventType: String,
    val entityId: Int?,
    val date: String,
    val teacher: String?,
    val comment: String?,
    val themeId: Int?,
    val entity: FeedItemEntity?,
)
