/*
 * Immutable collection record in which centerId is the only nullable field, so every instance has
 * a parentCollectionId; the timestamps are kept as strings.
 */
package com.cyvafen.model.classrooms.response

data class Collection(
    val accessLevel: String,
    val active: Boolean,
    val authorId: Int,
    val authorName: String,
    val centerId: Int?,
    val colorHex: String,
    val createdAt: String,
    val id: Int,
    val imageUrl: String,
    val name: String,
    val organizationId: Int,
    val parentCollectionId: Int,
    val shared: Boolean,
    val updatedAt: String
)
