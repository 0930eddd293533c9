/*
 * Draws the icon_mail drawable as a decorative image.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
fun MailIcon() {
    // Image applies no tint, so the drawable's own colors show.
    Image(
        painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.icon_mail),
        contentDescription = null
    )
}
