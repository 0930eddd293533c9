/*
 * Draws a titled, single-line name input whose text lives in a MutableState owned by the caller,
 * so typing and clearing both write straight into that shared state. The focusRequester passed in
 * is never attached to this field, so it must be attached to another composable, and hardware
 * Enter sends focus there. isLastField decides both whether Enter moves focus and whether the soft
 * keyboard shows Done or Next. A preview at the end renders it with empty state.
 */
package com.cyvafen.onboarding.createuser.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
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
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.onboarding.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Callers chain several of these by passing each field the requester of the field that follows it,
 * and set isLastField on the final one.
 */
@Composable
fun NameField(
    title: String,
    label: String,
    firstName: MutableState<String>,
    focusRequester: FocusRequester,
    isLastField: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp),
            text = title,
            color = colorResource(id = color.tundora),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
        )

        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onKeyEvent {
                    // The action type is not checked, so both the key-down and the key-up events
                    // of Enter reach this branch.
                    if (it.nativeKeyEvent.keyCode == 66   //Enter key
                        && !isLastField
                    ) {
                        // Returning true consumes the Enter event, so the field does not handle it
                        // further; other keys return false and pass through.
                        focusRequester.requestFocus()
                        true
                    } else
                        false
                },
            value = firstName.value,
            onValueChange = { firstName.value = it },
            label = {
                Text(
                    text = label,
                    fontSize = 14.sp,
                    style = Typography.proximaNovaNormal(14)
                )
            },
            trailingIcon =
            {
                if (firstName.value.isNotEmpty()) {
                    // This button exists only while the text is non-empty, so it disappears as
                    // soon as it empties the state.
                    IconButton(
                        onClick = { firstName.value = "" },
                        content = {
                            Icon(
                                imageVector = Icons.Filled.Clear,
                                contentDescription = null
                            )
                        }
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = if (isLastField) ImeAction.Done else ImeAction.Next
            ),
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(id = color.cyvafenMainShade5),
                unfocusedBorderColor = colorResource(id = color.iron),
                focusedLabelColor = colorResource(id = color.cyvafenMainShade5),
                unfocusedLabelColor = colorResource(id = color.tundora).copy(alpha = 0.5f),
            )
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun NameFieldPreview() {
    // The state is remembered so the preview's text survives recomposition, as a caller's hoisted
    // state would.
    val firstName = remember { mutableStateOf("") }
    // Nothing is attached to this requester and isLastField stays false, so the preview still
    // shows the Next keyboard action.
    val focusRequester = FocusRequester()

    NameField(
        title = stringResource(R.string.ob_create_user_profile_first_name),
        label = stringResource(R.string.ob_create_user_write_your_name),
        firstName = firstName,
        focusRequester = focusRequester
    )
}
