/*
 * Shows one tinted text chip that joins workingOn and skill with a single space, so "Learning" and
 * "Kotlin" give "Learning Kotlin".
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.StyledText

@Composable
fun WorkingOnCard(
    workingOn: String,
    skill: String,
    modifier: Modifier = Modifier,
) {
    // Clipping before background keeps the 10%-alpha tint inside the rounded corners, and padding
    // after background places the 16dp inside the tint.
    StyledText(
        text = "$workingOn $skill",
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.picton_blue).copy(alpha = .1f))
            .padding(16.dp),
        textColor = colorResource(R.color.picton_blue),
    )
}
