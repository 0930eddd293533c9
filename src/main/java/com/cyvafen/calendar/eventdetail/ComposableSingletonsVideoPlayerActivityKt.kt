/*
 * Holds one composable lambda that draws a white Close icon with "Close" as its content
 * description. The getter returns the field as it is currently assigned.
 */
package com.cyvafen.calendar.eventdetail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsVideoPlayerActivityKt {
    // White close icon shown over the video player
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Icon(Icons.Default.Close, "Close", tint = Color.White)
    }

    internal fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }
}
