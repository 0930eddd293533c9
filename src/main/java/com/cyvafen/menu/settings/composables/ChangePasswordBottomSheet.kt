/*
 * Shows a modal bottom sheet for changing a password, driven by a UiState passed in, and reports
 * every edit and the submit press through the UiAction callback. ChangePasswordBottomSheet hands
 * off to ChangePasswordBottomSheetContent, which puts a header and ChangePasswordForm inside a
 * ModalBottomSheet. The form stacks two password fields, an error line and a submit button. Field
 * text lives only in UiState, so each keystroke just emits an action, and the field shows whatever
 * value the caller sends back on the next recomposition. The only local state is each field's
 * show/hide toggle, and closing animates the sheet away before onDismiss runs.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.settings.UiAction
import com.cyvafen.menu.settings.UiState
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.BottomSheetHeader
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ShadowType
import com.cyvafen.utilitiesandroid.compose.Typography
import kotlinx.coroutines.launch

@Preview
@Composable
fun ChangePasswordBottomSheetPreview() {
    // The preview passes a default UiState and a lambda that ignores actions, so nothing typed
    // into the preview fields ever appears.
    ChangePasswordForm(UiState()){}
}

@Composable
fun ChangePasswordBottomSheet(uiState: UiState, onDismiss: () -> Unit, uiAction: (UiAction) -> Unit) {
    // Forwards all three arguments by name, adding no behaviour of its own.
    ChangePasswordBottomSheetContent(
        uiState = uiState,
        uiAction = uiAction,
        onDismiss = onDismiss
    )
}

@Composable
fun ChangePasswordForm(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
) {
    // The order of the children below sets the vertical layout: new password, confirmation, error
    // line, then the button area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        NewPasswordField(uiState, uiAction)
        ConfirmPasswordField(uiState, uiAction)
        ErrorText(uiState)
        ButtonContainer(uiState, uiAction)
    }
}

@Composable
fun ErrorText(uiState: UiState) {
    // This Text is composed even when changePasswordError is empty, so its 6 dp top and 20 dp
    // bottom padding still reserve space between the fields and the button.
    Text(
        modifier = Modifier.padding(20.dp, 6.dp, 0.dp, 20.dp),
        text = uiState.changePasswordError,
        color = colorResource(id = R.color.lust),
        style = Typography.proximaNovaNormal(10)
    )
}

@Composable
fun NewPasswordField(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
) {
    // Wrapping the flag in remember keeps it across recompositions but not after the field leaves
    // composition, where it falls back to hidden.
    val showPassword = remember { mutableStateOf(false) }

    Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
        Text(
            modifier = Modifier.padding(bottom = 10.dp),
            text = stringResource(id = R.string.write_new_password),
            color = colorResource(id = R.color.cyvafenBlack),
            style = Typography.proximaNovaSemiBold(14)
        )

        // The field is controlled: value comes from uiState.newPassword and onValueChange only
        // sends OnNewPasswordEdited, so a typed character shows only once the handler writes it
        // back into newPassword.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            value = uiState.newPassword, onValueChange = {
                uiAction(UiAction.OnNewPasswordEdited(it))
            },
            placeholder = {
                Text(text = stringResource(id = R.string.write_new_password))
            },
            trailingIcon = {
                IconButton(onClick = {
                    showPassword.value = !showPassword.value
                }) {
                    // The icon shows the next action rather than the current state: VisibilityOff
                    // while the text is visible, Visibility while it is masked.
                    Icon(
                        imageVector = if (showPassword.value) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                        contentDescription = null,
                        tint = colorResource(id = R.color.deprecatedTextSecondary)
                    )
                }
            },

            visualTransformation = if (showPassword.value) VisualTransformation.None
            else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(id = R.color.cyvafenMainShade5),
                unfocusedBorderColor = colorResource(id = R.color.iron),
                focusedLabelColor = colorResource(id = R.color.cyvafenMainShade5),
                unfocusedLabelColor = colorResource(id = R.color.tundora).copy(alpha = 0.5f)
            )
        )
    }
}

@Composable
fun ConfirmPasswordField(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
) {
    // This flag is separate from the one in NewPasswordField, so each field reveals or masks its
    // text on its own.
    val showPassword = remember { mutableStateOf(false) }

    Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
        Text(
            modifier = Modifier.padding(bottom = 10.dp),
            text = stringResource(id = R.string.confirm_password),
            color = colorResource(id = R.color.cyvafenBlack),
            style = Typography.proximaNovaSemiBold(14)
        )

        // The first field uses ImeAction.Next and this one uses Done, so the keyboard moves from
        // the new password to the confirmation and then finishes. No keyboardActions are given, so
        // both keys keep their default handling.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            value = uiState.confirmPassword, onValueChange = {
                uiAction(UiAction.OnConfirmPasswordEdited(it))
            },
            placeholder = {
                Text(text = stringResource(id = R.string.confirm_password))
            },
            trailingIcon = {
                IconButton(onClick = {
                    showPassword.value = !showPassword.value
                }) {
                    Icon(
                        imageVector = if (showPassword.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null,
                        tint = colorResource(id = R.color.deprecatedTextSecondary)
                    )
                }
            },
            visualTransformation = if (showPassword.value) VisualTransformation.None
            else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            maxLines = 1,

            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(id = R.color.cyvafenMainShade5),
                unfocusedBorderColor = colorResource(id = R.color.iron),
                focusedLabelColor = colorResource(id = R.color.cyvafenMainShade5),
                unfocusedLabelColor = colorResource(id = R.color.tundora).copy(alpha = 0.5f)
            )
        )
    }
}

@Composable
fun ButtonContainer(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
) {
    // ButtonContainer emits the shadow and the Box as two siblings, so both land directly in the
    // caller's Column, with the shadow drawn above the button area.
    Shadow(type = ShadowType.BottomToTop)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp, vertical = 25.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column {

            // Both enabled and isLoading come from uiState, so the caller controls when the button
            // can be pressed. The click sends the two passwords read from uiState at the last
            // recomposition, not the field widgets' contents.
            ProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                label = stringResource(id = R.string.reset_password),
                isLoading = uiState.isLoading,
                enabled = uiState.enableChangePasswordButton,
                enabledColor = colorResource(id = R.color.newCyvafenBlue),
                disabledColor = colorResource(id = R.color.gull_gray),
                onClickListener = { uiAction(UiAction.OnChangePassword(uiState.newPassword, uiState.confirmPassword)) },
            )
        }
    }

}

@Composable
fun ChangePasswordBottomSheetContent(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
    onDismiss: () -> Unit
) {
    // Setting skipPartiallyExpanded to true makes the sheet open fully expanded with no
    // half-height stop, and hide() goes straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend function, so it needs this scope tied to the composition to run from the
    // callbacks below.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {
            // Hide the sheet first and dismiss once it is no longer visible
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also fires when the launched job is cancelled. Checking
                // isVisible means onDismiss is called only if the sheet actually ended up hidden.
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
        },
        sheetState = sheetState,
        dragHandle = null
    ) {
        // The header gets its own coroutine scope and sheet state, created here. Its onClosePress
        // lambda, however, closes through the outer scope and sheetState, following the same
        // hide-then-dismiss path as onDismissRequest.
        BottomSheetHeader(
            text = stringResource(id = R.string.change_password_),
            color = colorResource(id = R.color.newCyvafenBlue),
            onClosePress = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        onDismiss()
                    }
                }
            },
            scope = rememberCoroutineScope(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        )


        // The form is placed under the header inside the sheet and gets the same uiState and
        // uiAction, so its edits flow back to the caller unchanged.
        ChangePasswordForm(uiState = uiState, uiAction = uiAction)
    }
}
