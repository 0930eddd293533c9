/*
 * Describes a looked-up conversation; conversationFound says whether one exists, and the history,
 * conversationId and suggested questions are nullable, so callers must handle their absence.
 */
package com.cyvafen.model.gpt.response

/**
 * Unlike AskQuestionResponse, recommendedContent here is a single nullable item, not a list.
 */
data class ConversationResponse(val babyId: Int,
                                val conversationFound: Boolean,
                                val conversationHistory: List<Message>?,
                                val conversationId: Int?,
                                val statusCode: Int,
                                val suggestedQuestions: List<SuggestedQuestion>?,
                                val userId: Int,
                                val message: Message?,
                                val recommendedContent: RecommendedContent?,
                                val alreadyUsedFreeConversation: Boolean)
