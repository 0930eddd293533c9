/*
 * Shows a short bold label with an info icon button next to it. Only the icon reacts to taps, and
 * it forwards them to onClick. The caller's modifier decides the row's size and padding; the
 * preview fills the width.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun InfographicInfo(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onClick: () -> Unit
) {
    // With CenterHorizontally, the label and icon stay 8dp apart and sit centred as a pair when
    // the row is wider than they are.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text has no weight, so it takes its own width. Center alignment only shows when the
        // label wraps onto several lines.
        Text(
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                color = colorResource(id = UtilitiesR.color.tundora),
                textAlign = TextAlign.Center
            ),
            text = stringResource(id = textRes)
        )
        // The icon is tinted light gray and has no description, so screen readers announce only a
        // button.
        IconButton(
            onClick = onClick,
            content = {
                Icon(
                    imageVector = Icons.Default.Info,
                    tint = colorResource(id = UtilitiesR.color.gray_lighter),
                    contentDescription = null
                )
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun InfographicInfoPreview() {
    // The preview reuses a header string id just to fill the label.
    InfographicInfo(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        textRes = R.string.baby_tracker_feed_patterns,
        onClick = {}
    )
}
