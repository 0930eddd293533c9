/*
 * Renders an age label as a small rounded tag whose look follows a checked flag passed in by the
 * caller, which holds the state and recomposes to change it. When the flag flips, background and
 * border colors fade over 500 ms toward the brand blue, or toward white with a half-transparent
 * gray border. Text weight and color switch at once.
 */
package com.cyvafen.catalog.v2.searchandfilter.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun FilterAgeTagPreview() {
    FilterAgeTag(Modifier.size(width = 100.dp, height = 32.dp), "0-3 months", false)
}

/**
 * The caller's modifier sizes the Card, and the inner Row fills whatever size that gives.
 */
@Composable
internal fun FilterAgeTag(
    modifier: Modifier = Modifier,
    age: String,
    isChecked: Boolean = false
) {

    // animateColorAsState keeps the shown color across recompositions and tweens from it to each
    // new target, so a toggle mid-fade continues from the in-between color.
    val backgroundColor by animateColorAsState(
        targetValue = if (isChecked) colorResource(R.color.newCyvafenBlue) else Color.White,
        animationSpec = tween(durationMillis = 500),
        label = "background color"
    )

    // The unchecked border uses the text's gray at alpha 0.5, so it reads lighter than the label.
    val borderColor by animateColorAsState(
        targetValue = if (isChecked) colorResource(R.color.newCyvafenBlue) else colorResource(R.color.gull_gray).copy(alpha = 0.5f),
        animationSpec = tween(durationMillis = 500),
        label = "border color"
    )

    Card(
        shape = ShapeDefaults.ExtraSmall,
        modifier = modifier
    ) {
        // Padding comes after border and background, so both cover the full tag and only the text
        // is inset 8 dp on each side.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .border(width = 1.dp, color = borderColor, shape = ShapeDefaults.ExtraSmall)
                .background(backgroundColor)
                .padding(
                    horizontal = 8.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            // Weight and text color are not animated, so they change the moment isChecked flips
            // while the fills are still fading.
            val fontWeight =
                if (isChecked) FontWeight.W600 else FontWeight.W400

            val textColor = if (isChecked) Color.White else colorResource(R.color.gull_gray)

            // The base style is sized 12 with the chosen weight, and copy replaces only its color.
            val textStyle = Typography.proximaNovaWithWeight(
                size = 12,
                fontWeight = fontWeight
            ).copy(
                color = textColor
            )
            Text(
                text = age,
                style = textStyle
            )
        }
    }
}
