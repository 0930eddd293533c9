package com.cyvafen.model.comments

/**
 * A new comment's text.
 */
data class PostBody(
    val body: String
)
