/*
 * Draws the ic_arrow_back_black_24dp drawable as a decorative icon tinted with the lochmara color
 * resource.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

@Composable
fun NavigationIcon() {
    val colorFilter =
        colorResource(id = com.cyvafen.utilitiesandroid.R.color.lochmara)
    Icon(
        modifier = Modifier,
        painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.ic_arrow_back_black_24dp),
        contentDescription = null,
        tint = colorFilter
    )
}
