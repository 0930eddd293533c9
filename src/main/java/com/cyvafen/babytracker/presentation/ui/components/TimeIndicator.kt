/*
 * Draws a horizontal marker line with a dot at its left end, both in the given color. The Box
 * aligns both Surfaces to CenterStart, so the 6dp dot and the 2dp line share one vertical center
 * and one left edge. The line's length follows whatever width the caller's modifier gives the Box.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Preview(showBackground = true)
@Composable
private fun TimeIndicatorPreview() {
    TimeIndicator(
        modifier = Modifier
            .width(100.dp)
            .padding(8.dp),
        color = colorResource(R.color.newCyvafenBlue)
    )
}

@Composable
fun TimeIndicator(
    modifier: Modifier = Modifier,
    color: Color
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // The Surfaces serve only as filled shapes, which is why their content lambdas are empty.
        Surface(
            modifier = Modifier.size(6.dp),
            shape = CircleShape,
            color = color
        ) {

        }

        // Declared after the dot, so it draws on top of it; the shared color hides the overlap.
        Surface(
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth(),
            color = color
        ) {

        }
    }
}
