/*
 * Renders a titled, single-line outlined text field whose text lives in a caller-owned
 * MutableState, so typing and the clear button both write straight back to the caller. A
 * remembered focus flag, updated from onFocusChanged, decides whether the floating label and the
 * clear icon are shown. The isLastField flag picks the keyboard action (Done or Next) and decides
 * whether a hardware Enter key moves focus to focusRequester. The enabled flag dims the title,
 * border and label.
 */
package com.cyvafen.menu.editmember

import android.view.KeyEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun EditNameTextField(
    title: String,
    label: String,
    textState: MutableState<String>,
    focusRequester: FocusRequester,
    isLastField: Boolean = false,
    enabled: Boolean,
) {
    // The focus flag is local to this composable and starts false, so the label and clear icon
    // stay hidden until the field first gains focus.
    val isFocused = remember {
        mutableStateOf(false)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When disabled, the title keeps the tundora color at half alpha, matching the faded
        // disabled border below.
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = title,
            color = if (enabled) colorResource(id = R.color.tundora) else colorResource(id = R.color.tundora).copy(
                alpha = 0.5f
            ),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
        )
        // The label lambda emits text only while focused, so an unfocused field shows no label at
        // all, even when it holds text.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    isFocused.value = it.isFocused
                }.onKeyEvent {
                    // Enter moves focus to the given requester unless this is the last field
                    if (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER && !isLastField) {
                        // Returning true consumes the Enter key, so the text field does not also
                        // act on it after focus has moved.
                        focusRequester.requestFocus()
                        true
                    } else {
                        // Returning false passes other keys, and Enter on the last field, on to
                        // the text field's normal handling.
                        false
                    }

                }, label = {
                if (isFocused.value) Text(text = label, fontSize = 14.sp, style = Typography.proximaNovaNormal(14))
            }, value = textState.value, onValueChange = {
                textState.value = it
            }, colors = OutlinedTextFieldDefaults.colors(
                cursorColor = colorResource(
                    id = R.color.newCyvafenBlue
                ),
                focusedBorderColor = colorResource(id = R.color.cyvafenMainShade5),
                unfocusedBorderColor = colorResource(id = R.color.iron),
                disabledBorderColor = colorResource(id = R.color.iron).copy(alpha = .5f),
                focusedLabelColor = colorResource(id = R.color.cyvafenMainShade5),
                unfocusedLabelColor = colorResource(id = R.color.tundora).copy(alpha = .5f),
                disabledLabelColor = colorResource(id = R.color.tundora).copy(alpha = .25f)
            ),
            enabled = enabled,
            singleLine = true, maxLines = 1, keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = if (isLastField) ImeAction.Done else ImeAction.Next
            ),
            trailingIcon = {
                if (isFocused.value && textState.value.isNotEmpty())
                    IconButton(
                        onClick = {
                            textState.value = ""
                        },
                    ) {
                        // Shown only while the field is focused and holds text; tapping it writes
                        // an empty string into the shared state, which hides the icon on the next
                        // recomposition.
                        ClearTextIcon()
                    }
            }
        )
    }
}
