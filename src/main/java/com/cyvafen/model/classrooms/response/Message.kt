/*
 * Holds one chat message, possibly a reply to another, with optional metadata whose first entry's
 * content serves as an id.
 */
package com.cyvafen.model.classrooms.response

import com.cyvafen.model.classrooms.Attachment

data class Message(
    var id: String,
    var type: String,
    val author: Author,
    val content: Content,
    val replyOf: Message?,
    val attachments: List<Attachment>?,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val deletedByModerator: Boolean?,
    val metadata: List<Metadata>? = emptyList()
) {
    /**
     * Maps null metadata to an empty list so the helpers below need no null checks.
     */
    private val meta: List<Metadata>
        get() = this.metadata ?: emptyList()

    fun exitsMetadata(): Boolean {
        return meta.isNotEmpty()
    }

    /**
     * Throws IndexOutOfBoundsException when metadata is empty, so call exitsMetadata first.
     */
    fun getMetaId(): String {
        return meta[FIRST_POSITION_LIST].content
    }

    companion object {
        private const val FIRST_POSITION_LIST = 0
    }
}
