/*
 * Shows reminders grouped by category, reading UiState from a Hilt-provided ReminderHomeViewModel
 * and sending user actions back through its dispatchUiAction. ReminderTrackerScreen keeps local
 * state for the add/edit reminder modal and reacts to one-shot Effect values from the view model
 * by opening, filling or closing that modal, or by calling the back handler.
 * ReminderTrackerContent holds no state of its own: it draws the toolbar, the add button and
 * either a loading indicator or the category list, so the preview can render it from fake data. A
 * screen view event is logged after a short pause once the screen enters composition.
 */
package com.cyvafen.reminders.reminderv2.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.reminder.Reminder
import com.cyvafen.reminders.reminderv2.addreminder.AddReminderScreen
import com.cyvafen.reminders.reminderv2.addreminder.components.AddReminderButton
import com.cyvafen.reminders.reminderv2.effect.Effect
import com.cyvafen.reminders.reminderv2.effect.ReminderCategoryState
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.reminders.reminderv2.effect.UiState
import com.cyvafen.reminders.reminderv2.fakeReminderHomeData
import com.cyvafen.reminders.reminderv2.home.components.DisplayReminders
import com.cyvafen.reminders.reminderv2.home.components.LoadingIndicator
import com.cyvafen.reminders.reminderv2.home.components.ReminderToolbar
import com.cyvafen.utilitiesandroid.Espresso
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

@Preview(showBackground = true)
@Composable
private fun ReminderPreview() {
    // The preview map is keyed by categoryId and covers five categories; GROWTH is not included.
    val reminders = mapOf(
        Pair(
            RemindersCategory.PLAY.categoryId,
            previewCategoryState(RemindersCategory.PLAY.categoryId)
        ),
        Pair(
            RemindersCategory.SLEEP.categoryId,
            previewCategoryState(RemindersCategory.SLEEP.categoryId)
        ),
        Pair(
            RemindersCategory.FEED.categoryId,
            previewCategoryState(RemindersCategory.FEED.categoryId)
        ),
        Pair(
            RemindersCategory.PUMP.categoryId,
            previewCategoryState(RemindersCategory.PUMP.categoryId)
        ),
        Pair(
            RemindersCategory.DIAPERS.categoryId,
            previewCategoryState(RemindersCategory.DIAPERS.categoryId)
        )
    )
    val state = UiState(
        categories = reminders
    )
    ReminderTrackerContent(
        state,
        onCategoryExpanded = { },
        onUiAction = { })
}

/**
 * Takes the first fake response whose reminderCategoryId matches. With no match it falls back to
 * an empty list, collapsed, entityId 0 and priority 0. The first positional argument is always
 * false here.
 */
private fun previewCategoryState(categoryId: Int): ReminderCategoryState {
    val category = fakeReminderHomeData.exampleReminderResponse.find {
        it.reminderCategoryId == categoryId
    }
    return ReminderCategoryState(
        false,
        reminders = category?.reminders ?: emptyList(),
        isExpanded = category?.isExpanded ?: false,
        entityId = category?.entityId ?: 0,
        reminderCategoryId = categoryId,
        reminderCategoryPriority = category?.reminderCategoryPriority ?: 0
    )
}

@Composable
fun ReminderTrackerScreen(
    source: Source,
    viewModel: ReminderHomeViewModel = hiltViewModel(),
    onBackPress: () -> Unit = {}
) {
    val analyticsEventLogger = LocalEventLogger.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Undefined is the value before any effect arrives, so the first run of the effect block below
    // takes the empty else branch.
    val effect by viewModel.effect.collectAsState(Effect.Undefined)
    // Plain remember keeps these three values only while this composable stays in composition;
    // they are not saved state.
    var currentReminder by remember {
        mutableStateOf<Reminder?>(null)
    }
    var showAddReminderModal by remember {
        mutableStateOf(false)
    }
    var reminderCategoryId by remember {
        // ShowAddReminderModal does not change this value, so after a dismiss a new reminder opens
        // with the INIT id, and only ShowEditReminder sets a real category.
        mutableIntStateOf(RemindersCategory.INIT.categoryId)
    }

    ReminderTrackerContent(
        state,
        onCategoryExpanded = { viewModel.onFetchReminderByCategory(it) },
        onUiAction = viewModel::dispatchUiAction)

    // The modal is composed over the content only while this flag is true; setting it false
    // removes it from composition.
    if (showAddReminderModal) {
        AddReminderScreen(
            source = source,
            categoryId = reminderCategoryId,
            reminder = currentReminder,
            onUiAction = viewModel::dispatchUiAction
        )
    }

    // Keyed on the effect value, so the block restarts only when a different effect arrives; one
    // equal to the previous value does not trigger it again.
    LaunchedEffect(key1 = effect) {

        when (effect) {
            is Effect.ShowAddReminderModal -> {
                // Clearing the reminder makes the modal open empty instead of showing one left
                // over from an earlier edit.
                currentReminder = null
                showAddReminderModal = true
            }

            is Effect.DismissAddReminderModal -> {
                currentReminder = null
                showAddReminderModal = false
                // Resetting the category keeps a later add from reusing the category of the last
                // edited reminder.
                reminderCategoryId = RemindersCategory.INIT.categoryId
            }

            is Effect.ShowEditReminder -> {
                // effect is a delegated property, so Kotlin cannot smart cast it and an explicit
                // cast is needed.
                val editReminderEffect = effect as Effect.ShowEditReminder
                currentReminder = editReminderEffect.reminder
                showAddReminderModal = true
                reminderCategoryId = editReminderEffect.categoryId
            }

            is Effect.OnBackPressed -> {
                onBackPress()
            }

            else -> {

            }
        }
    }

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Short pause before logging the screen view
        Espresso.delay(250L)
        logReminderView(analyticsEventLogger, source)
    }
}

@Composable
private fun ReminderTrackerContent(
    state: UiState,
    onCategoryExpanded: (Int) -> Unit,
    onUiAction: (UiAction) -> Unit
) {
    Scaffold(
        topBar = {
            ReminderToolbar(
                onUiAction
            )
        },
        floatingActionButton = {
            AddReminderButton(onUiAction)
        }
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.cyvafenWhite))
                .padding(scaffoldPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While loading, the indicator replaces the whole list rather than sitting over it.
            if (state.isLoading) {
                LoadingIndicator()
            } else {
                DisplayReminders(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    categories = state.categories,
                    onCategoryExpanded = {
                        onCategoryExpanded.invoke(it)
                    },
                    onUiAction = onUiAction
                )
            }
        }
    }
}

/**
 * Maps a category id back to its enum. Any id not matched above, including PLAY's own id, falls
 * through to PLAY, so an unknown id such as -1 also yields PLAY.
 */
fun getResourceData(categoryId: Int): RemindersCategory {
    return when (categoryId) {
        RemindersCategory.FEED.categoryId -> RemindersCategory.FEED
        RemindersCategory.SLEEP.categoryId -> RemindersCategory.SLEEP
        RemindersCategory.DIAPERS.categoryId -> RemindersCategory.DIAPERS
        RemindersCategory.GROWTH.categoryId -> RemindersCategory.GROWTH
        RemindersCategory.PUMP.categoryId -> RemindersCategory.PUMP
        else -> RemindersCategory.PLAY
    }
}

/**
 * When no logger is provided through LocalEventLogger the call does nothing; otherwise the view
 * goes to both Mixpanel and Firebase with the source value as its only parameter.
 */
private fun logReminderView(analyticsEventLogger: IEventLogger?, source: Source) {
    analyticsEventLogger?.logView(
        AnalyticEvent.S_MENU_SET_REMINDERS,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(EventParam.SOURCE to source.value)
    )
}
