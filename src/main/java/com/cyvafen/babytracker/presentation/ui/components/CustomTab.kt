/*
 * Draws one clickable tab cell from a string resource. The cell is filled with the caller's
 * selected or unselected color, and the label turns bold when selected. It holds no state of its
 * own: isTabSelected comes from the caller, and onClick only reports the tap.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
@Preview(showBackground = true)
private fun CustomTabPreview() {
    // The padding comes before the size, so the 8 dp margin stays outside the 30 dp colored,
    // clickable square.
    CustomTab(
        modifier = Modifier
            .padding(8.dp)
            .size(30.dp),
        text = R.string.baby_tracker_weekly,
        isTabSelected = true,
        selectedColor = Color.White,
        unselectedColor = colorResource(id = color.cyvafenNeutralGallery),
        onClick = { }
    )
}

@Composable
fun CustomTab(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    isTabSelected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    onClick: () -> Unit
) {
    // The caller's modifier is applied before clickable, so any padding it holds lies outside the
    // tap area. The background is applied before the border, so the 0.5 dp outline is drawn over
    // the fill.
    Box(
        modifier = modifier
            .clickable { onClick() }
            .background(
                color = if (isTabSelected) selectedColor else unselectedColor
            )
            .border(
                width = 0.5.dp,
                color = colorResource(id = color.iron)
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The label color is the same in both states; only the weight changes, Bold when selected
        // and Normal otherwise.
        Text(
            text = stringResource(id = text),
            color = colorResource(id = color.tundora),
            style = Typography.proximaNovaWithWeight(
                size = 13,
                fontWeight = if (isTabSelected) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
}
