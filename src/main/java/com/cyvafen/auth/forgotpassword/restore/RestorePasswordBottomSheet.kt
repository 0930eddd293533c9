/*
 * Shows a full-height modal bottom sheet where the user enters a reset code and types a new
 * password twice, then hands the code and password to the caller. The code comes from OptSection
 * through a callback. The two password fields edit MutableState holders that this composable
 * passes to them. Closing by drag, scrim tap or the header's close button animates the sheet
 * hidden before calling onDismiss. The bottom button is enabled only when both password texts
 * match.
 */
package com.cyvafen.auth.forgotpassword.restore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.auth.forgotpassword.restore.components.BottomBar
import com.cyvafen.auth.forgotpassword.restore.components.OptSection
import com.cyvafen.auth.forgotpassword.restore.components.PasswordField
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.BottomSheetHeader
import kotlinx.coroutines.launch
import com.cyvafen.auth.R as AuthR

/**
 * Renders the sheet with no-op callbacks under the PT locale, so the preview shows the localized
 * strings.
 */
@Composable
@Preview(locale = "PT")
private fun RestorePasswordBottomSheetPreview() {
    RestorePasswordBottomSheet(
        onDismiss = { },
        onResetPasswordClick = { _, _ -> },
        onGoBackClick = { }
    )
}

@Composable
fun RestorePasswordBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onResetPasswordClick: (code: String, newPassword: String) -> Unit,
    onGoBackClick: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // in one step.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val coroutineScope = rememberCoroutineScope()
    // These use plain remember, unlike code below, so both password texts reset when the activity
    // is recreated, while the entered code is restored from saved state.
    val password = remember {
        mutableStateOf("")
    }
    val confirmPassword = remember {
        mutableStateOf("")
    }
    var code by rememberSaveable { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = null,
    ) {
        BottomSheetHeader(
            text = stringResource(R.string.reset_password),
            color = colorResource(R.color.newCyvafenBlue),
            onClosePress = {
                coroutineScope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        onDismiss()
                    }
                }
            },
            scope = coroutineScope,
            sheetState = sheetState
        )
        // Caps the content at 80% of the available height and pads for the keyboard, so the bottom
        // bar stays above it.
        Column(
            Modifier
                .fillMaxHeight(0.8f)
                .imePadding()
        ) {
            // weight(1f) gives the list whatever height BottomBar leaves, so the bar stays pinned
            // at the bottom and the fields scroll.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    // Stores whatever OptSection reports, without validating it.
                    OptSection(onChangeCode = { code = it })
                }
                item {
                    PasswordField(
                        title = stringResource(AuthR.string.write_your_new_password),
                        label = stringResource(AuthR.string.new_password),
                        textState = password,
                        focusRequester = focusRequester
                    )
                }
                item {
                    PasswordField(
                        title = stringResource(AuthR.string.confirm_password),
                        label = stringResource(AuthR.string.confirm_password),
                        textState = confirmPassword,
                        focusRequester = focusRequester
                    )
                }
            }
            BottomBar(
                modifier = Modifier.fillMaxWidth(),
                onButtonClick = { onResetPasswordClick(code, password.value) },
                onTextButtonClick = onGoBackClick,
                buttonText = stringResource(AuthR.string.reset_password),
                textButtonText = stringResource(AuthR.string.auth_go_back),
                enabled = password.value.isNotEmpty() && password.value == confirmPassword.value,
                isLoading = false
            )
        }
    }
}
