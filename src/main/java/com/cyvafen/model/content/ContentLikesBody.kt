/*
 * Request body for liking content: the liked flag, the target's id and numeric type, and an
 * optional comment.
 */
package com.cyvafen.model.content

data class ContentLikesBody(
    val liked: Boolean,
    val likeableId: Int,
    val likeableType: Int,
    val comment: String?
)
