/*
 * Draws a 32 dp circular icon button with a caption under it, styled as a toggle. AnimatedAction
 * turns the caller's checked flag into target colours for the fill, the icon and the border, and
 * animates each one over 500 ms. It then passes the current colours to Action, which only lays
 * them out. Clicks go through clickableOnce straight to the caller's callback, so the checked
 * state stays with the caller and comes back in as a parameter.
 */
package com.cyvafen.articledetail.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun AnimatedAction(
    modifier: Modifier = Modifier,
    actionName: String,
    @DrawableRes icon: Int,
    checked: Boolean,
    onClickableOnce: () -> Unit,
) {
    // When checked flips, the colour moves from its current value to the new target over 500 ms
    // instead of jumping. All three colours use the same tween, so they change together.
    val backgroundColor by animateColorAsState(
        if (checked) colorResource(id = R.color.apple) else colorResource(id = R.color.cyvafenWhite),
        tween(500),
        label = "actionBackgroundAnim",
    )
    // Checked gives a white icon on an apple fill, and unchecked gives a pale_sky icon on a white
    // fill.
    val iconColor by animateColorAsState(
        if (checked) colorResource(id = R.color.cyvafenWhite) else colorResource(id = R.color.pale_sky),
        tween(500),
        label = "actionIconAnim",
    )
    // When checked, the border matches the fill and blends into it. When unchecked, it outlines
    // the white circle in pale_sky.
    val borderColor by animateColorAsState(
        if (checked) colorResource(id = R.color.apple) else colorResource(id = R.color.pale_sky),
        tween(500),
        label = "actionBorderAnim",
    )
    Action(
        modifier,
        actionName,
        icon,
        borderColor,
        backgroundColor,
        iconColor,
        onClickableOnce,
    )
}

/**
 * Holds no state and starts no animation, and it draws whatever colours it receives.
 */
@Composable
fun Action(
    modifier: Modifier = Modifier,
    actionName: String,
    @DrawableRes icon: Int,
    borderColor: Color,
    backgroundColor: Color,
    iconColor: Color,
    onClickableOnce: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this circle is clickable, because clickableOnce is attached here and not to the
        // Column that also holds the caption.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .border(1.dp, borderColor, CircleShape)
                .background(backgroundColor, CircleShape)
                .clickableOnce {
                    onClickableOnce()
                },
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description, so the caption below is the only text.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = iconColor,
            )
        }
        Spacer(Modifier.height(8.dp))
        // The caption always uses pale_sky, whatever the checked state.
        Text(
            text = actionName,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                .copy(color = colorResource(id = R.color.pale_sky)),
        )
    }
}
