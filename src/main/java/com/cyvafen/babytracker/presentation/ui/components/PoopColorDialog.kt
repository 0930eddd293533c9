/*
 * Shows a static informational dialog about poop color with a title, a description and a single OK
 * button, all taken from string resources. Closing the dialog from outside and pressing OK both
 * call the caller's onDismiss. The dialog keeps no visibility state of its own, so the caller
 * decides when to stop showing it.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun PoopColorDialog(
    onDismiss: () -> Unit
) {
    // Back press or a tap outside triggers onDismissRequest. Unless the caller's onDismiss removes
    // this composable, the dialog stays on screen.
    Dialog(onDismissRequest = onDismiss) {
        // Dialog draws no surface behind its content, so this white background is the card's
        // backdrop. The padding is applied after it, so the padding area is white too.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.baby_tracker_poop_color_title_dialog),
                style = Typography.proximaNovaWithWeight(20)
                    .copy(color = Color(Colors.backHalo))
            )
            Text(
                text = stringResource(R.string.baby_tracker_poop_color_description_dialog),
                style = Typography.proximaNovaWithWeight(14)
                    .copy(color = Color(Colors.ishtar))
            )
            // fillMaxWidth gives the Row the whole card width, so Arrangement.End can push the
            // lone button to the right edge.
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // OK reuses onDismiss, so pressing it has the same effect as dismissing from
                // outside.
                TextButton(
                    onClick = onDismiss,
                    content = {
                        Text(
                            text = stringResource(R.string.baby_tracker_poop_color_ok),
                            style = Typography.proximaNovaWithWeight(14)
                                .copy(color = Color(Colors.blueRibbon))
                        )
                    }
                )
            }
        }
    }
}

/**
 * The preview passes a no-op onDismiss, so dismissing or pressing OK does nothing there.
 */
@Preview
@Composable
fun PoopColorDialogPreview() {
    PoopColorDialog(onDismiss = {})
}
