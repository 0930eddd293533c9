/*
 * Only babyId and pregnancyId have defaults here, and newConversation is a nullable Boolean,
 * unlike the non-null one in AskQuestionPayload.
 */
package com.cyvafen.model.gpt.payload

data class StartConversationPayload (
    val babyId: Int? = null,
    val pregnancyId: Int? = null,
    val conversationId: Int?,
    val minutesAgo: Int?,
    val suggestQuestions: Boolean,
    val userId: Int,
    val newConversation: Boolean?,
    val planType: String
)
