/*
 * Shows a full-height-only modal bottom sheet where the user types an email address and either
 * asks for a reset email or moves on to entering a code. The email text lives in local Compose
 * state that the text field writes to and the send button reads. Closing by scrim tap, back
 * gesture, swipe or the header's close button all go through the same action, which animates the
 * sheet away before telling the caller.
 */
package com.cyvafen.auth.forgotpassword.reset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.auth.forgotpassword.reset.components.ButtonsBottomBar
import com.cyvafen.auth.forgotpassword.reset.components.EmailTextField
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.BottomSheetHeader
import kotlinx.coroutines.launch
import com.cyvafen.auth.R as AuthR

/**
 * Renders the sheet with no-op callbacks so the layout can be checked in the IDE preview.
 */
@Preview(locale = "EN")
@Composable
private fun ResetPasswordBottomSheetPreview() {
    ResetPasswordBottomSheet(
        onDismiss = {},
        onSendEmailClick = {},
        onGoToRestoreClick = {}
    )
}

/**
 * The caller owns what happens after dismissal, sending and switching to the code screen; this
 * composable only collects the email and forwards clicks.
 */
@Composable
fun ResetPasswordBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onSendEmailClick: (String) -> Unit,
    onGoToRestoreClick: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open fully and hide straight to
    // hidden, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Held as a MutableState so EmailTextField can write to it directly; it starts empty on each
    // new composition of the sheet.
    val email = remember { mutableStateOf("") }
    // Destructuring createRefs here yields a single requester, handed to the email field.
    val (emailFocusRequester) = FocusRequester.createRefs()

    // Hide the sheet first and only notify the caller once it is no longer visible
    val onDismissAction: () -> Unit = {
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            // invokeOnCompletion also runs if the hide coroutine is cancelled, so this check keeps
            // onDismiss from firing while the sheet is still showing.
            if (!sheetState.isVisible) {
                onDismiss()
            }
        }
    }

    val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    // Scrim taps, back presses and swipe-downs arrive as dismiss requests and use the same
    // hide-then-notify path as the close button.
    ModalBottomSheet(
        onDismissRequest = onDismissAction,
        modifier = modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = null
    ) {

        BottomSheetHeader(
            text = stringResource(R.string.reset_password),
            color = colorResource(R.color.newCyvafenBlue),
            onClosePress = onDismissAction,
            sheetState = sheetState,
            scope = coroutineScope,
        )

        // Caps the content at 65% of the available height; the list and the button bar share this
        // Box, with the bar drawn over its bottom edge.
        Box(
            modifier = Modifier
                .fillMaxHeight(0.65f),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    EmailTextField(
                        title = stringResource(AuthR.string.enter_your_registered_email),
                        label = stringResource(AuthR.string.write_email),
                        textState = email,
                        focusRequester = emailFocusRequester
                    )
                }

                // Trailing space lets the list's last item scroll clear of the ButtonsBottomBar
                // that overlaps the bottom of the Box.
                item {
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }

            // Send forwards email.value as read at click time; the bar is always enabled and never
            // shows loading from this call.
            ButtonsBottomBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                onButtonClick = { onSendEmailClick(email.value) },
                onTextButtonClick = onGoToRestoreClick,
                buttonText = stringResource(AuthR.string.send_email),
                textButtonText = stringResource(AuthR.string.auth_i_have_a_code),
                enabled = true,
                isLoading = false,
            )
        }
    }
}
