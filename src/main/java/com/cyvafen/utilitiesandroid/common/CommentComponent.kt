/*
 * Renders a heading above an outlined comment field with a caption in the field's bottom-right
 * corner. The caller owns the text: each edit is filtered, checked for length and passed to
 * onCommentChange, and the caller must pass the result back as comment. An edit that is not passed
 * on leaves the field showing the old value, because the field only ever displays comment. The
 * labels come from parameters, colors from app resources and fonts from Typography.
 */
package com.cyvafen.utilitiesandroid.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import kotlin.text.CharCategory
import kotlin.text.category
import kotlin.text.isSurrogate

@Preview(
    device = "id:pixel_8",
    showBackground = true,
)
@Composable
private fun CommentComponentPreview() {
    // Uses an empty comment and a no-op callback, so the preview shows the placeholder and typing
    // changes nothing.
    CommentComponent(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        comment = "",
        onCommentChange = {},
        tellUsMoreText = "Tell us more",
        insertNotesPlaceholder = "Insert your notes here...",
        maxCharsText = "Max 125 chars"
    )
}

/**
 * Stateless: the component keeps no copy of the text, so a caller that ignores onCommentChange
 * gets a field that never changes.
 */
@Composable
fun CommentComponent(
    modifier: Modifier = Modifier,
    comment: String,
    onCommentChange: (String) -> Unit,
    tellUsMoreText: String,
    insertNotesPlaceholder: String,
    maxCharsText: String,
) {
    // Puts 8dp between the heading and the field.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = tellUsMoreText,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600).copy(
                color = colorResource(id = R.color.tundora)
            )
        )

        // The Box stacks its children, so the caption drawn after the field sits over the field's
        // bottom-end corner instead of below it.
        Box(contentAlignment = Alignment.TopStart) {
            // The 80dp minimum height keeps room for the caption overlaid at the bottom.
            OutlinedTextField(
                value = comment,
                onValueChange = { commentUpdated ->
                    // Drop surrogate chars and other symbols (emoji), and cap the length at 125
                    val filtered = commentUpdated.filter { char ->
                        !char.isSurrogate() && char.category != CharCategory.OTHER_SYMBOL
                    }
                    if (filtered.length <= 125) {
                        // An edit longer than 125 characters after filtering is dropped whole, not
                        // cut short. For example, pasting 10 characters into a 120-character
                        // comment gives 130, so nothing is sent and the 120 characters stay. The
                        // limit is fixed here and does not depend on maxCharsText.
                        onCommentChange(filtered)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp),
                textStyle = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                    color = colorResource(id = R.color.gull_gray),
                    fontStyle = FontStyle.Italic
                ),
                placeholder = {
                    Text(
                        text = insertNotesPlaceholder,
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                            color = colorResource(id = R.color.gull_gray),
                            fontStyle = FontStyle.Italic
                        )
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                shape = ShapeDefaults.ExtraSmall,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedIndicatorColor = colorResource(id = R.color.iron),
                    unfocusedIndicatorColor = colorResource(id = R.color.iron),
                )
            )

            // The end and bottom padding keeps the caption inside the field's border.
            Text(
                text = maxCharsText,
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 6.dp)
                    .align(Alignment.BottomEnd),
                style = Typography.proximaNovaWithWeight(10, FontWeight.W400).copy(
                    color = colorResource(id = R.color.gull_gray)
                )
            )
        }
    }
}
