/*
 * Lays out one timeline entry: the header slot on top, then, 8dp below it, a row with the body
 * slot at the start and the tags slot pushed toward the far end with 12dp spacing.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TimelineEntryComponent(modifier: Modifier, header: @Composable () -> Unit, body: @Composable () -> Unit, tags: @Composable () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        header()

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            body()
            // This weighted spacer takes whatever width body and tags leave over, so tags lands at
            // the row's end edge instead of right next to body.
            Spacer(modifier = Modifier.weight(1f))
            tags()
        }
    }
}
