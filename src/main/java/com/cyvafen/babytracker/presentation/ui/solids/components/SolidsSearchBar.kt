/*
 * A single-line search field whose text is owned by the caller through value and onValueChange,
 * while the component keeps only a local focus flag. That flag, also forwarded through
 * onFocusChanged, sets the placeholder's alpha, the leading icon's image and whether the leading
 * button is enabled. The keyboard's Done action hands the current text to onSend and then drops
 * focus. The clear button appears only while there is text.
 */
package com.cyvafen.babytracker.presentation.ui.solids.components

import androidx.compose.foundation.border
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The text is never stored here, so typed characters appear only if the caller passes the new
 * string back in as value.
 */
@Composable
fun SolidsSearchBar(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onSend: (String) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit = {}
) {
    // Starts false, so the first composition shows the search icon, a disabled leading button and
    // a full-strength placeholder until a focus event arrives; remember keeps the flag across
    // recompositions.
    val isTextFieldFocused = remember { mutableStateOf(false) }
    // Used to drop focus after the back arrow or Done, which makes onFocusChanged report false and
    // swaps the icon back to search.
    val focusManager = LocalFocusManager.current
    // One shape is shared by the drawn border and the field, so the corners line up; the field's
    // own outlines are transparent below, leaving the 1 dp iron border as the only visible edge.
    val shape = RoundedCornerShape(2.dp)

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(R.color.iron), shape)
            .onFocusChanged {
                // The local flag is set before the caller is told, and the same flag goes to both,
                // including the false that follows clearFocus.
                isTextFieldFocused.value = it.isFocused
                onFocusChanged(it.isFocused)
            },
        placeholder = {
            Text(
                text = placeholder,
                color = if (isTextFieldFocused.value) {
                    // While focused, the placeholder uses gull_gray at alpha 0.5 instead of full
                    // opacity.
                    colorResource(R.color.gull_gray).copy(alpha = 0.5f)
                } else {
                    colorResource(R.color.gull_gray)
                },
                fontStyle = FontStyle.Italic,
                style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
            )
        },
        // While focused, the leading icon becomes a back arrow that clears the text and drops focus.
        leadingIcon = {
            IconButton(
                onClick = {
                    onClear()
                    focusManager.clearFocus()
                },
                enabled = isTextFieldFocused.value
            ) {
                Icon(
                    painter = painterResource(
                        if (isTextFieldFocused.value) R.drawable.search_back_arrow else R.drawable.search
                    ),
                    contentDescription = null,
                    tint = colorResource(R.color.gull_gray)
                )
            }
        },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // Unlike the leading back arrow, this only calls onClear and leaves focus alone,
                // so the field stays focused with the back arrow still shown.
                IconButton(onClick = onClear) {
                    Icon(
                        painter = painterResource(R.drawable.ic_clear),
                        contentDescription = "",
                        tint = colorResource(R.color.gull_gray)
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                onSend(value)
                focusManager.clearFocus()
            }
        ),
        singleLine = true,
        shape = shape,
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = colorResource(R.color.newCyvafenBlue),
            focusedBorderColor = androidx.compose.ui.graphics.Color.Transparent,
            unfocusedBorderColor = androidx.compose.ui.graphics.Color.Transparent,
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun SolidsSearchBarPreview() {
    // With empty text and no focus, the preview shows the search icon and no clear button.
    SolidsSearchBar(
        value = "",
        placeholder = "Search foods...",
        onValueChange = {},
        onSend = {},
        onClear = {}
    )
}
