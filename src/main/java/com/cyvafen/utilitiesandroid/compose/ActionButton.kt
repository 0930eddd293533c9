/*
 * Draws a tappable button with an icon stacked above a centered caption. The icon, caption and
 * caption color all arrive as resource IDs and are resolved during composition. A private preview
 * renders one sample with fixed resources.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * Padding given through the modifier parameter is applied to the TextButton itself, outside its
 * zero content padding.
 */
@Preview
@Composable
private fun ActionButtonPreview() {
    ActionButton(
        modifier = Modifier
            .padding(8.dp),
        label = R.string.share,
        icon = R.drawable.ic_round_done_unchecked_pale_sky,
        textColor = R.color.pale_sky
    )
}

/**
 * onClick defaults to a no-op, so a caller that omits it gets a button that does nothing when
 * tapped.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    @StringRes label: Int,
    @DrawableRes icon: Int,
    @ColorRes textColor: Int,
    onClick: () -> Unit = {}
) {
    // Zero content padding lets the column's own size set the button's bounds.
    TextButton(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        onClick = { onClick() },
        contentPadding = PaddingValues(0.dp),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The null contentDescription leaves the caption as the only text for accessibility
            // services. FillBounds stretches the drawable to exactly 32 by 32 dp, even if its
            // aspect ratio differs.
            Image(
                modifier = Modifier
                    .size(32.dp),
                painter = painterResource(id = icon),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
            // Center alignment keeps each line centered when a caption wraps onto several lines.
            Text(
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400),
                text = stringResource(id = label),
                color = colorResource(id = textColor),
                textAlign = TextAlign.Center,
            )
        }
    }
}
