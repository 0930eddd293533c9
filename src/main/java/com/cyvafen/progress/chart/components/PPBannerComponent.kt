/*
 * Draws a horizontal banner, centred both ways, on a colour-resource background: a white circular
 * badge holding a crown image, a 16 dp gap, then a localized white italic caption. The only input
 * is the caller's modifier, which sets the banner's size and position. Every resource lookup
 * happens during composition, so the theme and locale in effect at that point decide the colour
 * and text.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the banner at full available width and a fixed 50 dp height.
 */
@Composable
private fun PPBannerComponentPreview() {
    PPBannerComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
    )
}

/**
 * Banner of premium plan
 */
@Composable
fun PPBannerComponent(
    modifier: Modifier = Modifier,
) {

    // The background comes after the caller's modifier in the chain, so padding the caller adds
    // shrinks the painted area rather than surrounding it.
    Row(
        modifier = modifier.background(colorResource(id = UtilitiesR.color.aero)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before background so the white fill is cut to the circle; reversing them
        // would paint a white square.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // A 25 dp image in the 32 dp circle leaves a 3.5 dp white ring on each side; Crop
            // fills that square and may trim non-square artwork, and the null description marks it
            // decorative for accessibility.
            Image(
                painter = painterResource(id = UtilitiesR.drawable.ic_premium_crown),
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(
            modifier = Modifier.width(width = 16.dp)
        )
        // The copy keeps the typography's family, size and weight and overrides only colour and
        // slant.
        Text(
            text = stringResource(id = R.string.unlock_baby_progress),
            style = Typography.proximaNovaWithWeight(
                size = 16,
                fontWeight = FontWeight.W600
            ).copy(
                color = Color.White,
                fontStyle = FontStyle.Italic
            )
        )
    }
}
