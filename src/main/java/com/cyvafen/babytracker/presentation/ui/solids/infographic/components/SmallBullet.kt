/*
 * Draws one bullet item: a small round dot, then text that fills the rest of the row. The caller's
 * modifier applies to the whole row.
 */
package com.cyvafen.babytracker.presentation.ui.solids.infographic.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun SmallBullet(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before size, so the dot stays 3dp while its slot grows by the padding.
        // Because the row aligns to the top, the 6dp top padding lowers the dot toward the first
        // text line.
        Box(
            modifier = Modifier
                .padding(top = 6.dp, end = 6.dp)
                .size(3.dp)
                .clip(CircleShape)
                .background(color = colorResource(id = R.color.tundora))
        )

        // fillMaxWidth takes the width left after the dot, so wrapped lines stay indented past the
        // dot.
        Text(
            modifier = Modifier.fillMaxWidth(),
            style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                .copy(color = colorResource(id = R.color.tundora)),
            text = text
        )
    }
}
