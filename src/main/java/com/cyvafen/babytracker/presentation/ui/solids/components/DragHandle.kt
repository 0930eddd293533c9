/*
 * Draws a small gray bar with rounded ends, 32 by 4 dp, with 20 dp of empty space above and below
 * it.
 */
package com.cyvafen.babytracker.presentation.ui.solids.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun DragHandle() {
    // Padding comes first, so the Box measures 32 by 44 dp, but the background is applied last and
    // paints only the inner 4 dp bar; a 2 dp radius is half the height, so the ends are fully
    // round.
    Box(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .width(32.dp)
            .height(4.dp)
            .background(Color.Gray, RoundedCornerShape(2.dp))
    )
}
