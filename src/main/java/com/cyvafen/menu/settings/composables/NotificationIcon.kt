/*
 * Draws the icon_notification drawable as a decorative icon tinted with the gull_gray color
 * resource.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

@Composable
fun ColumnScope.NotificationIcon() {
    val colorFilter =
        colorResource(id = com.cyvafen.utilitiesandroid.R.color.gull_gray)
    // fillMaxSize makes the icon take all the space the parent allows, unlike the plain-Modifier
    // icons, which keep the painter's intrinsic size.
    Icon(
        modifier = Modifier.fillMaxSize(),
        painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.icon_notification),
        contentDescription = null,
        tint = colorFilter
    )
}
