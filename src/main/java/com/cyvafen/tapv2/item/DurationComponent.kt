/*
 * Shows a duration as a clock icon followed by bold white text in one row. The caller's modifier
 * goes onto the Row, so any background, shape or padding must come from outside, as the preview
 * shows.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Both sizes are plain Ints. iconSize becomes dp, and fontSize is passed unchanged to the
 * typography helper.
 */
@Composable
fun DurationComponent(
    modifier: Modifier = Modifier,
    duration: String,
    fontSize: Int = 12,
    iconSize: Int = 15
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // text. The 4.dp end padding is the only gap between icon and text.
        Image(
            painter = painterResource(id = R.drawable.ic_time),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(iconSize.dp)
        )
        Text(
            text = duration,
            color = Color.White,
            style = Typography.proximaNovaWithWeight(
                size = fontSize,
                fontWeight = FontWeight.W700
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DurationComponentPreview() {
    // The preview supplies that backdrop as a small rounded, half-transparent black chip.
    DurationComponent(
        modifier = Modifier
            .clip(ShapeDefaults.ExtraSmall)
            .background(Color.Black.copy(0.5f))
            .padding(horizontal = 8.dp, vertical = 6.dp),
        duration = "10 min"
    )
}
