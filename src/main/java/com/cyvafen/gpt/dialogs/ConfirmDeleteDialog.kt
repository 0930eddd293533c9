/*
 * Shows a white confirmation card that asks whether to empty the chat, with a title, an
 * illustration and two equal-width buttons. Every outcome goes out through the two callbacks:
 * onUiAction carries the chosen UiAction, and onDismiss lets the caller hide the dialog. The
 * cancel button and the empty button call these in opposite orders. A timed coroutine also sends
 * one action about a second after the dialog first appears.
 */
package com.cyvafen.gpt.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.gpt.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Holds no state of its own, so whether the dialog is visible is decided entirely by the caller,
 * which is expected to stop composing it when onDismiss runs.
 */
@Composable
fun ConfirmDeleteDialog(
    onUiAction: (UiAction) -> Unit,
    onDismiss: () -> Unit
) {
    // This scope is cancelled when the dialog leaves composition, so closing it within the first
    // second also cancels the pending delay, and the delayed action is never sent.
    val coroutineScope = rememberCoroutineScope()

    // Sends OpenClearChat one second after the dialog is first shown
    LaunchedEffect(Unit) {
        // The key Unit makes the effect run only on the first composition, not on later
        // recompositions, so the delayed action is scheduled once per time the dialog is shown.
        coroutineScope.launch {
            delay(1.seconds)
            onUiAction(UiAction.OpenClearChat)
        }
    }

    Surface(
        shape = ShapeDefaults.ExtraSmall,
        modifier = Modifier.padding(24.dp),
        color = Color.White,
    ) {

        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(id = R.string.chat_gpt_confirm_delete_title),
                modifier = Modifier.padding(vertical = 16.dp),
                color = colorResource(id = color.tundora),
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaWithWeight(
                    20,
                    FontWeight.W700
                )
            )

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                }
            }

            // The null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(R.drawable.clear_message),
                contentDescription = null,
                modifier = Modifier
                    .width(180.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Keying remember on both callbacks keeps the same lambda across recompositions
                // and builds a new one only when the caller passes different callbacks.
                val onCancel = remember(onUiAction, onDismiss) {
                    {
                        // The cancel action is sent before onDismiss, so the caller handles it
                        // while the dialog is still in composition.
                        onUiAction(UiAction.OnCancelEmptyChatClick)
                        onDismiss()
                    }
                }
                Button(
                    onClick = onCancel,
                    modifier = Modifier.weight(1f),
                    shape = ShapeDefaults.ExtraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = color.cyvafenRedAlert),
                        contentColor = Color.White
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.chat_gpt_confirm_delete_cancel),
                    )
                }
                Spacer(modifier = Modifier.width(24.dp))
                val onEmpty = remember(onDismiss, onUiAction) {
                    {
                        // Unlike cancel, this dismisses first and only then sends
                        // OnEmptyChatClick, so a handler for that action runs after the caller has
                        // already been asked to close the dialog.
                        onDismiss()
                        onUiAction(UiAction.OnEmptyChatClick)
                    }
                }
                Button(
                    onClick = onEmpty,
                    modifier = Modifier.weight(1f),
                    shape = ShapeDefaults.ExtraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = color.apple),
                        contentColor = Color.White
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.chat_gpt_confirm_delete_empty),
                    )
                }
            }
        }
    }
}

@Preview(widthDp = 300)
@Composable
private fun ConfirmDeleteDialogPreview() {
    // The first lambda is onUiAction and the trailing lambda is onDismiss. Both do nothing, so the
    // preview renders the layout only, with no side effects from the buttons or the timer.
    ConfirmDeleteDialog({}) {}
}
