/*
 * Draws the top bar of an infographic screen as one row: a back button, a bold title and a
 * fixed-size picture at the far edge. The back tap is passed straight to the caller's onBackClick,
 * and the title and picture come from resource ids. The caller's modifier sets the bar's width,
 * background and padding; the preview shows one such setup.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun InfographicHeader(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @DrawableRes imageRes: Int,
    onBackClick: () -> Unit
) {
    // Children are vertically centred, with an 8dp gap between each pair.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so screen readers only announce it as a button. The
        // auto-mirrored arrow flips in right-to-left layouts.
        IconButton(
            onClick = onBackClick,
            content = {
                Icon(Icons.AutoMirrored.Default.ArrowBack, null)
            }
        )
        // weight(1f) gives the title all width left after the button and the 93dp image, which
        // pushes the image to the end edge. Long titles wrap inside that space.
        Text(
            modifier = Modifier.weight(1f),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                color = colorResource(id = UtilitiesR.color.charleston_green)
            ),
            text = stringResource(id = titleRes)
        )
        // FillWidth scales the picture to 93dp wide. If it then overflows the 93dp height,
        // BottomCenter keeps the bottom and the top is clipped. It is decorative, so it has no
        // description.
        Image(
            modifier = Modifier.size(93.dp),
            painter = painterResource(id = imageRes),
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.BottomCenter,
            contentDescription = null
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun InfographicHeaderPreview() {
    // Modifier order matters: outer vertical padding, then shadow and white background, then
    // horizontal padding, so the row's content sits inset inside the white strip.
    InfographicHeader(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .shadow(elevation = 4.dp)
            .background(Color.White)
            .padding(horizontal = 8.dp),
        titleRes = R.string.baby_tracker_feed_patterns,
        imageRes = R.drawable.baby_bottle_feed,
        onBackClick = {}
    )
}
