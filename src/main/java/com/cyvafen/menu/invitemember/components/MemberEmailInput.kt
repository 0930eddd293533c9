/*
 * Renders the invite form's email field as a controlled OutlinedTextField: the caller owns the
 * text, receives each edit, and the field shows whatever email it is given. Validation runs in an
 * effect after composition and writes to the shared isValidEmail state, which the error display
 * then reads back.
 */
package com.cyvafen.menu.invitemember.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.validation.EmailValidator

/**
 * Email field of the invite form. Every edit is reported through onEmailChange and re-checked
 * with the validator; isValidEmail carries the result to the form, and a non-empty address that
 * fails the check shows the invalid-email error.
 */
@Composable
fun MemberEmailInput(
    email: String,
    onEmailChange: (String) -> Unit,
    isValidEmail: MutableState<Boolean>,
    focusManager: FocusManager,
    emailValidator: EmailValidator,
) {
    LaunchedEffect(email) {
        isValidEmail.value = emailValidator.validate(email.trim())
    }
    // An empty field never shows the error, even though isValidEmail may be false for it.
    val showError = email.isNotEmpty() && !isValidEmail.value
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = email,
        onValueChange = onEmailChange,
        singleLine = true,
        label = { MemberEmailInputLabelText() },
        isError = showError,
        supportingText = if (showError) {
            { Text(text = stringResource(R.string.menu_edit_invalid_email_error)) }
        } else null,
        trailingIcon = if (email.isNotEmpty()) {
            { IconButton(onClick = { onEmailChange("") }) { MemberEmailInputClearIcon() } }
        } else null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
    )
}
