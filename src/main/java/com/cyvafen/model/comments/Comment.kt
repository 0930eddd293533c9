/*
 * Serializable comment record whose reply, author and creation time may be null.
 */
package com.cyvafen.model.comments

import java.io.Serializable

data class Comment(
    val id: Int,
    val body: String,
    val cyvafenReply: String?,
    val author: String?,
    val createdAt: String?
) : Serializable
