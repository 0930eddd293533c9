/*
 * Draws a circular checkmark toggle whose border, fill and icon colours fade over 500 ms between a
 * checked and an unchecked palette. The public composable turns the checked flag into three
 * animated colours. It hands them, with the caller's modifier and click callback, to a private
 * composable that only paints the circle and icon. A preview renders the checked state at 32 dp.
 */
package com.cyvafen.nps.npsfeedback.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.nps.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Shows the checked end state, because an animated colour starts at its first target and does not
 * fade on first composition.
 */
@Preview(showBackground = true)
@Composable
private fun CheckmarkComponentPreview() {
    AnimatedCheckmarkComponent(
        modifier = Modifier.size(32.dp),
        checked = true,
        onClick = {}
    )
}

@Composable
fun AnimatedCheckmarkComponent(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onClick: () -> Unit
) {
    // Only later changes of checked animate. When checked, background and border both use apple,
    // so the ring blends into the fill.
    val actionBackground by animateColorAsState(
        targetValue = if (checked) colorResource(id = UtilitiesR.color.apple)
        else colorResource(id = UtilitiesR.color.cyvafenWhite),
        animationSpec = tween(500),
        label = "actionBackgroundAnim"
    )
    val actionIcon by animateColorAsState(
        targetValue = if (checked) colorResource(id = UtilitiesR.color.cyvafenWhite)
        else colorResource(id = UtilitiesR.color.gull_gray),
        animationSpec = tween(500),
        label = "actionIconAnim"
    )
    // When unchecked, border and icon share gull_gray, giving a grey outline and grey check on a
    // white fill.
    val actionBorder by animateColorAsState(
        targetValue = if (checked) colorResource(id = UtilitiesR.color.apple)
        else colorResource(id = UtilitiesR.color.gull_gray),
        animationSpec = tween(500),
        label = "actionBorderAnim"
    )

    CheckmarkComponent(
        modifier = modifier,
        borderColor = actionBorder,
        backgroundColor = actionBackground,
        iconColor = actionIcon,
        onClick = onClick
    )
}

@Composable
private fun CheckmarkComponent(
    modifier: Modifier,
    borderColor: Color,
    backgroundColor: Color,
    iconColor: Color,
    onClick: () -> Unit
) {
    // No size is set here, so the caller's modifier decides the circle's size. Border and
    // background both use CircleShape to match the clip.
    Box(
        modifier = modifier
            .clip(shape = CircleShape)
            .border(width = 1.dp, color = borderColor, shape = CircleShape)
            .background(color = backgroundColor, shape = CircleShape)
            .clickableOnce {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // The icon stays 15 dp whatever the circle size and is centred by contentAlignment. A null
        // contentDescription gives it no spoken label.
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = iconColor
        )
    }
}
