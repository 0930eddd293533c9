/*
 * Shows a duration as a large bold figure with a small localized label centered beneath it, inside
 * a horizontally padded column. The figure's text comes from formatTime, which receives the raw
 * Long unchanged.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun TotalDuration(totalDuration: Long) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each Text centers itself with align, which overrides the column's Start alignment, so
        // both lines share one center axis.
        Text(
            text = formatTime(totalDuration),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = Typography.proximaNovaWithWeight(36, FontWeight.Bold)
        )
        Text(
            text = stringResource(R.string.total_duration_label),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 4.dp),
            style = Typography.proximaNovaWithWeight(12, FontWeight.Normal),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TotalDurationPreview() {
    // Renders a fixed sample value so the layout can be checked in the IDE preview.
    TotalDuration(totalDuration = 1000L)
}
