/*
 * Renders the saved-messages screen. SavedMessageScreen collects the view model's state and passes
 * each snapshot to SavedMessageContent, which draws a toolbar above the message list. Every action
 * from the toolbar or list goes out through the one onUiAction callback instead of being handled
 * here.
 */
package com.cyvafen.gpt.saved

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.cyvafen.gpt.saved.components.SavedMessageList
import com.cyvafen.gpt.saved.components.TopAppToolbar
import com.cyvafen.gpt.saved.components.fakeListSavedMessages
import com.cyvafen.gpt.state.SavedMessageState
import com.cyvafen.gpt.state.UiAction

@Composable
fun SavedMessageScreen(
    viewModel: SavedMessageViewModel,
    onUiAction: (UiAction) -> Unit
) {
    // Delegating with by makes this composable recompose whenever the state emits a new value.
    val savedMessageState by viewModel.state.collectAsState()
    SavedMessageContent(savedMessageState, onUiAction)
}

@Preview
@Composable
fun SavedMessageScreenPreview() {
    // Calls the content composable directly, so the preview renders fake messages without needing
    // a view model.
    SavedMessageContent(
        savedMessageState = SavedMessageState(
            savedMessages = fakeListSavedMessages,
        ), onUiAction = {}
    )
}


@Composable
fun SavedMessageContent(
    savedMessageState: SavedMessageState,
    onUiAction: (UiAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppToolbar(onUiAction = onUiAction)
        // weight(1f) gives the list the height left below the toolbar, so the toolbar is not
        // pushed off screen.
        SavedMessageList(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            list = savedMessageState.savedMessages,
            onUiAction = onUiAction
        )
    }
}
