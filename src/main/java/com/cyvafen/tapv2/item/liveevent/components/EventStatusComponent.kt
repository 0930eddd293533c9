/*
 * Renders a one-line event status badge as a Row holding a 16 dp icon, an 8 dp gap and a label. A
 * single isLive flag picks the icon, its opacity, the text and the text colour. When live, the
 * icon pulses; otherwise an alarm icon and a label formatted with startsIn are shown.
 */
package com.cyvafen.tapv2.item.liveevent.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * The defaults give the not-live state with startsIn of 0, and the modifier is applied only to the
 * outer Row, never to the icon or text.
 */
@Composable
fun EventStatusComponent(modifier: Modifier = Modifier, isLive: Boolean = false, startsIn: Int = 0) {
    // Pulses the live indicator between full and reduced opacity
    val infiniteTransition = rememberInfiniteTransition("alpha anim")
    // Animates from 1 to 0.4 over 600 ms and back in reverse, so one full fade out and in takes
    // 1200 ms. The transition runs even when not live, but its value is read only while isLive is
    // true.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(animation = tween(600), repeatMode = RepeatMode.Reverse),
        label = "alpha transition"
    )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When not live, the alarm icon is held at opacity 1f instead of the animated value.
        Image(
            painter = painterResource(id = if (isLive) R.drawable.ic_live_circle else R.drawable.ic_alarm),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .alpha(if (isLive) alpha else 1f),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // startsIn is the only format argument to events_live_in and is ignored when live. The
        // colour switches between lust and newCyvafenBlue on the same flag.
        Text(
            text = if (isLive) stringResource(R.string.events_live_now) else stringResource(
                R.string.events_live_in,
                startsIn
            ),
            style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                color = colorResource(id = if (isLive) UtilitiesR.color.lust else UtilitiesR.color.newCyvafenBlue),
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EventStatusComponentPreview() {
    // Shows the not-live branch with startsIn of 3, so the alarm icon and the formatted
    // events_live_in label appear without the pulse.
    EventStatusComponent(modifier = Modifier.padding(16.dp), isLive = false, startsIn = 3)
}
