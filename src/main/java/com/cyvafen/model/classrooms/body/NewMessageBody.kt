/*
 * Bundles message fields; only text is nullable, while attachments and metadata are lists.
 */
package com.cyvafen.model.classrooms.body

import com.cyvafen.model.classrooms.response.Metadata

data class NewMessageBody (
    val authorId: String,
    val type: String,
    val text: String?,
    val attachments: List<String>,
    val metadata: List<Metadata>,
)
