/*
 * Draws a 32 dp circular save toggle whose fill and icon tint fade between blue and white over 500
 * ms, and whose icon swaps between a favourite icon and a calendar icon depending on `fav`.
 */
package com.cyvafen.tapv2.item.liveevent.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Holds no state of its own: the caller owns `fav`, so the colours and icon change only when the
 * caller passes a new value, typically from inside `onSaveEventClick`.
 */
@Composable
fun SaveEventComponent(
    modifier: Modifier = Modifier,
    fav: Boolean,
    onSaveEventClick: () -> Unit
) {
    // The two animations use the same colours in opposite roles, so once settled the icon tint is
    // the inverse of the fill; partway through the 500 ms both are blended colours.
    val backgroundColor = animateColorAsState(
        targetValue = if (fav) colorResource(R.color.newCyvafenBlue) else Color.White,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "backgroundColor"
    )

    val iconColor = animateColorAsState(
        targetValue = if (fav) Color.White else colorResource(R.color.newCyvafenBlue),
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "iconColor"
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // The blue border is drawn in both states, which keeps the white unfavourited circle
        // visible on a white background.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(backgroundColor.value, CircleShape)
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.newCyvafenBlue),
                    shape = CircleShape
                )
                .clickableOnce { onSaveEventClick() },
            contentAlignment = Alignment.Center
        ) {
            // The drawable changes at once while the colours are still fading, and the calendar
            // icon comes from a different resource class than the favourite icon.
            Icon(
                painter = painterResource(
                    id = if (fav) R.drawable.icon_fav_event else com.cyvafen.todayplan.R.drawable.ic_calendar
                ),
                contentDescription = null,
                tint = iconColor.value,
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
private fun SaveEventComponentPreview() {
    // Renders the favourited state, showing the blue fill and white icon.
    SaveEventComponent(
        modifier = Modifier.padding(16.dp),
        fav = true,
        onSaveEventClick = { }
    )
}
