/*
 * Shows the details of one solids feeding entry in a modal bottom sheet: a title, the date and
 * time of the meal, a read-only food list, the flavor and allergic reactions, optional notes, and
 * edit and delete buttons. EntryDetailBottomSheet owns the sheet state and wraps
 * EntryDetailBottomSheetContainer, which holds no state of its own and is also what the preview
 * draws. Dismiss and edit first animate the sheet closed and call the caller's callback only after
 * that finishes, while delete is passed through at once. Every section reads uiState.entryDetail
 * and falls back to empty text or "no" when it is null.
 */
package com.cyvafen.babytracker.presentation.ui.solids.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R as BabyTrackerR
import com.cyvafen.babytracker.presentation.ui.components.FoodList
import com.cyvafen.babytracker.presentation.ui.solids.home.UiState
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.BottomSectionTwiceButton
import com.cyvafen.utilitiesandroid.compose.Typography

import kotlinx.coroutines.launch

@Composable
fun EntryDetailBottomSheet(
    uiState: UiState,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onDismiss: () -> Unit
) {
    // Skipping the partial state makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Coroutine scope tied to this composition, needed because hide() is a suspending animation.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        sheetState = sheetState,
        containerColor = Color.White,
        onDismissRequest = {
            scope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                // The callback runs only if the sheet really ended up hidden; if the hide job ends
                // while the sheet is still visible, onDismiss is skipped.
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
        },
        dragHandle = { BottomSheetDefaults.DragHandle() },
        content = {
            EntryDetailBottomSheetContainer(
                uiState = uiState,
                onDelete = onDelete,
                onEdit = {
                    scope.launch {
                        // The same hide-then-call order as dismiss, so the caller's edit action
                        // starts only after the sheet has left the screen.
                        sheetState.hide()
                    }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onEdit()
                        }
                    }
                }
            )
        },
        modifier = Modifier.statusBarsPadding()
    )
}

@Preview
@Composable
fun EntryDetailBottomSheetPreview() {
    // Draws the container without the ModalBottomSheet wrapper, fed by a default UiState and no-op
    // callbacks.
    EntryDetailBottomSheetContainer(
        uiState = UiState(),
        onDelete = {},
        onEdit = {},
    )
}

@Composable
fun EntryDetailBottomSheetContainer(
    uiState: UiState,
    onDelete: () -> Unit,
    onEdit: () -> Unit
) {
    // The constraints supply maxHeight, which caps the scrolling area below.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val scrollableState = rememberScrollState()

        Column(modifier = Modifier.fillMaxWidth()) {
            // heightIn comes before verticalScroll so the scroll viewport is bounded: with 800dp
            // available the content stops at 600dp and scrolls, and the buttons below stay on
            // screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = this@BoxWithConstraints.maxHeight * 0.75f)
                    .verticalScroll(scrollableState)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Title()

                Header(uiState)

                // A null entry gives an empty list; canDelete false and a no-op uiAction keep the
                // list read-only here.
                FoodList(
                    list = uiState.entryDetail?.foodItems.orEmpty(),
                    modifier = Modifier.padding(top = 20.dp),
                    canDelete = false,
                    uiAction = {}
                )

                Reactions(uiState)

                Notes(uiState)
            }

            // Sits outside the scrolling column, so it never scrolls away; the primary button
            // edits and the secondary deletes.
            BottomSectionTwiceButton(
                enabled = true,
                onPrimaryButtonClick = onEdit,
                primaryButtonText = BabyTrackerR.string.edit_label,
                secondaryButtonText = BabyTrackerR.string.baby_tracker_delete_label,
                onSecondaryButtonClick = onDelete,
            )
        }
    }
}


@Composable
fun Reactions(uiState: UiState) {
    // Flavor comes first at its own width, 25dp before the allergic column, which fills the rest
    // of the row.
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(25.dp),
        verticalAlignment = Alignment.Top
    ) {
        FlavorReaction(uiState)
        AllergicReaction(uiState)
    }
}

@Composable
fun Notes(uiState: UiState) {
    // The section is hidden only when notes is an empty string; if entryDetail or notes is null
    // the check is not true, so the label is still shown with an empty body.
    if (uiState.entryDetail?.notes?.isEmpty() != true) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = BabyTrackerR.string.notes_label),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
                    .copy(textAlign = TextAlign.Center)
            )

            // orEmpty turns a null note into empty text, so the call never gets null.
            Text(
                text = uiState.entryDetail?.notes.orEmpty(),
                style = Typography.proximaNovaWithWeight(14, FontWeight.Normal),
            )
        }
    }
}

@Composable
fun AllergicReaction(uiState: UiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.solids_allergic_reaction),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
                .copy(textAlign = TextAlign.Center)
        )
        Text(
            text = stringResource(
                id = if (uiState.entryDetail?.isAllergic == true) {
                    BabyTrackerR.string.yes
                } else BabyTrackerR.string.no
            ),
            style = Typography.proximaNovaWithWeight(14, FontWeight.Normal)
                .copy(textAlign = TextAlign.Center)
        )
    }
}

@Composable
fun FlavorReaction(uiState: UiState) {
    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.solids_reaction),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
                .copy(textAlign = TextAlign.Center)
        )
        Text(
            text = stringResource(
                id = uiState.entryDetail?.foodReaction
                    ?: R.string.empty_description
            ),
            style = Typography.proximaNovaWithWeight(14, FontWeight.Normal)
                .copy(textAlign = TextAlign.Center)
        )
    }
}

@Composable
fun Header(uiState: UiState) {
    // Keyed on eatenAt and language, so the string is formatted again only when either changes,
    // not on every recomposition.
    val dateTime = remember(uiState.entryDetail?.eatenAt, uiState.language) {
        uiState.entryDetail?.eatenAt?.let {
            // A parse or format failure becomes an empty string instead of an exception; a null
            // eatenAt reaches orEmpty and also yields an empty string.
            runCatching {
                // The input must match the year-month-day 24-hour pattern; the output pattern puts
                // a quoted literal comma, with spaces around it, between the date and the 12-hour
                // time. The replace calls turn an uppercase AM or PM into a.m. or p.m.; markers in
                // any other form are left as they are.
                convertDateStringFormat(
                    dateToConvert = it,
                    inputDateFormat = "yyyy-MM-dd HH:mm:ss",
                    outputDateFormat = "MMMM d, yyyy ',' h:mm a",
                    language = uiState.language
                ).replace("AM", "a.m.").replace("PM", "p.m.")
            }.getOrDefault("")
        }.orEmpty()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // No content description, because the text next to it already labels the row.
        Icon(
            painter = painterResource(id = R.drawable.icon_track_solids),
            tint = colorResource(id = R.color.solids),
            contentDescription = null
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The label comes from the utilities resource set R, not BabyTrackerR.
            Text(
                text = stringResource(id = R.string.baby_track_date_time_label),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
                    .copy(textAlign = TextAlign.Center)
            )
            Text(
                text = dateTime,
                style = Typography.proximaNovaWithWeight(14, FontWeight.Normal)
                    .copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Composable
fun Title() {
    // The parent column's horizontal alignment centers the title; TextAlign.Center only matters if
    // the text wraps onto more lines.
    Text(
        text = stringResource(id = R.string.solids_entry_detail),
        style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
            .copy(textAlign = TextAlign.Center)
    )
}
