/*
 * Draws a filter tag for a content type: a small card holding a round icon badge and a centered
 * label. It has no click handling, so the caller owns the checked state and passes it in. Three
 * colors are derived from isChecked, and each animates over 500 ms, so toggling fades the card
 * fill, badge fill and border together. The icon is tinted with the card's fill color, so it reads
 * as a cutout: a blue card with a white badge and blue icon when checked, and a white card with a
 * gray badge and white icon when not.
 */
package com.cyvafen.catalog.v2.searchandfilter.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the checked state at a fixed 150 by 32 dp, the kind of size a caller supplies through
 * the modifier, since the inner row fills whatever size it is given.
 */
@Preview
@Composable
private fun FilterContentTypeTagPreview() {
    FilterContentTypeTag(
        modifier = Modifier.size(150.dp, 32.dp),
        type = "Slideshow",
        icon = R.drawable.ic_search_slideshow,
        isChecked = true
    )
}

@Composable
fun FilterContentTypeTag(
    modifier: Modifier = Modifier,
    type: String,
    @DrawableRes icon: Int,
    isChecked: Boolean
) {
    // Used for both the card fill and the icon tint, so the two move in step during the
    // transition.
    val mainColor by animateColorAsState(
        targetValue = if (isChecked) colorResource(R.color.newCyvafenBlue) else Color.White,
        animationSpec = tween(500),
        label = "main color"
    )

    val iconBackgroundColor by animateColorAsState(
        targetValue = if (isChecked) Color.White else colorResource(R.color.gull_gray),
        animationSpec = tween(500),
        label = "icon background color"
    )

    // The unchecked border uses the gray at half alpha, which keeps it lighter than the gray
    // badge.
    val borderColor by animateColorAsState(
        targetValue = if (isChecked) colorResource(R.color.newCyvafenBlue)
        else colorResource(R.color.gull_gray).copy(alpha = 0.5f),
        animationSpec = tween(500),
        label = "border color"
    )
    // The border is drawn with the same shape as the card, so its outline follows the card's
    // rounded corners.
    Card(
        modifier = modifier.border(1.dp, borderColor, shape = ShapeDefaults.ExtraSmall),
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = mainColor
        )
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxSize(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping comes before background so the fill is cut to the rounded shape, which
            // rounds the 20 dp box into a circle.
            Box(modifier = Modifier
                .clip(ShapeDefaults.ExtraLarge)
                .background(iconBackgroundColor)
                .size(20.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = mainColor
                )
            }

            // Unlike the other colors, this one is not animated, so the label's color and weight
            // switch at once when isChecked changes.
            val textColor = if (isChecked) Color.White
            else colorResource(R.color.gull_gray)
            // Weight 1 gives the label all the width left after the badge and padding, so the
            // centering is within that space, not across the whole card.
            Text(
                text = type,
                modifier = Modifier.weight(1f),
                style = Typography.proximaNovaWithWeight(
                    size = 12,
                    fontWeight = if (isChecked) FontWeight.W600 else FontWeight.W400,
                ).copy(color = textColor, textAlign = TextAlign.Center)
            )
        }
    }
}
