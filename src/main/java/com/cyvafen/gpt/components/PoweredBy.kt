/*
 * Renders a centered, 12-point italic caption taken from a string resource and faded to 30%
 * opacity; a private preview shows it at full width with padding.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun PoweredBy(modifier: Modifier = Modifier) {
    // The caller's modifier is passed straight through, so the caller sets width and spacing; the
    // text itself only fixes color, alignment and font.
    Text(
        text = stringResource(R.string.chat_gpt_powered_by),
        modifier = modifier,
        color = colorResource(UtilitiesR.color.tundora).copy(alpha = 0.3f),
        textAlign = TextAlign.Center,
        style = Typography.proximaNovaItalic(12)
    )
}

@Preview(showBackground = true)
@Composable
private fun PoweredByPreview() {
    PoweredBy(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    )
}
