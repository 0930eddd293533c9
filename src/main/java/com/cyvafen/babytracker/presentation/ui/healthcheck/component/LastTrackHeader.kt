/*
 * Draws a white, shadowed header bar that shows a title formatted from the baby's name and a
 * reminders button. The name comes from `UiState.babyName` and is inserted into a string resource.
 * Taps on the button go to the caller's `onRemindersClick` without any local state. The caller's
 * modifier sizes the bar, and the preview passes full width and a 70 dp height.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.UiState
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Reads only `babyName` from `uiState`, so other state changes do not alter what is shown.
 */
@Composable
fun LastTrackHeader(
    modifier: Modifier = Modifier,
    uiState: UiState,
    onRemindersClick: () -> Unit,
) {
    // Copies the small default shape with the top corners set to zero, so only the bottom corners
    // are rounded and the bar sits flush against whatever is above it.
    Surface(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall.copy(
            topStart = CornerSize(0.dp),
            topEnd = CornerSize(0.dp)
        ),
        color = Color.White,
        tonalElevation = 0.dp,
        shadowElevation = 8.dp,
    ) {
        // The row is given full width so the weighted text can stretch and push the button to the
        // end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` takes all width the 32 dp button leaves, so a long name is limited to
            // that space.
            Text(
                text = stringResource(
                    R.string.baby_tracker_tracker_home_header,
                    uiState.babyName
                ),
                modifier = Modifier.weight(1f),
                color = colorResource(color.tundora),
                style = Typography.proximaNovaWithWeight(
                    16,
                    FontWeight.Bold
                )
            )

            IconButton(
                modifier = Modifier
                    .size(32.dp),
                onClick = onRemindersClick
            ) {
                // `Color.Unspecified` draws the drawable in its own colors instead of tinting it
                // with the content color.
                Icon(
                    painter = painterResource(R.drawable.add_reminder),
                    contentDescription = "Settings",
                    tint = Color.Unspecified
                )
            }
        }
    }
}

@Preview
@Composable
private fun LastTrackerHeaderPreview() {
    // Supplies a fixed size because the composable sets no height of its own.
    LastTrackHeader(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        uiState = UiState(babyName = "Sam"),
        onRemindersClick = {},
    )
}
