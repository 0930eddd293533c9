/*
 * Draws a round, outlined share button whose 1dp border and icon tint both use the title_color
 * resource, plus a preview that shows it at 48dp.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Composable
@Preview
fun ShareButtonPreview() {
    Box(contentAlignment = Alignment.TopStart) {
        // Modifier.align works here because the call sits inside the Box's scope, and CenterEnd
        // overrides the box's TopStart default for this child only.
        ShareButton(modifier = Modifier.align(Alignment.CenterEnd).size(48.dp))
    }
}

/**
 * onClick defaults to a no-op, so a caller that omits it gets a button that does nothing when
 * tapped. The modifier has no default and must supply the size, because the button sets none
 * itself.
 */
@Composable
fun ShareButton(
    onClick: () -> Unit = {},
    modifier: Modifier
) {
    // Content padding is zero so the icon fills the small circle instead of being squeezed by the
    // default button padding.
    OutlinedButton(
        onClick = { onClick() },
        shape = CircleShape,
        border = BorderStroke(1.dp, color = colorResource(id = R.color.title_color)),
        contentPadding = PaddingValues(0.dp),
        modifier = modifier,
        content = {
            Icon(
                painterResource(R.drawable.ic_share),
                contentDescription = "",
                tint = colorResource(id = R.color.title_color)
            )
        }
    )
}
