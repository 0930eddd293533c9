/*
 * Draws the icon_lock drawable as a decorative icon tinted with the gull_gray color resource.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

@Composable
fun ColumnScope.SecurityIcon() {
    val colorFilter =
        colorResource(id = com.cyvafen.utilitiesandroid.R.color.gull_gray)
    // The plain Modifier adds no size or padding, so the icon's size comes from the painter and
    // the Icon defaults.
    Icon(
        modifier = Modifier,
        painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.icon_lock),
        contentDescription = null,
        tint = colorFilter
    )
}
