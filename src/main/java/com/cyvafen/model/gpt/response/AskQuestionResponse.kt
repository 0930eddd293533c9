/*
 * Holds the reply to an asked question: an optional message, a list of recommended content, a
 * status code and ids.
 */
package com.cyvafen.model.gpt.response

data class AskQuestionResponse(val babyId: Int,
                               val conversationId: Int,
                               val message: Message?,
                               val recommendedContent: List<RecommendedContent>,
                               val statusCode: Int,
                               val userId: Int)
