/*
 * Shows one diaper entry in a modal bottom sheet with edit and delete actions. The main composable
 * takes its view model from Hilt and opens the sheet when it first composes. It then collects the
 * view model's effects, passing edit requests to the caller and turning delete requests into a
 * confirmation dialog. A confirmed delete goes through the view model, then hides the sheet and
 * reports success and close once the hide completes. The smaller composables each lay out one part
 * of the same entry: header, date and rash, consistency and colour, notes, and the action buttons.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.DeleteHealthCheckDialog
import com.cyvafen.babytracker.presentation.ui.components.DetailActions
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.components.TextBlock
import com.cyvafen.babytracker.presentation.ui.diapers.detail.DiaperDetailEffect
import com.cyvafen.babytracker.presentation.ui.diapers.detail.UiActionDiaperDetail
import com.cyvafen.babytracker.presentation.ui.diapers.detail.viewmodel.DiaperEntryDetailBottomSheetViewModel
import com.cyvafen.babytracker.utils.enums.Consistency
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.babytracker.utils.enums.PoopColor
import com.cyvafen.babytracker.utils.enums.getColor
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Bottom sheet that displays the details of a diaper entry.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun DiaperEntryDetailBottomSheet(
    diaperTimelineEntry: DiaperTimelineEntry,
    onClose: () -> Unit,
    onEdit: (DiaperTimelineEntry) -> Unit,
    onSuccess: () -> Unit
) {
    val viewModel = hiltViewModel<DiaperEntryDetailBottomSheetViewModel>()
    // Skipping the partially expanded state means the sheet moves only between hidden and fully
    // expanded, so one hide() call always closes it completely.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The sheet state starts hidden, so it has to be shown explicitly. Keying on Unit runs this
    // once per entry into composition, so recompositions do not re-open it.
    LaunchedEffect(Unit) {
        sheetState.show()
    }

    // Every emitted effect is handled, including one equal to the previous emission.
    LaunchedEffect(Unit) {
        // The collection starts once and stays active for as long as this composable is in
        // composition.
        viewModel.effect.collect { effect ->
            when (effect) {
                // Nothing happens here because closing is driven directly by the close callbacks
                // further down, which hide the sheet themselves.
                DiaperDetailEffect.OnClose -> Unit
                is DiaperDetailEffect.OnEdit -> onEdit(diaperTimelineEntry)
                is DiaperDetailEffect.OnDelete -> viewModel.showDeleteDialog(true)
                else -> Unit
            }
        }
    }

    // The dialog is shown only while the view model's flag is set. The flag is raised by the
    // OnDelete effect and cleared on dismiss or after the delete callback runs.
    if (uiState.showDeleteDialog) {
        DeleteHealthCheckDialog(
            onDismiss = {
                viewModel.showDeleteDialog(false)
            },
            onDelete = {
                viewModel.deleteEntry(diaperTimelineEntry.id) {
                    // This runs only when the view model invokes the callback passed to
                    // deleteEntry. It closes the dialog first, then animates the sheet away.
                    viewModel.showDeleteDialog(false)
                    scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // invokeOnCompletion fires whether the hide finished or was cancelled. The
                        // visibility check makes sure the caller is told only when the sheet
                        // really ended hidden.
                        if (!sheetState.isVisible) {
                            onSuccess()
                            onClose()
                        }
                    }
                }
            }
        )
    }

    // The bottom padding equals the navigation bar height even while the bar is hidden, so the
    // content keeps the same space in both cases.
    GenericBottomSheet(
        modifier = Modifier.padding(
            bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues()
                .calculateBottomPadding()
        ),
        sheetState = sheetState,
        onCloseClick = {
            scope.launch {
                // The hide animation runs in the remembered scope. onClose waits for it to finish,
                // but the OnClose action below is dispatched at once, without waiting.
                sheetState.hide()
            }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onClose()
                }
            }
            viewModel.dispatchUiAction(UiActionDiaperDetail.OnClose)
        },
        content = {
            BottomSheetHeader(
                stringResource(R.string.baby_track_sheet_title),
                Color(BabyTrackOption.Diaper.color),
                {
                    // The header's close icon repeats the close button's sequence: hide, call
                    // onClose only if hidden, and notify the view model immediately.
                    scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onClose()
                        }
                    }
                    viewModel.dispatchUiAction(UiActionDiaperDetail.OnClose)
                },
                scope,
                sheetState
            )
            DiaperEntryDetailHeader(viewModel = viewModel, diaperTimelineEntry)
            DateTimeContent(diaperTimelineEntry)

            if (diaperTimelineEntry.consistency.isNotNull()) {
                // This null check is what lets ConsistencyAndColor force-unwrap consistency
                // without failing.
                ConsistencyAndColor(diaperTimelineEntry)
            }

            if (diaperTimelineEntry.notes != "") {
                // The notes row is left out only when notes is exactly the empty string.
                DiaperEntryDetailNotes(diaperTimelineEntry)
            }

            ButtonsContent(viewModel = viewModel, diaperTimelineEntry)
        }
    )
}

/**
 * Requires a non-null consistency on the entry; its only call site checks this first. The second
 * block passes null text and draws the colour swatch through customText instead.
 */
@Composable
fun ConsistencyAndColor(diaperTimelineEntry: DiaperTimelineEntry) {
    Box(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(verticalAlignment = Alignment.Top) {
            TextBlock(
                title = stringResource(R.string.baby_track_diaper_consistency_label),
                text = stringResource(Consistency.fromId(diaperTimelineEntry.consistency?.id!!).value)
            )

            TextBlock(
                modifier = Modifier.padding(start = 20.dp),
                title = stringResource(R.string.baby_track_diaper_poop_color),
                text = null,
                customText = { PoopColorContainer(diaperTimelineEntry) }
            )
        }
    }
}

@Suppress("MagicNumber", "LongMethod")
@Composable
fun DateTimeContent(diaperTimelineEntry: DiaperTimelineEntry) {
    // Remembered and keyed on startDateTime, so formatting reruns only when the timestamp changes.
    // The English locale keeps month names in English on every device, and HH gives a 24-hour
    // clock.
    val formatedDate = remember(diaperTimelineEntry.startDateTime) {
        formatLocalDateTimeToPattern(
            "MMMM d, yyyy 'at' HH:mm",
            diaperTimelineEntry.startDateTime,
            Locale.ENGLISH
        )
    }
    Box(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The weight takes all leftover row width, which pushes the rash block to the end of
            // the row.
            TextBlock(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.baby_track_date_time_label),
                text = formatedDate
            )
            // The rash value always shows one of two labels, yes or no, taken from the boolean.
            TextBlock(
                modifier = Modifier.padding(end = 30.dp),
                title = stringResource(R.string.baby_track_rash_label),
                text = if (diaperTimelineEntry.hadDiaperRash) stringResource(
                    id = R.string.yes_label
                ) else stringResource(id = R.string.no_label)
            )
        }
    }
}

/**
 * Places a 60dp diaper icon beside a text block. The title is a format string that receives the
 * view model's baby name, with a null name passed as an empty argument. The body text is the
 * string resource for the entry's diaper type id.
 */
@Suppress("MagicNumber")
@Composable
fun DiaperEntryDetailHeader(
    viewModel: DiaperEntryDetailBottomSheetViewModel,
    diaperTimelineEntry: DiaperTimelineEntry
) {
    Box(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                modifier = Modifier.size(60.dp),
                painter = painterResource(id = R.drawable.track_diaper),
                contentDescription = null
            )
            TextBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                title = stringResource(
                    R.string.baby_track_diaper_changer_name_label,
                    viewModel.babyName.orEmpty()
                ),
                text = stringResource(DiaperType.fromId(diaperTimelineEntry.diaperType).value)
            )
        }
    }
}

@Composable
fun DiaperEntryDetailNotes(diaperTimelineEntry: DiaperTimelineEntry) {
    Box(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Shows the notes text unchanged under the notes label.
        TextBlock(
            modifier = Modifier,
            title = stringResource(R.string.baby_track_notes_label),
            text = diaperTimelineEntry.notes
        )
    }
}

@Suppress("MagicNumber")
@Composable
fun ButtonsContent(
    viewModel: DiaperEntryDetailBottomSheetViewModel,
    diaperTimelineEntry: DiaperTimelineEntry
) {
    // Neither click acts directly. Each dispatches a UI action carrying the entry to the view
    // model, and the edit and delete flows in the main sheet begin from the effects collected
    // there.
    val modifier = Modifier.padding(start = 40.dp, end = 40.dp, top = 40.dp)
    // The edit button is always enabled on this sheet.
    DetailActions(
        positiveTextRes = R.string.baby_track_edit_label,
        negativeTextRes = R.string.baby_track_delete_label,
        modifier = modifier,
        onPositiveClick = {
            viewModel.dispatchUiAction(UiActionDiaperDetail.OnEditButtonClick(diaperTimelineEntry))
        },
        onNegativeClick = {
            viewModel.dispatchUiAction(UiActionDiaperDetail.OnDeleteButtonClick(diaperTimelineEntry))
        },
        isSaveEnable = true
    )
}

/**
 * Draws a 15dp card with a 4dp shadow and no content as the colour swatch. It requires poopColor
 * to be non-null, turns the id into a PoopColor, and fills the card with that colour's resource.
 */
@Composable
private fun PoopColorContainer(entry: DiaperTimelineEntry) {
    Card(
        modifier = Modifier.size(15.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(
                id = PoopColor.fromId(entry.poopColor!!).getColor()
            )
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        content = {}
    )
}
