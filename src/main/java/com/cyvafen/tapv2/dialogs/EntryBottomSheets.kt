/*
 * Shows one add-entry form, picked by the id of the selected tracking option: sleep, feed or
 * diaper. Each form gets a close callback that sends OnShowAddBabyEntryBottomSheet with show set
 * to false through onUiAction. Its save callback first launches a snackbar with the added-entry
 * text in the given scope, then sends that same close action. Whether a timer is running comes
 * from TapState, while each timed form keeps its own remembered manual-mode flag.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import com.cyvafen.babytracker.presentation.ui.diapers.entry.DiaperManualSheet
import com.cyvafen.babytracker.presentation.ui.feed.FeedEntrySheet
import com.cyvafen.babytracker.presentation.ui.sleep.entry.SleepEntryBaseScreen
import com.cyvafen.tapv2.state.TapState
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EntryBottomSheets(
    tapState: TapState,
    scope: CoroutineScope,
    snackBarHostState: SnackbarHostState,
    onUiAction: (UiAction) -> Unit
) {

    // Read once at this level because stringResource is composable and cannot be called inside the
    // non-composable callbacks below.
    val entryTitle = stringResource(id = R.string.added_entry)

    // Any id other than the three matched below composes nothing, so no sheet appears.
    when (tapState.entrySelected.id) {
        BabyTrackOption.Sleep.typeId -> {

            val isTimerSleepActive = tapState.isSleepTimerRunning
            // The flag starts false and survives recomposition only while this branch stays
            // composed. The sheet gets the MutableState itself, so it can both read and change it.
            val isTimerPaused = remember { mutableStateOf(false) }

            SleepEntryBaseScreen(
                isManualMode = isTimerPaused,
                isTimerRunning = isTimerSleepActive,
                scope = scope,
                onDataChanged = {
                    scope.launch {
                        // showSnackbar suspends until the message is dismissed, so it runs in its
                        // own coroutine. The close action below is therefore sent at once, without
                        // waiting for the snackbar.
                        snackBarHostState.showSnackbar(message = entryTitle)
                    }
                    onUiAction.invoke(
                        UiAction.OnShowAddBabyEntryBottomSheet(
                            show = false,
                        )
                    )
                },
                onCloseClick = {
                    onUiAction.invoke(
                        UiAction.OnShowAddBabyEntryBottomSheet(
                            show = false,
                        )
                    )
                },
                onTimerChange = {

                }
            )
        }

        BabyTrackOption.Feed.typeId -> {
            val isTimerPaused = remember { mutableStateOf(false) }
            val isTimerActive = tapState.isBreastFeedTimerRunning
            // A null breastfeed value counts as false. For example, true selects BREASTFEED, while
            // false or null selects BOTTLE_FEED.
            val feedType = if (tapState.entrySelected.breastfeed == true) {
                FeedType.BREASTFEED
            } else {
                FeedType.BOTTLE_FEED
            }

            FeedEntrySheet(
                isTimerRunning = isTimerActive,
                onCloseClick = {
                    onUiAction.invoke(
                        UiAction.OnShowAddBabyEntryBottomSheet(
                            show = false,
                        )
                    )
                },
                isManualMode = isTimerPaused,
                onDataChanged = {
                    scope.launch {
                        snackBarHostState.showSnackbar(message = entryTitle)
                    }
                    onUiAction.invoke(
                        UiAction.OnShowAddBabyEntryBottomSheet(
                            show = false,
                        )
                    )
                },
                onTimerChange = {

                },
                selectedFeedTab = feedType,
                isMetricSystem = true
            )
        }


        // The diaper form has no timer or manual-mode state. Its onClose and onSuccess callbacks
        // match the close and save callbacks of the other two forms.
        BabyTrackOption.Diaper.typeId -> {
            DiaperManualSheet(
                onClose = {
                    onUiAction.invoke(
                        UiAction.OnShowAddBabyEntryBottomSheet(
                            show = false,
                        )
                    )
                },
                onSuccess = {
                    scope.launch {
                        // This is the same pattern as the other forms: the snackbar is launched,
                        // then the sheet is hidden straight away.
                        snackBarHostState.showSnackbar(message = entryTitle)
                    }
                    onUiAction.invoke(
                        UiAction.OnShowAddBabyEntryBottomSheet(
                            show = false,
                        )
                    )

                }
            )
        }

    }

}
