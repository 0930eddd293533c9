/*
 * Draws one area filter tag whose look is driven by isChecked and by the color, icon and label
 * that CyvafenArea.fromId(areaId).resources() supplies. Three animated colors feed the row
 * background and border, the icon circle and the icon tint, while the label's weight and color
 * switch at once.
 */
package com.cyvafen.catalog.v2.searchandfilter.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

/**
 * Previews an unchecked tag at 100 by 32 dp for area id 1.
 */
@Composable
@Preview
private fun FilterAreaTagPreview() {
    FilterAreaTag(
        modifier = Modifier.size(100.dp, 32.dp),
        areaId = 1,
        isChecked = false
    )
}

/**
 * Composable for area filters
 *
 * @param modifier - custom modifier for main card
 * @param areaId - area for resources (icon, text, color)
 * @param isChecked - determine if tag is currently selected
 */
@Composable
fun FilterAreaTag(
    modifier: Modifier = Modifier,
    areaId: Int,
    isChecked: Boolean = false
) {
    // Looked up on every recomposition; its color, iconSvg and string fields drive the border, the
    // background, the icon and the label below.
    val areaResources = CyvafenArea.fromId(areaId).resources()

    // Animates over 500 ms between the area color when checked and white when not. It serves both
    // as the row background and as the icon tint, so a checked tag shows an area-colored icon on a
    // white circle over an area-colored row.
    val mainColor by animateColorAsState(
        targetValue = if (isChecked) {
            colorResource(areaResources.color)
        } else Color.White,
        animationSpec = tween(
            durationMillis = 500
        ),
        label = "main color"
    )

    // The inverse of mainColor, so an unchecked tag shows a white icon on a gull_gray circle.
    val iconBackgroundColor by animateColorAsState(
        targetValue = if (isChecked) Color.White else colorResource(R.color.gull_gray),
        animationSpec = tween(
            durationMillis = 500
        ),
        label = "icon background color"
    )

    // An unchecked tag gets gull_gray at half alpha, which gives a softer outline than the solid
    // gray of the icon circle.
    val borderColor by animateColorAsState(
        targetValue = if (isChecked) colorResource(areaResources.color)
        else colorResource(R.color.gull_gray).copy(alpha = 0.5f),
        animationSpec = tween(
            durationMillis = 500
        ),
        label = "border color"
    )

    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall
    ) {
        // Padding comes last, so the background and border span the whole row and only the
        // children are inset by 8 dp.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, borderColor, ShapeDefaults.ExtraSmall)
                .background(mainColor)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // ExtraLarge corners on a 20 dp box are clamped to half its size, which makes a full
            // circle around the 10 dp icon.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(ShapeDefaults.ExtraLarge)
                    .background(iconBackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(areaResources.iconSvg),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = mainColor
                )
            }
            // The label fills the width left after the icon and a 4 dp gap, and is centered within
            // it. Its weight and color change instantly rather than animating like the colors
            // above.
            Text(
                text = stringResource(areaResources.string),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .fillMaxWidth(),
                style = Typography.proximaNovaWithWeight(
                    size = 12,
                    fontWeight = if (isChecked) FontWeight.SemiBold else FontWeight.Normal
                ).copy(
                    color = if (isChecked) Color.White else colorResource(R.color.gull_gray),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
