/*
 * Shows a static empty state for pumping: a fixed-size illustration above a bold title and a
 * regular-weight description, all centred horizontally. It takes only a modifier for the outer
 * column, with no data or callbacks, so the caller decides when to show it.
 */
package com.cyvafen.babytracker.presentation.ui.pump.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
private fun PumpEmptyStatePreview() {
    PumpEmptyState(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    )
}

@Composable
fun PumpEmptyState(
    modifier: Modifier = Modifier
){
    // Children are spaced 16dp apart, and the title's extra 16dp top padding makes the gap between
    // the image and the title 32dp, twice the gap below the title.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and the two texts below carry the meaning.
        Image(
            painter = painterResource(id = R.drawable.pump_empty_state),
            contentDescription = null,
            modifier = Modifier.size(165.dp)
        )

        Text(
            text = stringResource(R.string.baby_tracker_pumping_sessions),
            modifier = Modifier.padding(top = 16.dp),
            style = Typography.proximaNovaWithWeight(size = 20, fontWeight = FontWeight.W700)
                .copy(
                    color = colorResource(color.tundora),
                    textAlign = TextAlign.Center
                )
        )

        // Both texts also set TextAlign.Center, because horizontalAlignment only centres each
        // text's box and not the wrapped lines inside it.
        Text(
            text = stringResource(R.string.baby_tracker_monitor_pumping),
            style= Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W400)
                .copy(
                    color = colorResource(color.tundora),
                    textAlign = TextAlign.Center
                )
        )
    }
}
