/*
 * One chat message with its sender, text and optional comment; feedback is a var, so it can be
 * replaced after creation.
 */
package com.cyvafen.model.gpt.response

data class Message(val messageId: Int,
                   val sender: String,
                   val createdAt: String = "",
                   val text: String,
                   var feedback: Feedback = Feedback(),
                   val comment: String? = null,
                   @Transient val isInitialMessage: Boolean = false,
                   @Transient val isSaved: Boolean = false)
