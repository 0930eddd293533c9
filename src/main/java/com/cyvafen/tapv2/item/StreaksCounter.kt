/*
 * Renders a pill-shaped white card with a fire icon next to the current streak count, or a spinner
 * while a load is in progress. The composable only reads TapState: tapping the card hands the
 * cached streak back to the caller through onUiAction as UiAction.OnStrikeClick, and any change
 * must come back as a new TapState passed in by the caller.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.tapv2.state.TapState
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Shows the card with a default TapState and a handler that ignores every action, so only the
 * layout is previewed.
 */
@Preview
@Composable
private fun StreaksCounterPreview(){
    StreaksCounter(modifier = Modifier, tapState = TapState(), onUiAction = {})
}

@Composable
fun StreaksCounter(modifier: Modifier, tapState: TapState, onUiAction: (UiAction) -> Unit) {
    Card(
        modifier = modifier.clickableOnce {
            // When no streak is cached the tap sends no action at all, so the caller never
            // receives an OnStrikeClick with a null streak.
            tapState.streak?.let { onUiAction(UiAction.OnStrikeClick(it)) }
        },
        shape = RoundedCornerShape(50.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 8.dp
        )
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Tint Color.Unspecified keeps the drawable's own colours, and the null
            // contentDescription leaves the icon out of accessibility output, so the number is
            // what is read aloud.
            Icon(
                modifier = Modifier
                    .wrapContentHeight()
                    .size(22.dp),
                painter = painterResource(id = R.drawable.icon_fire),
                tint = Color.Unspecified,
                contentDescription = null
            )

            // The loading flag wins over any cached streak, so an old count is hidden until
            // loading ends; the 20dp spinner takes the number's place in the row.
            if (tapState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp),
                    color = colorResource(id = R.color.newCyvafenBlue)
                )
            } else {
                // No streak cached yet counts as 0, as the streaks widget shows it.
                Text(
                    text = (tapState.streak?.streak?.currentStreak ?: 0).toString(),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(
                        size = 16,
                        fontWeight = FontWeight.W700
                    ),
                )
            }
        }
    }
}
