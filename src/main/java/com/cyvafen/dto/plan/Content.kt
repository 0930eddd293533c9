/*
 * Holds one plan content item's type, display fields and its completed, locked, favorite and
 * viewed flags.
 */
package com.cyvafen.dto.plan

data class Content(
    val contentType: ContentItemType,
    val id: Int,
    val title: String,
    val purpose: String?,
    private val skillId: Int?,
    val skillName: String?,
    val thumbnail: String,
    val completed: Boolean,
    val locked: Boolean,
    val favorite:Boolean,
    val viewed:Boolean
)
