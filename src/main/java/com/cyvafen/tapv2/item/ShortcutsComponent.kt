/*
 * Renders a row of two equal-width outlined tile buttons that forward fixed UiAction values to the
 * caller's handler. The composable keeps no state of its own. Each click calls onUiAction once,
 * with UiAction.OnFavoritesClick or UiAction.OnDailyRemindersClick, and the caller decides what
 * follows.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R

@Composable
fun ShortcutsComponent(
    onUiAction: (UiAction) -> Unit,
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons use weight(1f), so they split the space left after the spacer equally; for
        // example, a 328dp-wide content area gives each button 156dp.
        OutlinedButton(
            onClick = { onUiAction(UiAction.OnFavoritesClick) },
            modifier = Modifier.weight(1f),
            shape = ShapeDefaults.ExtraSmall,
            border = BorderStroke(1.dp, colorResource(R.color.cyvafenMainShade5)),
            contentPadding = PaddingValues(),
        ) {
            // Empty contentPadding removes the button's default inset so this white Box covers the
            // whole button face. heightIn makes each tile at least 80dp tall but lets it grow for
            // larger text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp)
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) { Text(text = "Favorites") }
        }
        // Keeps a 16dp gap between the tiles, equal to the row's side padding.
        Spacer(Modifier.width(16.dp))
        // Styled exactly like the Favorites button, and only the action and label differ, so
        // change both buttons together to keep them matching.
        OutlinedButton(
            onClick = { onUiAction(UiAction.OnDailyRemindersClick) },
            modifier = Modifier.weight(1f),
            shape = ShapeDefaults.ExtraSmall,
            border = BorderStroke(1.dp, colorResource(R.color.cyvafenMainShade5)),
            contentPadding = PaddingValues(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp)
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) { Text(text = "Daily Reminders") }
        }
    }
}
