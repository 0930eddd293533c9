/*
 * Draws a lock overlay on top of content: a crown icon in a white circle at the center of the box,
 * plus an optional duration badge near the bottom-left corner. The caller's modifier sets the
 * box's size and placement, and each child positions itself with its own align.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Composable
fun LockContentOverlayComponent(
    modifier: Modifier = Modifier,
    duration: String? = null
) {
    // Both children set their own align, so TopStart does not decide where either of them goes.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The crown stays 50dp at the center however large the box is; a null contentDescription
        // keeps accessibility services from announcing it.
        Image(
            painter = painterResource(id = R.drawable.ic_premium_crown),
            contentDescription = null,
            modifier = Modifier
                .background(color = Color.White, shape = CircleShape)
                .size(50.dp)
                .align(Alignment.Center)
        )
        // The row spans the width minus 10dp on each side and sits 10dp above the bottom edge, and
        // Start keeps the badge on the left.
        Row(
            modifier = Modifier
                .padding(start = 10.dp, bottom = 10.dp, end = 10.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When duration is null the row stays empty and only the crown shows.
            duration?.let {
                // Clip comes before background, so the half-transparent black fill takes the small
                // rounded shape, and the 8dp padding is inside it.
                DurationComponent(
                    modifier = Modifier
                        .clip(shape = ShapeDefaults.ExtraSmall)
                        .background(color = Color.Black.copy(alpha = 0.5f))
                        .padding(8.dp),
                    duration = duration
                )
            }
        }
    }
}
