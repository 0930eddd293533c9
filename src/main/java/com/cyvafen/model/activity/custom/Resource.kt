/*
 * Describes one resource: only id and fileType are non-null, so every other field, including
 * canDelete, may be absent.
 */
package com.cyvafen.model.activity.custom

data class Resource(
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
        val canDelete: Boolean?)
