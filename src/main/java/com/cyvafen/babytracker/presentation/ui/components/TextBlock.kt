/*
 * Shows a bold title above an optional body, stacked in a column with 8dp between them. The body
 * is either caller-supplied composable content or a plain text line. When both are given the
 * composable wins, and when neither is, only the title appears. Title and body share the size-14
 * font and color and differ only in weight.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Previews the plain-text body path, with no composable body passed.
 */
@Preview(showBackground = true)
@Composable
private fun TextBlockPreview() {
    TextBlock(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        title = LoremIpsum(5).values.first(),
        text = LoremIpsum(2).values.first()
    )
}

@Composable
fun TextBlock(
    modifier: Modifier = Modifier,
    title: String,
    text: String? = null,
    customText: @Composable (() -> Unit)? = null
) {
    val titleStyle = Typography.proximaNovaWithWeight(14, FontWeight.Bold).copy(
        color = Color(Colors.charlestonGreen)
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = title, style = titleStyle)

        // Checked before text, so passing customText overrides any text argument.
        if (customText != null) {
            customText()
        } else if (text != null) {
            Text(text = text, style = Typography.proximaNovaWithWeight(14).copy(
                color = Color(Colors.charlestonGreen))
            )
        }
    }
}
