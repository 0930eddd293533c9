/*
 * Draws a row of score circles and reports one chosen score to the caller. The choice is held
 * here, so the caller gets a single callback however many times the circles are tapped.
 */
package com.cyvafen.nps.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One circle per (score, colour) pair. The first score chosen is sent; after it no other score can
 * be chosen.
 */
@Composable
fun RatingComponent(
    modifier: Modifier = Modifier,
    ratingColors: List<Pair<Int, Int>>,
    onScoreClick: (Int) -> Unit
) {
    // Null until the first tap; it is reset only when the component leaves composition.
    var selectedScore by remember { mutableStateOf<Int?>(null) }
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        // The list order is the order of the circles, spread across the row by SpaceBetween.
        ratingColors.forEach { (score, color) ->
            ScoreComponent(
                modifier = Modifier.size(28.dp),
                score = score,
                color = color,
                canSelectAScore = selectedScore == null,
                onClick = {
                    if (selectedScore == null) {
                        // The score is recorded before the callback runs, so a tap on 7 followed
                        // by a tap on 9 sends only 7.
                        selectedScore = score
                        onScoreClick(score)
                    }
                }
            )
        }
    }
}
