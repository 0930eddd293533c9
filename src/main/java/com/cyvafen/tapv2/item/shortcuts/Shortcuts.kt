/*
 * Draws a white card with a small shape and 4dp elevation, holding one row of tappable shortcuts.
 * Each shortcut passes a fixed UiAction to the caller through onUiAction and does not handle the
 * tap itself. The milestones entry appears only when showMilestones is true, while the reminders
 * and add-member entries are always shown.
 */
package com.cyvafen.tapv2.item.shortcuts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.tapv2.item.shortcuts.components.ShortcutComponent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The modifier parameter is applied only to the outer Card, and the inner Row starts its own
 * Modifier chain.
 */
@Composable
fun Shortcuts(
    modifier: Modifier = Modifier,
    showMilestones: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The row fills whatever space the card gives it, after 24dp of horizontal padding, and
        // CenterVertically centres the entries within that height.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every entry has weight 1f, so the row is split equally: three entries take a third
            // each, and with this branch skipped the other two take half each.
            if (showMilestones) {
                // Keyed on onUiAction, the click lambda keeps the same instance across
                // recompositions and is rebuilt only when the caller passes a new callback.
                val onMilestonesClick: () -> Unit = remember(onUiAction) { { onUiAction(UiAction.OnMilestonesClick) } }
                ShortcutComponent(
                    modifier = Modifier
                        .weight(1f)
                        .clickableOnce(onClick = onMilestonesClick),
                    icon = R.drawable.ic_shortcut_milestones,
                    name = stringResource(id = R.string.shortcut_milestones),
                    textColor = colorResource(id = color.newCyvafenBlue),
                )
            }

            val onRemindersClick: () -> Unit = remember(onUiAction) { { onUiAction(UiAction.OnDailyRemindersClick) } }
            ShortcutComponent(
                modifier = Modifier
                    .weight(1f)
                    .clickableOnce(onClick = onRemindersClick),
                icon = R.drawable.ic_shortcut_reminders,
                name = stringResource(id = R.string.shortcut_reminders),
                textColor = colorResource(id = color.newCyvafenBlue),
            )

            val onAddMemberClick: () -> Unit = remember(onUiAction) { { onUiAction(UiAction.OnAddFamilyMemberClick) } }
            ShortcutComponent(
                modifier = Modifier
                    .weight(1f)
                    .clickableOnce(onClick = onAddMemberClick),
                icon = R.drawable.ic_shortcut_family,
                name = stringResource(id = R.string.shortcut_add_member),
                textColor = colorResource(id = color.newCyvafenBlue),
            )
        }
    }
}
