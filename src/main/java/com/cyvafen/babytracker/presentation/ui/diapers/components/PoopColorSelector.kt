/*
 * Shows a labeled row of round color swatches, one for each PoopColor entry, and reports taps
 * through a callback. The component keeps no selection of its own. The caller passes the current
 * choice and must update it in onColorSelected, as the preview does. Only the swatch equal to the
 * passed value gets an animated ring, and a null value leaves every swatch without one.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.utils.enums.PoopColor
import com.cyvafen.babytracker.utils.enums.getColor
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun PoopColorSelectorPreview() {
    // The preview keeps the choice in remembered state, so each tap recomposes the selector with
    // the ring moved to the new swatch.
    var selected by remember { mutableStateOf(PoopColor.YELLOW) }
    PoopColorSelector(
        selectedIndex = selected,
    ) {
        selected = it
    }
}

@Composable
fun PoopColorSelector(
    modifier: Modifier = Modifier,
    selectedIndex: PoopColor?,
    onColorSelected: (PoopColor) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.poop_color),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Swatches follow enum declaration order, and SpaceBetween spreads them over the full
            // width, so more entries mean smaller gaps.
            PoopColor.entries.forEach { color ->
                val isSelected = color == selectedIndex
                // The width animates between 0 and 1 dp, so the old ring shrinks while the new one
                // grows.
                val borderSize by animateDpAsState(targetValue = if (isSelected) 1.dp else 0.dp)
                val borderColor by animateColorAsState(
                    targetValue = if (isSelected) {
                        // The color fades from transparent to this resource color along with the
                        // width.
                        colorResource(UtilR.color.air_force_blue)
                    } else {
                        Color.Transparent
                    }
                )
                Box(
                    modifier = Modifier.clickable {
                        onColorSelected(color)
                    },
                    contentAlignment = Alignment.Center
                ) {
                    // The 40 dp circle carries the ring. The 32 dp fill inside it leaves a 4 dp
                    // gap on each side.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .border(borderSize, borderColor, CircleShape)
                            .clip(CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .background(colorResource(color.getColor()))
                        )
                    }
                }
            }
        }
    }
}
