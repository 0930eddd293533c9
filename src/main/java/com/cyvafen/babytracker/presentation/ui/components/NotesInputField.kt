/*
 * Renders a labelled notes box whose text is owned by the caller: the field shows the passed notes
 * and reports edits through onNotesChange. Each edit is filtered before it reaches the caller, and
 * a counter under the field shows the current length against a 125-character limit. A hint is
 * shown inside the field only while the notes are empty.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun NotesInputFieldPreview() {
    NotesInputField("This is a note", onNotesChange = {})
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotesInputField(
    notes: String,
    modifier: Modifier = Modifier,
    isSmallDevice: Boolean = false,
    onNotesChange: (String) -> Unit,
) {
    // Only the hint text uses this size; the heading and the counter keep fixed sizes.
    val textSize = if (isSmallDevice) 12 else 14
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.notes_label),
            modifier = Modifier.padding(bottom = (4.dp)),
            color = colorResource(color.tundora),
            style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold),
        )

        // This lambda is passed as the field's label rather than its placeholder, so a null value
        // removes the label entirely once any text exists.
        val placeholder: @Composable (() -> Unit)? = if (notes.isEmpty()) {
            {
                Text(
                    text = stringResource(R.string.insert_notes_here_label),
                    color = colorResource(color.cyvafenBlack).copy(alpha = 0.5f),
                    style = Typography.proximaNovaWithWeight(textSize, FontWeight.Normal),
                )
            }
        } else null

        // Strips emoji (surrogates and other symbols); input longer than 125 characters is ignored.
        val sanitizedOnNotesChange = remember(onNotesChange) {
            { newValue: String ->
                val sanitized = buildString {
                    for (ch in newValue) {
                        // getType returns an Int while OTHER_SYMBOL is a Byte constant, so the
                        // conversion lets the comparison compile.
                        val type = Character.getType(ch).toByte()
                        // Characters outside the basic plane arrive as two surrogate chars, and
                        // both halves are dropped one at a time.
                        val isEmoji = ch.isSurrogate() || type == Character.OTHER_SYMBOL
                        if (!isEmoji) append(ch)
                    }
                }
                // The length test uses the raw input, not the stripped result, so 130 characters
                // that would shrink to 120 after stripping are still discarded.
                if (newValue.length <= 125) onNotesChange(sanitized)
            }
        }

        // The field is controlled: it only changes when the caller stores the value sent to
        // onNotesChange, so a rejected edit leaves the shown text as it was.
        OutlinedTextField(
            value = notes,
            onValueChange = sanitizedOnNotesChange,
            modifier = Modifier.fillMaxWidth(),
            label = placeholder,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
            ),
            maxLines = 3,
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedBorderColor = colorResource(color.casa_blanca),
                unfocusedBorderColor = colorResource(color.iron),
                focusedPlaceholderColor = colorResource(color.casa_blanca),
                unfocusedPlaceholderColor = colorResource(color.tundora).copy(alpha = 0.5f),
            ),
        )

        // The counter reads the notes the caller holds, e.g. a 10-character note shows 10/125.
        Text(
            text = "${notes.length}/125",
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 4.dp, end = 8.dp),
            style = Typography.proximaNovaWithWeight(
                12,
                FontWeight.Light,
            ).copy(
                colorResource(color.black_50),
            ),
        )
    }
}
