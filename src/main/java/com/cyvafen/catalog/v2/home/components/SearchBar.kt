/*
 * Renders a single-line outlined search field whose text is owned by the caller: each keystroke
 * goes out through onValueChange, and the caller must pass the new text back as value. Focus is
 * tracked locally and drives three things together: the placeholder's alpha, which icon the
 * leading button shows, and whether that button is enabled. Pressing the keyboard's Send action
 * hands the current value to onSend, and tapping the leading button calls onClear. Both actions
 * then drop focus, which returns the field to its unfocused look.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.R.color as utilities_color
import com.cyvafen.utilitiesandroid.R.drawable as utilities_drawable
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Holds no text state of its own, so a caller that ignores onValueChange leaves the field showing
 * the old value.
 */
@Composable
fun NewSearchBar(
    value: String,
    onValueChange: (String) -> Unit,
    onSend: (String) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Track focus state
    val isTextFieldFocused = remember { mutableStateOf(false) }
    // Both actions clear focus through this manager, which fires onFocusChanged with false; that
    // resets the placeholder colour and icon and disables the button.
    val focusManager = LocalFocusManager.current
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { isTextFieldFocused.value = it.isFocused },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Send
        ),
        keyboardActions = KeyboardActions(onSend = {
            onSend(value)
            focusManager.clearFocus()
        }),
        placeholder = {
            Text(
                text = stringResource(R.string.catalog_playtime_parenting_tips_and_more),
                color = if (isTextFieldFocused.value) colorResource(id = utilities_color.gull_gray)
                    .copy(alpha = 0.5f) else colorResource(id = utilities_color.gull_gray),
                fontStyle = FontStyle.Italic,
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.W400
                )
            )
        },
        leadingIcon = {
            IconButton(
                onClick = {
                    onClear()
                    focusManager.clearFocus()
                },
                enabled = isTextFieldFocused.value // Enable only when focused
            ) {
                // While focused, the button shows the back-arrow drawable and leaves search;
                // emptying the text is left to whatever the caller does in onClear. While
                // unfocused, it shows the search drawable but is disabled, so tapping it does
                // nothing.
                Icon(
                    painter = painterResource(
                        id = if (isTextFieldFocused.value) utilities_drawable.search_back_arrow
                        else utilities_drawable.search
                    ),
                    contentDescription = null,
                    tint = colorResource(id = utilities_color.gull_gray)
                )
            }
        },
        singleLine = true,
        shape = RoundedCornerShape(2.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colorResource(id = utilities_color.iron),
            unfocusedBorderColor = colorResource(id = utilities_color.iron),
            cursorColor = colorResource(id = utilities_color.newCyvafenBlue)
        )
    )
}

@Composable
@Preview(showBackground = true)
private fun SearchBarPreview() {
    // Empty value with no-op callbacks shows the unfocused state: full-colour placeholder and a
    // disabled search icon.
    NewSearchBar(
        value = "",
        onValueChange = {},
        onSend = {},
        onClear = {}
    )
}
