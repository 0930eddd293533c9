/*
 * Draws the marker for a timeline entry whose timer still runs: a 16 dp icon and a label, both in
 * the color the caller passes. The same marker can therefore match each tracker's own palette.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Marks a timeline entry whose timer still runs: the in-progress icon and label in the tracker's
 * color.
 */
@Composable
fun EntryInProgress(
    modifier: Modifier = Modifier,
    color: Color,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the label beside it carries the meaning.
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.ic_in_progress),
            contentDescription = null,
            tint = color,
        )
        // The label comes from the babytracker module's string resources, so it follows the device
        // locale like any other string.
        Text(
            text = stringResource(id = R.string.in_progress_label),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600).copy(color = color),
        )
    }
}
