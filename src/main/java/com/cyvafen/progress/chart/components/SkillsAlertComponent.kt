/*
 * Shows an inline alert: a 15 dp error icon, an 8 dp gap, then the caller's message in small red
 * italic text, laid out in a row and centred vertically. The caller supplies the text and the
 * row's modifier; the icon, colour and style are fixed.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Two preview annotations render the same sample on two device sizes, each with a background so
 * the red text stays visible.
 */
@Preview(
    device = "id:pixel_8",
    showBackground = true
)
@Preview(
    device = "id:small_phone",
    showBackground = true
)
@Composable
private fun SkillsAlertComponentPreview() {
    SkillsAlertComponent(
        message = "The skill has not been registered yet!"
    )
}

/**
 * Skill Alert Component
 * @param message - string of message
 */
@Composable
fun SkillsAlertComponent(
    modifier: Modifier = Modifier,
    message: String
) {

    // The caller's modifier is used unchanged; the horizontal centring only shows when the row is
    // wider than its content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description makes the icon decorative, so screen readers announce only the
        // message.
        Image(
            painter = painterResource(id = R.drawable.progress_ic_error),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(
            modifier = Modifier.width(width = 8.dp)
        )
        // An empty message still leaves the icon and gap in place; long text wraps inside the row
        // beside the icon.
        Text(
            text = message,
            style = Typography.proximaNovaWithWeight(
                size = 12,
                fontWeight = FontWeight.W400
            ).copy(
                color = colorResource(id = UtilitiesR.color.cyvafenRedAlert), 
                fontStyle = FontStyle.Italic
            )
        )
    }
}
