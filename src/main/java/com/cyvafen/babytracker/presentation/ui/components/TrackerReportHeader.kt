/*
 * Draws the top bar of the report screen: a row holding a back button, the title and a share
 * button. Both taps go straight to the caller's callbacks, so navigation and sharing are handled
 * wherever the header is used. The utilities module's R is imported under another name because
 * this file needs both modules' R classes.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Top bar of the tracker's report: back, the report's title, and share (which sends the PDF).
 */
@Composable
fun TrackerReportHeader(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
        }
        // weight(1f) gives the title all the width left between the two buttons. The share button
        // therefore stays pinned to the right edge whatever the title's length.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.baby_tracker_full_report),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                color = colorResource(id = UtilitiesR.color.charleston_green),
            ),
        )
        // The share tap only calls onShareClick; this header builds nothing itself.
        IconButton(onClick = onShareClick) {
            Icon(Icons.Filled.Share, null)
        }
    }
}
