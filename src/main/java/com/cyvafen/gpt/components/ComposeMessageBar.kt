/*
 * Renders a bottom input bar with a text field and a round send button, and reports what the user
 * does through the onUiAction callback. The typed text and whether the upgrade dialog is open are
 * kept in local remembered state, so callers pass only the isLoading and showPremiumModal flags.
 * Pressing the field while it is empty sends WritingQuestion. Pressing send either sends
 * AskQuestion with the trimmed text and clears the field, or, when showPremiumModal is true, opens
 * a dialog holding BecomePremiumDialog instead of sending. That dialog passes its own actions
 * through the same callback.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cyvafen.gpt.dialogs.BecomePremiumDialog
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.utilitiesandroid.R
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource

@Preview(showBackground = true)
@Composable
private fun ComposeMessageBarPreview() {
    // Shows the idle, non-premium state with an empty field, so the send button appears disabled.
    ComposeMessageBar(
        isLoading = false,
        showPremiumModal = false,
        onUiAction = {}
    )
}

/**
 * Both flags default to false, so the minimal call needs only the callback.
 */
@Composable
fun ComposeMessageBar(
    isLoading: Boolean = false,
    showPremiumModal: Boolean = false,
    onUiAction: (UiAction) -> Unit
) {
    // The draft text is owned here, not by the caller, and survives recomposition but not removal
    // of the bar from the composition.
    var newMessage by remember { mutableStateOf("") }
    // This local flag is separate from the showPremiumModal parameter: the parameter decides what
    // send does, while this flag decides whether the dialog is on screen right now.
    var showPremiumModalDialog by remember { mutableStateOf(false) }

    if (showPremiumModalDialog) {
        // usePlatformDefaultWidth = false lets the dialog content set its own width instead of the
        // platform's narrower default.
        Dialog(
            onDismissRequest = {
                showPremiumModalDialog = false
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // Both the dialog's own dismiss and an outside tap or back press reset the same flag,
            // so either route closes it.
            BecomePremiumDialog(
                dismiss = { showPremiumModalDialog = false },
                onUiAction = onUiAction
            )
        }
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shadowElevation = 16.dp
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(Color.White)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // weight(1f) makes the field take all the row width left after its end padding and the
            // fixed 40dp button.
            BasicTextField(
                value = newMessage,
                onValueChange = { newMessage = it },
                modifier = with(TextFieldDefaults) {
                    // indicatorLine is drawn with transparent colours and zero thickness, so only
                    // the border below gives the field its outline.
                    Modifier
                        .background(Color.Transparent)
                        // Hide the underline indicator of the text field
                        .indicatorLine(
                            enabled = false,
                            isError = false,
                            interactionSource = remember { MutableInteractionSource() },
                            colors = TextFieldDefaults.colors(
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent
                            ),
                            focusedIndicatorLineThickness = 0.dp,
                            unfocusedIndicatorLineThickness = 0.dp
                        )
                }
                    .padding(end = 16.dp)
                    .height(40.dp)
                    .weight(1f)
                    .border(
                        1.dp,
                        colorResource(id = R.color.tundora).copy(alpha = 0.2f)
                            .compositeOver(Color.White),
                        ShapeDefaults.ExtraSmall
                    ),
                maxLines = 2,
                enabled = true,
                singleLine = false,
                interactionSource = remember { MutableInteractionSource() }.also { interactionSource ->
                    LaunchedEffect(interactionSource) {
                        // The remembered source keeps the same identity, so this collector starts
                        // once and runs while the bar is shown. Reading newMessage through the
                        // state delegate sees the current text, not the text at launch.
                        interactionSource.interactions.collect { interaction ->
                            if (interaction is PressInteraction.Release && newMessage.isEmpty()) {
                                // Fires on each tap release only while the field is empty, for
                                // example on the first tap into a blank bar, and not on later taps
                                // once text is typed.
                                onUiAction(UiAction.WritingQuestion)
                            }
                        }
                    }
                },
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDefaults.DecorationBox(
                        value = newMessage,
                        visualTransformation = VisualTransformation.None,
                        innerTextField = innerTextField,
                        singleLine = true,
                        enabled = true,
                        interactionSource = remember { MutableInteractionSource() },
                        placeholder = ComposeMessageBarSingletons.lambda_1,
                        contentPadding = TextFieldDefaults.contentPaddingWithLabel(
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White
                        )
                    )
                },
                textStyle = TextStyle(
                    fontSize = 14.sp
                )
            )

            // The button is enabled only when the trimmed text is non-empty and nothing is
            // loading. For example, "   " trims to "" and keeps it disabled, while " hi " enables
            // it.
            Button(
                onClick = {
                    if (!showPremiumModal) {
                        // Surrounding whitespace is removed before sending, so " hi " is sent as
                        // "hi".
                        onUiAction(UiAction.AskQuestion(newMessage.trim().toString()))
                        // The field is cleared only on a real send. On the premium path the draft
                        // is kept so the user can send it later.
                        newMessage = ""
                    } else {
                        // No AskQuestion is sent here; the draft is held back while the upgrade
                        // dialog is shown.
                        showPremiumModalDialog = true
                    }
                },
                modifier = Modifier.size(40.dp),
                contentPadding = PaddingValues(0.dp),
                enabled = newMessage.trim().toString().isNotEmpty() && !isLoading,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.cyvafenMainShade5)
                )
            ) {
                // With contentPadding set to zero, the send icon fills the 40dp circle without the
                // button's default insets.
                Icon(painter = painterResource(id = R.drawable.ic_send), contentDescription = null)
            }
        }
    }
}
