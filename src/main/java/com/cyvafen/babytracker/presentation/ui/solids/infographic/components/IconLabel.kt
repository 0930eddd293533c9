/*
 * Shows one icon with its label underneath, both centered in a column 6.dp apart. The drawable is
 * forced to a 40.dp circle, and the label uses small grey text.
 */
package com.cyvafen.babytracker.presentation.ui.solids.infographic.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/** Displays a circular icon above its centered label. */
@Composable
fun IconLabel(@DrawableRes iconRes: Int, @StringRes labelRes: Int) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // requiredSize ignores the parent's constraints, so the icon stays 40.dp square even when
        // less space is offered. clip(CircleShape) then trims it to a circle.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .requiredSize(40.dp)
                .clip(CircleShape)
        )
        // The label color is a fixed library color resource, not a parameter. Center alignment
        // keeps a label that wraps onto several lines centered under the icon.
        Text(
            text = stringResource(labelRes),
            style = Typography.proximaNovaWithWeight(10, FontWeight.W400).copy(
                color = colorResource(R.color.tundora),
                textAlign = TextAlign.Center
            )
        )
    }
}
