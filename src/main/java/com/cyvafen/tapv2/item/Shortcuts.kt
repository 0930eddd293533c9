/*
 * Shows a white, raised card holding a row of shortcut entries. Each entry reports a tap by
 * passing one UiAction to the caller's onUiAction callback, and the caller decides what happens
 * next. The past-plans entry appears only when isPrenatal is false, so the row holds three entries
 * or two.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.tapv2.item.shortcuts.components.ShortcutComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The passed modifier styles only the outer card; the inner row builds its own modifier from
 * scratch.
 */
@Composable
fun Shortcuts(
    modifier: Modifier = Modifier,
    isPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit,
) = Card(
    modifier = modifier,
    shape = ShapeDefaults.Small,
    colors = CardDefaults.cardColors(
        containerColor = Color.White,
    ),
    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
) {
    // SpaceBetween inside the 48dp side padding places the first and last entries at the padded
    // edges and splits the leftover space evenly between them.
    Row(
        modifier = Modifier
            .padding(horizontal = 48.dp, vertical = 8.dp)
            .fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With isPrenatal true this entry is skipped, leaving reminders and favorites pushed to
        // opposite edges.
        if (!isPrenatal) {
            ShortcutComponent(
                modifier = Modifier.clickableOnce {
                    onUiAction(UiAction.OnOpenPastPlans)
                },
                icon = R.drawable.ic_shortcut_past_plans,
                name = stringResource(R.string.shortcut_past_plans),
                textColor = colorResource(id = R.color.burnt_siennea)
            )
        }
        // The reminders and favorites entries are shown in both modes, so the row never has fewer
        // than two entries.
        ShortcutComponent(
            modifier = Modifier.clickableOnce {
                onUiAction(UiAction.OnDailyRemindersClick)
            },
            icon = R.drawable.ic_shortcut_reminder,
            name = stringResource(R.string.shortcut_reminders),
            textColor = colorResource(id = R.color.newCyvafenBlue)
        )
        ShortcutComponent(
            modifier = Modifier.clickableOnce {
                onUiAction(UiAction.OnFavoritesClick)
            },
            icon = R.drawable.ic_shortcut_favorite,
            name = stringResource(R.string.shortcut_favorites),
            textColor = colorResource(id = R.color.cerise_red)
        )
    }
}
