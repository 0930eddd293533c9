/*
 * Renders a titled, single-line outlined text field whose text lives in a caller-owned
 * MutableState, so every edit and the clear button write straight back to the caller. A local
 * focus flag, updated from the field's focus changes, decides whether the trailing clear button
 * shows. The isLastField flag picks the keyboard's action button and decides whether a hardware
 * Enter key hands focus to the supplied FocusRequester, which lets a caller chain several fields
 * in order.
 */
package com.cyvafen.auth.forgotpassword.reset.components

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource

/**
 * focusRequester is the target that gains focus on Enter, not this field; this field never
 * attaches it to its own modifier.
 */
@Composable
fun EmailTextField(
    title: String,
    label: String,
    textState: MutableState<String>,
    focusRequester: FocusRequester,
    isLastField: Boolean = false
) {
    // remember keeps the flag across recompositions, and it starts false, so the clear button
    // stays hidden until the field first gains focus.
    val textFieldHasFocus: MutableState<Boolean> = remember { mutableStateOf(false) }
    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
            color = colorResource(id = R.color.tundora),
            style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W600)
        )

        // Unfocused labels are drawn at half opacity by copying the tundora colour with alpha 0.5.
        val colors = OutlinedTextFieldDefaults.colors(
            cursorColor = colorResource(id = R.color.newCyvafenBlue),
            focusedBorderColor = colorResource(id = R.color.cyvafenMainShade5),
            unfocusedBorderColor = colorResource(id = R.color.iron),
            focusedLabelColor = colorResource(id = R.color.cyvafenMainShade5),
            unfocusedLabelColor = colorResource(id = R.color.tundora).copy(alpha = 0.5f)
        )
        // When isLastField is false the keyboard shows a Next button, and when it is true it shows
        // Done.
        val capitalization = KeyboardOptions(
            imeAction = if(isLastField) ImeAction.Done else ImeAction.Next
        )

        OutlinedTextField(
            value = textState.value,
            singleLine = true,
            maxLines = 1,
            onValueChange = { textState.value = it },
            colors = colors,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { textFieldHasFocus.value = it.isFocused }
                // Enter moves focus to the given requester unless this is the last field
                .onKeyEvent {
                    // Only the Enter key code is checked, so every other key falls through to
                    // normal text handling.
                    if (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER && !isLastField) {
                        focusRequester.requestFocus()
                        // Returning true consumes the event, so the text field does not also
                        // process this Enter press.
                        return@onKeyEvent true
                    }
                    // Returning false lets the text field handle the key itself, including Enter
                    // on the last field.
                    return@onKeyEvent false
                },
            label = {
                Text(
                    text = label,
                    fontSize = 14.sp,
                    style = Typography.proximaNovaNormal(14)
                )
            },
            trailingIcon = {
                if(textFieldHasFocus.value && textState.value.isNotEmpty())
                IconButton(onClick = {
                    textState.value = ""
                }) {
                    // Tapping clears the text by writing an empty string to the shared state. This
                    // also hides the button, because the text is then empty.
                    Icon(painter = painterResource(id = R.drawable.ic_clear_round), contentDescription = null)
                }
            },
            keyboardOptions = capitalization
        )
    }
}
