/*
 * Draws one circular, tappable NPS score bubble whose fill and number colors cross-fade when it is
 * selected, plus a design-time preview. The caller supplies the color resource and decides through
 * canSelectAScore whether a tap may highlight the bubble.
 */
package com.cyvafen.nps.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Preview(showBackground = true)
@Composable
private fun ScoreComponentPreview() {
    ScoreComponent(
        modifier = Modifier.size(40.dp),
        score = 10,
        color = R.color.newCyvafenBlue,
        canSelectAScore = true,
        onClick = {}
    )
}

@Composable
fun ScoreComponent(
    modifier: Modifier = Modifier,
    score: Int,
    color: Int,
    canSelectAScore: Boolean,
    onClick: () -> Unit
) {
    // Selection is held only in this composition and no code here sets it back to false, so a
    // highlighted bubble stays highlighted.
    var hasClicked by remember { mutableStateOf(false) }
    // The fill and number colors swap over 500 ms: unselected is a white fill with a colored
    // number, and selected is a colored fill with a white number.
    val backgroundColor by animateColorAsState(
        targetValue = if (hasClicked) colorResource(color) else colorResource(R.color.cyvafenWhite),
        tween(500),
        label = "scoreBackgroundAnim"
    )
    val numberColor by animateColorAsState(
        targetValue = if (hasClicked) colorResource(R.color.cyvafenWhite) else colorResource(color),
        tween(500),
        label = "numberAnim"
    )

    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickableOnce {
                // When selection is not allowed, the tap still reaches onClick, but the bubble
                // keeps its unselected colors.
                if (canSelectAScore) hasClicked = true
                onClick()
            }
            .border(
                width = 1.dp,
                color = colorResource(color),
                shape = CircleShape
            )
            .background(backgroundColor, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = score.toString(),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600).copy(color = numberColor)
        )
    }
}
