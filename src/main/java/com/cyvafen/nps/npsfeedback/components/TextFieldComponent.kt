/*
 * Renders a labelled multi-line comment box whose text is owned by the caller. The composable
 * shows the comment string it is given and reports edits through onTextChange, so the caller must
 * store the new value and pass it back for typing to appear. Edits that would make the text longer
 * than 125 characters never reach the caller. A preview feeds it sample text with a no-op
 * callback.
 */
package com.cyvafen.nps.npsfeedback.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import com.cyvafen.nps.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun TextFieldComponent(modifier: Modifier = Modifier, comment: String, onTextChange: (String) -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.nps_other),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                color = colorResource(id = UtilitiesR.color.tundora),
            ),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The Box stacks the limit hint after the field so it is drawn on top, pinned to the
        // bottom-right corner; the 100dp minimum height keeps room for it below the typed lines.
        Box(Modifier, contentAlignment = Alignment.TopStart) {
            // Used for the field's outline; the shadow below names the same ExtraSmall shape, so
            // both edges line up.
            val shape = ShapeDefaults.ExtraSmall
            OutlinedTextField(
                value = comment,
                onValueChange = { commentUpdated ->
                    // Input longer than 125 characters is ignored
                    if (commentUpdated.length <= 125) {
                        // A rejected edit leaves comment unchanged, so the field keeps its old
                        // text: pasting 10 characters into a 120-character comment gives 130 and
                        // is discarded whole, not cut to 125.
                        onTextChange(commentUpdated)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 100.dp)
                    .shadow(elevation = 4.dp, shape = ShapeDefaults.ExtraSmall),
                textStyle = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                    color = colorResource(id = UtilitiesR.color.rolling_stone),
                ),
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.nps_other),
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                            color = colorResource(id = UtilitiesR.color.rolling_stone),
                        ),
                    )
                },
                shape = shape,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedIndicatorColor = colorResource(id = UtilitiesR.color.cyvafenTransparent),
                    unfocusedIndicatorColor = colorResource(id = UtilitiesR.color.cyvafenTransparent),
                ),
            )
            // This hint is fixed text from resources and does not count the characters typed.
            Text(
                text = stringResource(id = R.string.nps_max_chars),
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 4.dp)
                    .align(alignment = Alignment.BottomEnd),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(
                    color = colorResource(id = UtilitiesR.color.gull_gray),
                ),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TextFieldComponentPreview() {
    // The 15 lorem words are joined with ", ", and the 125 limit is checked only in onValueChange,
    // so a longer starting value is still shown in full; the empty callback keeps the preview text
    // fixed.
    TextFieldComponent(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        comment = LoremIpsum(15).values.joinToString(),
    ) {
    }
}
