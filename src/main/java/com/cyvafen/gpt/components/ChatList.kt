/*
 * Builds a chat list whose rows are, in order: a greeting, the suggested questions, the messages,
 * an optional loading row and an optional error row. The number of rows is computed before the
 * LazyColumn, so the effect can scroll to the last row whenever that number or the last message
 * changes.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.gpt.state.ChatError
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.model.gpt.response.Message
import com.cyvafen.model.gpt.response.SuggestedQuestion
import com.cyvafen.todayplan.R
import com.cyvafen.utilities.helper.UserExperienceHelper

/**
 * The conversation: the assistant's greeting (with the user's name) for the user's plan (or for a new conversation), the
 * suggested questions, the messages (the user's on one side, the assistant's with their save and
 * feedback controls), the loading bubble while an answer is on its way and the error of the last
 * request. The list follows its last item.
 */
@Composable
fun ChatList(
    modifier: Modifier = Modifier,
    userName: String,
    suggestedQuestions: List<SuggestedQuestion>,
    messages: List<Message>,
    isLoading: Boolean,
    errorType: ChatError,
    userType: UserExperienceHelper.UserType,
    newConversation: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // newConversation takes precedence over the user type, and any type other than Premium or
    // Basic gets the freemium text. For example, a Premium user in a new conversation sees the
    // new-conversation greeting.
    val greeting = when {
        newConversation -> stringResource(R.string.chat_gpt_default_message_new_conversation, userName)
        userType is UserExperienceHelper.UserType.Premium -> stringResource(R.string.chat_gpt_default_message_premium, userName)
        userType is UserExperienceHelper.UserType.Basic -> stringResource(R.string.chat_gpt_default_message_basic, userName)
        else -> stringResource(R.string.chat_gpt_default_message_freemium, userName)
    }
    val error = when (errorType) {
        ChatError.Network -> stringResource(R.string.chat_gpt_error_offline)
        ChatError.TimeOut -> stringResource(R.string.chat_gpt_error_timeout)
        ChatError.Other -> stringResource(R.string.chat_gpt_error_other)
        ChatError.Undefined -> null
    }
    val listState = rememberLazyListState()
    // Must match the rows emitted below. With 2 suggestions, 3 messages and a loading row, 1 + 2 +
    // 3 + 1 = 7, so the scroll target is index 6. The count is never below 1, so the index is
    // never negative.
    val itemCount = 1 + suggestedQuestions.size + messages.size + (if (isLoading) 1 else 0) + (if (error != null) 1 else 0)
    // Keying on the last message as well restarts the scroll when the count stays the same, for
    // example when one message is added while the loading row is removed.
    LaunchedEffect(itemCount, messages.lastOrNull()) {
        listState.animateScrollToItem(itemCount - 1)
    }
    LazyColumn(modifier = modifier.padding(horizontal = 16.dp), state = listState) {
        item {
            AiMessageItem(
                Message(messageId = 0, sender = "assistant", text = greeting, isInitialMessage = true),
                onUiAction
            )
        }
        items(suggestedQuestions.size) { index ->
            val question = suggestedQuestions[index]
            InitialMessage(question.suggestedQuestionId, question.question, false, onUiAction)
        }
        items(messages.size) { index ->
            val message = messages[index]
            // Any sender other than "user" is drawn as an assistant message.
            if (message.sender == "user") OutgoingMessageItem(message) else AiMessageItem(message, onUiAction)
        }
        if (isLoading) item { LoadingAnswer() }
        if (error != null) {
            item { ErrorMessageItem(Message(messageId = 0, sender = "assistant", text = error)) }
        }
    }
}
