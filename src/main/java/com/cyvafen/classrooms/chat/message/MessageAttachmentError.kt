/*
 * Describes a failed attachment; only fileName is readable, but equality compares all three.
 */
package com.cyvafen.classrooms.chat.message

data class MessageAttachmentError(
    private val message: String,
    val fileName: String,
    private val path: String
)
