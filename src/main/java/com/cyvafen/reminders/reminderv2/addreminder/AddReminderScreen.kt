/*
 * Shows a modal bottom sheet for adding a reminder or viewing an existing one, and passes every
 * user action back through the caller's onUiAction callback. AddReminderScreen forwards its
 * arguments unchanged to the private AddReminderContent, which the preview also drives with fake
 * data. Each time the sheet becomes visible it logs one screen-view event to Mixpanel and
 * Firebase, using the logger from composition locals. The sheet holds a header and a weekday
 * section, padded to stay above the navigation bar.
 */
package com.cyvafen.reminders.reminderv2.addreminder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.reminder.Reminder
import com.cyvafen.reminders.reminderv2.addreminder.components.AddReminderHeader
import com.cyvafen.reminders.reminderv2.addreminder.components.WeekDaySection
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.reminders.reminderv2.fakeReminderHomeData
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

@Preview(showBackground = true)
@Composable
private fun AddReminderPreview() {
    AddReminderContent(
        source = Source.TAP,
        categoryId = 1,
        reminder = fakeReminderHomeData.reminderItem
    ) {}
}

@Composable
fun AddReminderScreen(
    source: Source,
    categoryId: Int,
    reminder: Reminder? = null,
    onUiAction: (UiAction) -> Unit
) {
    AddReminderContent(
        source,
        categoryId,
        reminder,
        onUiAction
    )
}


@Composable
private fun AddReminderContent(
    source: Source,
    categoryId: Int,
    reminder: Reminder?,
    onUiAction: (UiAction) -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val eventLogger = LocalEventLogger.current

    // Swiping the sheet away or tapping the scrim sends OnCollapse, and the caller decides whether
    // to remove the sheet.
    ModalBottomSheet(
        onDismissRequest = {
            onUiAction(UiAction.OnCollapse)
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = .5f)
    ) {
        // Keyed on isVisible, so the effect restarts whenever visibility flips. It logs only on
        // the change to visible, which means hiding the sheet logs nothing.
        LaunchedEffect(sheetState.isVisible) {
            if (sheetState.isVisible) {
                // The let block returns Unit, which is non-null, so the run branch runs only when
                // reminder is null. A given reminder logs the detail view, and a null one logs the
                // add view.
                reminder?.let {
                    logReminderDetailView(eventLogger)
                } ?: run {
                    logAddReminderView(eventLogger)
                }
            }
        }

        // This inset keeps its navigation-bar height even while the bar is hidden, so the content
        // never slides under it.
        Column(
            modifier = Modifier.padding(
                bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues()
                    .calculateBottomPadding()
            )
        ) {
            AddReminderHeader(onUiAction)
            WeekDaySection(source, reminder, categoryId, onUiAction)
        }
    }
}

/**
 * With a null logger, nothing is logged.
 */
private fun logAddReminderView(logger: IEventLogger?) {
    logger?.logView(
        event = AnalyticEvent.S_ADD_REMINDER,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
    )
}

private fun logReminderDetailView(logger: IEventLogger?) {
    logger?.logView(
        event = AnalyticEvent.S_REMINDER_DETAIL,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
    )
}
