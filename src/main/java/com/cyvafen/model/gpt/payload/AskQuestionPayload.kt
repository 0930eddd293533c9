/*
 * babyId and pregnancyId default to null and os to Android; the nullable conversationId and
 * suggestedQuestionId have no default, so callers must pass them.
 */
package com.cyvafen.model.gpt.payload

data class AskQuestionPayload (
    val addRecommendedContent: Boolean,
    val babyId: Int? = null,
    val pregnancyId: Int? = null,
    val conversationId: Int?,
    val newConversation: Boolean,
    val os: String = "Android",
    val question: String,
    val suggestedQuestionId: Int?,
    val userId: Int,
    val planType: String
)
