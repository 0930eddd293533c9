/*
 * Shows a string resource in a given text style, setting the letter spacing from a plain float in
 * sp.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * A string resource in the given style, with its letters spaced by [letterSpacingSp].
 */
@Composable
fun CyvafenStyledText(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    style: TextStyle,
    letterSpacingSp: Float = 0f,
) {
    // The copy always overrides the style's letter spacing. A style with 1.sp spacing, called with
    // the default 0f, is drawn with no extra spacing.
    Text(
        text = stringResource(text),
        modifier = modifier,
        style = style.copy(letterSpacing = letterSpacingSp.sp),
    )
}
