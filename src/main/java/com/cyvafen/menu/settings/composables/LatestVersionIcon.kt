/*
 * Draws the icon_latest drawable as a decorative icon tinted with the cyvafenMainShade5 color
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
fun ColumnScope.LatestVersionIcon() {
    // This is the only icon in this set tinted with cyvafenMainShade5 rather than gull_gray or
    // lochmara.
    val colorFilter =
        colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5)
    // fillMaxSize stretches the icon to the largest bounds its parent allows, so the caller must
    // constrain the size or the icon grows to fill the column.
    Icon(
        modifier = Modifier.fillMaxSize(),
        painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.icon_latest),
        contentDescription = null,
        tint = colorFilter
    )
}
