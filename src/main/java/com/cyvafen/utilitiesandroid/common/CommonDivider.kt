/*
 * Draws a 1dp horizontal rule in the app's iron color as a shared separator.
 */
package com.cyvafen.utilitiesandroid.common

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Composable
fun CommonDivider(
    modifier: Modifier = Modifier,
) {
    // The color matches the text-field border color used by CommentComponent.
    HorizontalDivider(
        modifier = modifier,
        thickness = 1.dp,
        color = colorResource(id = R.color.iron)
    )
}
