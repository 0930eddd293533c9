/*
 * Shows a single growth entry read-only inside a modal bottom sheet, with edit and delete buttons.
 * The caller supplies the UiState and the coroutine scope, and this composable only renders them
 * and forwards clicks through its callbacks. One sheet state is created here and shared by the
 * sheet and its header, so closing from the header acts on the same sheet. While the state is
 * loading, a shimmer placeholder replaces both the entry content and the action buttons.
 */
package com.cyvafen.babytracker.presentation.ui.growth.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.cyvafen.babytracker.presentation.ui.growth.components.GrowthDetailDataContent
import com.cyvafen.babytracker.presentation.ui.growth.effect.UiState
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own beyond the sheet state, so it redraws whenever the caller passes a new
 * UiState.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun GrowthDetailViewOnlyScreen(
    state: UiState,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onClosePress: () -> Unit,
    scope: CoroutineScope
) {
    // Skipping the partially expanded stop makes the sheet open straight to full height, and the
    // header receives this same instance along with the scope.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The bottom padding uses the navigation bar inset size whether or not the bars are currently
    // shown, so the sheet's bottom edge keeps the same offset when system bars toggle.
    GenericBottomSheet(
        modifier = Modifier.padding(
            bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding(),
        ),
        sheetState = sheetState,
        onCloseClick = onClosePress,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BottomSheetHeader(
                text = stringResource(id = R.string.growth_entry_label),
                color = Color(BabyTrackOption.Growth.color),
                onClosePress = onClosePress,
                scope = scope,
                sheetState = sheetState
            )

            // Neither the data nor the buttons are drawn while loading, so edit and delete cannot
            // be pressed before the entry has arrived.
            if (state.isLoading) {
                DetailSheetShimmer(modifier = Modifier.padding(16.dp).fillMaxWidth())
            } else {
                GrowthDetailDataContent(state)
                // Edit is enabled in this view-only sheet; delete asks for confirmation first.
                DetailActions(
                    positiveTextRes = R.string.edit_label,
                    negativeTextRes = R.string.baby_tracker_delete_label,
                    modifier = Modifier.padding(horizontal = 48.dp),
                    onPositiveClick = onEditClick,
                    onNegativeClick = onDeleteClick,
                    isSaveEnable = true
                )
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun GrowthDetailViewOnlyPreview() {
    // All fields except the baby name keep their UiState defaults.
    val state = UiState(
        babyName = "Sam"
    )
    val coroutineScope = rememberCoroutineScope()
    // All three callbacks are no-ops, so the buttons do nothing in the preview.
    GrowthDetailViewOnlyScreen(state, {}, {}, {}, coroutineScope)
}
