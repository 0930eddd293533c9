/*
 * Draws a small premium badge: a half-transparent black rounded pill holding a white circular
 * crown icon, then a bold white label. The label text comes from the app's R, while the crown
 * drawable and typography come from the utilities module.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.drawable
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun TagPremiumItem() {
    // Modifier order matters here: clipping before background keeps the black fill inside the
    // rounded corners, and padding comes last, so the fill also covers the 4 dp by 8 dp inset.
    Row(
        modifier = Modifier
            .clip(ShapeDefaults.ExtraSmall)
            .background(Color.Black.copy(alpha = 0.5f))
            .padding(vertical = 4.dp, horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // ExtraLarge corners are larger than half of 14 dp, so the rounded shape is clamped into a
        // full circle behind the crown.
        Box(
            modifier = Modifier
                .size(14.dp)
                .clip(ShapeDefaults.ExtraLarge)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier.align overrides the Box's TopStart default, so the crown is centred in the
            // white disc.
            Image(
                painterResource(drawable.ic_premium_crown),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        Text(
            text = stringResource(id = R.string.premium_label),
            modifier = Modifier.padding(start = 8.dp),
            color = Color.White,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W700)
        )
    }
}
