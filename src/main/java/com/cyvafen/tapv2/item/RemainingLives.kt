/*
 * Draws a circular button in a fixed brand blue that shows a count as bold white centered text and
 * calls back when tapped. The caller supplies the size through the modifier, as the preview does
 * with 40 dp, and owns the click handling.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
@Preview(showBackground = true)
private fun RemainingLivesPreview() {
    RemainingLives(
        modifier = Modifier.size(40.dp),
        amount = 10,
        onClick = { }
    )
}

@Composable
fun RemainingLives(
    modifier: Modifier = Modifier,
    amount: Int,
    onClick: () -> Unit
) {
    // The clip comes before the background and the click modifier, so both draw inside the circle.
    // No size is set here, so without a sized modifier the box just wraps the text.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(colorResource(R.color.newCyvafenBlue), CircleShape)
            .clickableOnce(onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        // The count is shown exactly as Int.toString gives it, so 10 shows as "10" and -3 as "-3",
        // with no cap or formatting.
        Text(
            text = amount.toString(),
            style = Typography.proximaNovaWithWeight(20, FontWeight.W700).copy(color = Color.White)
        )
    }
}
