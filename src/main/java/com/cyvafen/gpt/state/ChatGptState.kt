/*
 * Holds one immutable snapshot of the chat screen: loading and error flags, the current
 * conversation with its messages and suggested questions, and flags about the user's tier and
 * premium prompts. All properties are vals, so a changed state needs a new instance.
 */
package com.cyvafen.gpt.state

import com.cyvafen.model.gpt.response.Message
import com.cyvafen.model.gpt.response.SuggestedQuestion
import com.cyvafen.utilities.helper.UserExperienceHelper

/**
 * Defaults describe a Freemium user with no conversation, messages or error, and an errorType of
 * Undefined.
 */
data class ChatGptState(
    val isLoading: Boolean = false,
    val error: Boolean = false,
    val conversationId: Int? = null,
    val suggestedQuestions: List<SuggestedQuestion> = listOf(),
    val messages: List<Message> = listOf(),
    val userName: String = "",
    val blockChat: Boolean = false,
    val errorType: ChatError = ChatError.Undefined,
    val userType: UserExperienceHelper.UserType = UserExperienceHelper.UserType.Freemium,
    val showPremiumModal: Boolean = false,
    val newConversation: Boolean = false,
    val alreadyUsedFreeConversation: Boolean = false,
    val showFreeConversationTag: Boolean = false,
    val gptAnimationAllowed: Boolean = false
)
