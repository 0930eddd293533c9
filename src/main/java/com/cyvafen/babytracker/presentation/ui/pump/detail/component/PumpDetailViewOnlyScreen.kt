/*
 * Shows a read-only detail sheet for a pump entry: a modal bottom sheet with a tinted header, then
 * either a loading placeholder or the entry's data with edit and delete buttons. The caller owns
 * the state, the language, the three callbacks and the coroutine scope. The screen only draws and
 * forwards clicks. The close callback goes to both the sheet and its header, so either one can
 * dismiss it.
 */
package com.cyvafen.babytracker.presentation.ui.pump.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.DetailActions
import com.cyvafen.babytracker.presentation.ui.components.DetailSheetShimmer
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.pump.detail.effect.UiState
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

import kotlinx.coroutines.CoroutineScope

@Preview(showBackground = true)
@Composable
private fun PumpDetailViewOnlyPreview() {
    // The screen needs a scope for its header, so the preview makes its own.
    val sheetScope = rememberCoroutineScope()
    PumpDetailViewOnlyScreen(
        uiState =
            UiState(
                babyName = "Alex",
            ),
        language = "en",
        onEditClick = { },
        onDeleteClick = { },
        onClosePress = { },
        scope = sheetScope,
    )
}

@Composable
fun PumpDetailViewOnlyScreen(
    uiState: UiState,
    language: String,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onClosePress: () -> Unit,
    scope: CoroutineScope,
) {
    // Skipping the partial state makes the sheet open fully expanded, with no half-height stop.
    // The same state object is passed to the header so that both act on one sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The bottom padding equals the navigation bar height even while the bar is hidden, which
    // keeps the buttons clear of that area.
    GenericBottomSheet(
        modifier =
            Modifier.padding(
                bottom =
                    WindowInsets.navigationBarsIgnoringVisibility
                        .asPaddingValues()
                        .calculateBottomPadding(),
            ),
        sheetState = sheetState,
        onCloseClick = onClosePress,
    ) {
        BottomSheetHeader(
            text = stringResource(R.string.baby_tracker_pump_detail),
            color =
                Color(BabyTrackOption.Pump.color),
            onClosePress = onClosePress,
            scope = scope,
            sheetState = sheetState,
        )
        // While loading, the shimmer replaces both the data and the buttons, so edit and delete
        // cannot be pressed before data is shown.
        if (uiState.isLoading) {
            DetailSheetShimmer(
                modifier =
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The language string is passed through unchanged for the content to use.
                SleepDetailDataContent(uiState, language)
                // Here the positive button is always enabled, since nothing is being edited yet.
                DetailActions(
                    positiveTextRes = R.string.edit_label,
                    negativeTextRes = R.string.baby_tracker_delete_label,
                    modifier =
                        Modifier
                            .padding(horizontal = 48.dp),
                    onPositiveClick = onEditClick,
                    onNegativeClick = onDeleteClick,
                    isSaveEnable = true,
                )
            }
        }
    }
}
