/*
 * Draws a labelled, masked password input whose text lives in a MutableState owned by the caller,
 * so the parent reads the value and can clear it. A local focus flag decides when to show a clear
 * button. The isLastField flag sets both the Enter-key behaviour and the keyboard action, either
 * moving on to another field or finishing. The passed focusRequester is never attached inside this
 * composable, so it must be bound by the caller to the field that should receive focus next.
 */
package com.cyvafen.auth.forgotpassword.restore.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun PasswordField(
    title: String,
    label: String,
    textState: MutableState<String>,
    focusRequester: FocusRequester,
    isLastField: Boolean = false,
) {
        // Remembered per call site and starting false, this flag changes only through
        // onFocusChanged, so the clear icon can appear only while this field holds focus.
        var isFocused by remember { mutableStateOf(false) }
        Column() {
            Text(
                title,
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                color = colorResource(id = R.color.tundora),
                style = Typography.proximaNovaWithWeight(size = 14, FontWeight.W600)
            )
            // Each edit is written straight into textState with no trimming or length check, so
            // the caller sees every keystroke as typed.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        isFocused = focusState.isFocused
                    }
                    .onKeyEvent {
                        // Enter moves focus to the next field unless this is the last one
                        if (it.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_ENTER && !isLastField) {
                            // This moves focus to whichever composable the caller bound the
                            // requester to; Compose throws if that requester is not attached to
                            // anything yet.
                            focusRequester.requestFocus()
                            // Returning true consumes Enter so the text field does not also handle
                            // it; on the last field the event is passed on instead.
                            true
                        } else false
                    },
                label = {
                    Text(
                        text = label,
                        fontSize = 14.sp,
                        style = Typography.proximaNovaNormal(size = 14)
                    )
                },
                value = textState.value,
                onValueChange = {
                    textState.value = it
                },
                singleLine = true,
                trailingIcon = {
                    if (isFocused && textState.value.isNotEmpty()) {
                        // Emptying the shared state also removes this icon on the next
                        // recomposition, because the condition above needs a non-empty value.
                        IconButton(onClick = { textState.value = "" }) {
                            Icon(
                                imageVector = Icons.Filled.Cancel,
                                contentDescription = "iconClean"
                            )
                        }
                    }
                },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(imeAction = if (isLastField) ImeAction.Done else ImeAction.Next),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorResource(id = R.color.cyvafenMainShade5),
                    unfocusedBorderColor = colorResource(id = R.color.iron),
                    cursorColor = colorResource(id = R.color.newCyvafenBlue),
                    focusedLabelColor = colorResource(id = R.color.cyvafenMainShade5),
                    unfocusedLabelColor = colorResource(id = R.color.tundora).copy(alpha = 0.5f),
                ),
            )
        }
}
