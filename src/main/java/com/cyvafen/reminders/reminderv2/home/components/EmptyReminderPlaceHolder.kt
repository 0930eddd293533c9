/*
 * Draws a full-screen empty state: a caller-chosen drawable stacked above centered bold text, both
 * centered on a white background that fills the space given. Callers pass the image resource, the
 * message and an optional modifier, and the modifier is applied before the fill, background and
 * click settings. The preview supplies a bundled drawable and sample text.
 */
package com.cyvafen.reminders.reminderv2.home.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.reminders.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
internal fun EmptyReminderPlaceholder(@DrawableRes imageResId: Int, placeholderText: String, modifier: Modifier = Modifier) {
    // The clickable modifier is built with enabled set to false, so its empty handler never runs
    // on a tap.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(id = color.cyvafenWhite))
            .clickable(enabled = false){

            }

    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks the image as decorative for accessibility services.
            // Padding comes after size, so the 16dp bottom gap is taken from inside the 160dp
            // square, leaving about 144dp of height for the drawable.
            Image(
                painter = painterResource(imageResId),
                contentDescription = null,
                modifier = Modifier
                    .size(160.dp)
                    .padding(bottom = 16.dp)
            )
            // Center alignment keeps each line centered when a long message wraps.
            Text(
                text = placeholderText,
                color = colorResource(id = color.tundora),
                style = Typography.proximaNovaWithWeight(19, FontWeight.Bold),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Renders only in the IDE preview.
 */
@Preview
@Composable
fun EmptyReminderPlaceholderPreview() {
    EmptyReminderPlaceholder(R.drawable.reminder_place_holder_img, "No reminders yet")
}
