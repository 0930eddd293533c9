/*
 * Shows the shared library's user icon with no accessibility description.
 */
package com.cyvafen.tapv2.item

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
private fun FeedHeaderLambda1() {
    // Color.Unspecified turns off the Icon's default tint, so the drawable keeps its own colours.
    Icon(
        painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.user_icon),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
