/*
 * BabyPhaseCard decides whether the prenatal phase card appears and, if so, passes the phase, the
 * toy, the loading and expanded flags, and the action callback on to PrenatalPhase with fixed 16dp
 * and 8dp padding.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.babies.Phase
import com.cyvafen.model.babies.Toy
import com.cyvafen.tapv2.state.UiAction

@Composable
internal fun BabyPhaseCard(
    isLoading: Boolean,
    isPrenatal: Boolean,
    phase: Phase,
    toy: Toy?,
    isExpanded: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // If isPrenatal is false, nothing is composed at all.
    if (isPrenatal) {
        // If any one of title, description or dueDate is an empty string, the whole card is hidden
        // instead of being drawn partly filled.
        if (phase.title.isNotEmpty() && phase.description.isNotEmpty() && phase.dueDate.isNotEmpty()) {
            PrenatalPhase(
                babyPhase = phase,
                toy = toy,
                isLoading = isLoading,
                isExpanded = isExpanded,
                onUiAction = onUiAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}
