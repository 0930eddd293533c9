/*
 * Renders the chat screen with Jetpack Compose. ChatGptScreen reads the view model's state and
 * passes each new snapshot to ChatGptScreenContent, which takes plain state and can therefore be
 * previewed without a view model. State flows down into the child components, and each child gets
 * the same onUiAction callback to send actions back up to the caller.
 */
package com.cyvafen.gpt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.gpt.components.BlockState
import com.cyvafen.gpt.components.ChatList
import com.cyvafen.gpt.components.ComposeMessageBar
import com.cyvafen.gpt.components.PoweredBy
import com.cyvafen.gpt.components.TopToolbar
import com.cyvafen.gpt.state.ChatGptState
import com.cyvafen.gpt.state.UiAction

@Composable
fun ChatGptScreen(viewModel: ChatGptViewModel, onUiAction: (UiAction) -> Unit) {
    // collectAsState subscribes to the view model's state and recomposes this function each time a
    // new value arrives.
    val tapState by viewModel.state.collectAsState()
    ChatGptScreenContent(tapState, onUiAction)
}

@Preview
@Composable
fun TapScreenPreview() {
    // Only newConversation is set here; every other field keeps ChatGptState's defaults.
    ChatGptScreenContent(
        tapState = ChatGptState(newConversation = true),
        onUiAction = { },
    )
}

@Composable
fun ChatGptScreenContent(tapState: ChatGptState, onUiAction: (UiAction) -> Unit) {
    Box {
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White),
        ) {
            TopToolbar(onUiAction)
            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .weight(1f),
            ) {
                // PoweredBy is placed before ChatList in the same Box, so the chat list is drawn
                // on top of it.
                PoweredBy(
                    Modifier.fillMaxWidth().padding(16.dp).align(Alignment.BottomCenter),
                )
                ChatList(
                    modifier = Modifier.fillMaxSize(),
                    tapState.userName,
                    tapState.suggestedQuestions,
                    tapState.messages,
                    tapState.isLoading,
                    tapState.errorType,
                    tapState.userType,
                    tapState.newConversation,
                    onUiAction,
                )
            }
            ComposeMessageBar(tapState.isLoading, tapState.showPremiumModal, onUiAction)
        }
        // Overlay drawn on top of the whole chat when it is blocked
        if (tapState.blockChat) {
            BlockState(onUiAction)
        }
    }
}
