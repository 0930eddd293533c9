package com.cyvafen.utilitiesandroid.compose

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

private const val DEFAULT_CLICK_INTERVAL_MILLIS = 1_000L

/**
 * A click that fires once per [intervalMillis]: taps that come sooner after the last accepted one
 * are dropped, so a double tap doesn't open a screen or send a request twice.
 */
fun Modifier.clickableOnce(
    intervalMillis: Long = DEFAULT_CLICK_INTERVAL_MILLIS,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    val lastClick = remember { longArrayOf(0L) }
    clickable(enabled = enabled) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick[0] == 0L || now - lastClick[0] >= intervalMillis) {
            lastClick[0] = now
            onClick()
        }
    }
}

/**
 * A click without the ripple; also used with an empty action to keep taps from reaching what
 * lies below.
 */
fun Modifier.noClickEffect(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}
