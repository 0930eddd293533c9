/*
 * Shows one sleep entry read-only in a modal bottom sheet: a titled header, then either a loading
 * placeholder or the entry's details followed by edit and delete buttons. The caller owns the
 * state and behaviour by supplying the UiState and the callbacks, and this code only uses
 * uiState.isLoading to choose what to draw. The sheet state is created here and shared between the
 * sheet and its header, along with the caller's coroutine scope.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.detail.component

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
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiState
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineScope

/**
 * onEditClick and onDeleteClick fire from the positive and negative action buttons, and scope is
 * passed unchanged to the header together with the sheet state.
 */
@Composable
/**
 * Composable screen that displays the sleep detail in a modal bottom sheet.
 *
 *
 * @param uiState The current UI state containing the sleep details and loading
 * status.
 * @param language The language code passed on to the detail data content.
 * @param onClosePress Callback invoked when the user closes the bottom sheet.
 */
fun SleepDetailViewOnlyScreen(
    uiState: UiState,
    language: String,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onClosePress: () -> Unit,
    scope: CoroutineScope,
) {
    // With skipPartiallyExpanded set to true the sheet has no half-open stop and opens straight to
    // full height; being remembered, the state survives recomposition.
    val sleepSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The bottom padding equals the navigation bar inset, computed even while the bars are hidden,
    // which keeps the sheet content clear of the system navigation area.
    GenericBottomSheet(
        modifier = Modifier
            .padding(bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding()),
        sheetState = sleepSheetState,
        onCloseClick = onClosePress
    ) {
        //header
        BottomSheetHeader(
            text = stringResource(R.string.sleep_entry_detail_header),
            color = Color(BabyTrackOption.Sleep.color),
            onClosePress = onClosePress,
            scope = scope,
            sheetState = sleepSheetState,
        )

        // While loading, a shimmer replaces both the details and the buttons, so edit and delete
        // cannot be pressed before data is shown.
        if (uiState.isLoading) {
            DetailSheetShimmer(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            )
        } else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The details receive the whole state plus the language code, and the buttons
                // below are always enabled once loading ends.
                SleepDetailDataContent(
                    uiState = uiState,
                    language = language
                )

                //actions
                DetailActions(
                    positiveTextRes = R.string.edit_label,
                    negativeTextRes = R.string.baby_tracker_delete_label,
                    modifier = Modifier
                        .padding(
                            horizontal = 48.dp,
                            vertical = 0.dp
                        ),
                    isSaveEnable = true,
                    onPositiveClick = { onEditClick() },
                    onNegativeClick = { onDeleteClick() }
                )
            }
        }
    }
}

/**
 * Only the baby name is set, so every other field keeps its UiState default, including whatever
 * isLoading defaults to, which decides the branch the preview shows.
 */
@Preview(showBackground = true)
@Composable
private fun SleepDetailViewOnlyPreview() {
    SleepDetailViewOnlyScreen(
        uiState = UiState(
            babyName = "Alex",
        ),
        language = "en",
        onEditClick = {},
        onDeleteClick = {},
        onClosePress = {},
        scope = rememberCoroutineScope()
    )
}
