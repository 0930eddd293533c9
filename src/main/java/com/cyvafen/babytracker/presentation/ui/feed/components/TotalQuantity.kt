/*
 * Renders a full-width row with a localized label on the left and a decimal total plus unit on the
 * right, separated by a weighted spacer. It matches the whole-number duration row except that the
 * value is a Float.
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
fun TotalQuantityPreview() {
    // The preview shows "10.0 ml", because a whole Float still prints a decimal part when
    // templated.
    TotalQuantity(R.string.duration_entry_label, "ml", 10f)
}

@Composable
fun TotalQuantity(label: Int, unit: String, totalDuration: Float) {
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
        // Absorbing the spare width keeps the label at the left and the value flush right,
        // whatever the lengths of the two texts.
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
