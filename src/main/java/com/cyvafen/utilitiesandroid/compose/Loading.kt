/*
 * Draws a full-size, semi-transparent white overlay with a centered progress spinner, used as the
 * item in ListLoader's preview.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.cyvafen.utilitiesandroid.R

/**
 * The zIndex of 1 draws the overlay above siblings in the same parent that keep the default zIndex
 * of 0.
 */
@Composable
fun Loading() {
    // Remembered so recompositions reuse one interaction source; with a null indication, taps on
    // the overlay show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The no-op clickable swallows touches so content behind the overlay can't be used.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White.copy(alpha = 0.6f))
        .clickable(
            interactionSource = interactionSource,
            indication = null
        ) { }
        .zIndex(1f),
        contentAlignment = Alignment.Center
    ) {
        // A fixed 48 dp keeps the spinner small inside the screen-filling overlay; its color comes
        // from an app color resource.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = colorResource(id = R.color.newCyvafenBlue)
        )
    }
}
