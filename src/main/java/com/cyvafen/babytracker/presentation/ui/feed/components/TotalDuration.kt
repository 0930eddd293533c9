/*
 * Renders one full-width row with a localized label on the left and a whole-number total with its
 * unit on the right, both vertically centred. A weighted spacer between them takes up the free
 * width, and both texts share the same padding and color, differing only in size and weight.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun TotalDurationPreview() {
    // Shows the row with the sample value, so "10 min" appears opposite the label.
    TotalDuration(R.string.duration_entry_label, "min", 10)
}

@Composable
fun TotalDuration(label: Int, unit: String, totalDuration: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = label),
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 8.dp,
            ),
            style = Typography
                .proximaNovaWithWeight(14, FontWeight.SemiBold)
                .copy(color = colorResource(id = color.tundora))
        )
        // Taking all leftover width, this spacer pushes the value text flush against the row's
        // right edge, whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = "$totalDuration $unit",
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 8.dp,
            ),
            style = Typography
                .proximaNovaWithWeight(16, FontWeight.Bold)
                .copy(color = colorResource(id = color.tundora))
        )
    }
}
