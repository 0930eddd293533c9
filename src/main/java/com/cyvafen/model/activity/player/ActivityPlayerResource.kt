/*
 * Holds one resource record; only id and fileType can never be null.
 */
package com.cyvafen.model.activity.player

/**
 * Generated equals, hashCode and copy cover all twelve constructor fields.
 */
data class ActivityPlayerResource(
    val id: Int,
    val name: String?,
    val description: String?,
    val type: String?,
    val fileType: String,
    val linkUrl: String?,
    val authorId: Int?,
    val authorName: String?,
    val organizationId: String?,
    val photo: String?,
    val attachment: String?,
    val canDelete: Boolean?
)
