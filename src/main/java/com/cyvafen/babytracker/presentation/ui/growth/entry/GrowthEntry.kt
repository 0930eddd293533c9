/*
 * Shows a full-height modal bottom sheet for adding or editing a growth entry, built around a
 * GrowthManualViewModel. When it first appears it sends the unit system to the view model, and it
 * loads a passed detail for editing. The header and the input screen share the same view model and
 * sheet state, and both close paths reset the view model before calling onClose.
 */
package com.cyvafen.babytracker.presentation.ui.growth.entry

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.growth.entry.effect.UiAction
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GrowthEntrySheet(
    viewModel: GrowthManualViewModel = hiltViewModel(),
    isMetricSystem: Boolean = true,
    scope: CoroutineScope,
    onDataChanged: () -> Unit,
    onClose: () -> Unit,
    detail: GrowthDetailDto? = null
) {
    // The screen below gets this same view model, so actions sent here and from the screen reach
    // one shared state.
    val uiAction = viewModel::dispatchUiAction

    // Skipping the partial step makes the sheet open fully expanded.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on detail, so this runs again for a different record, while a null detail sends
    // nothing and leaves the form as it is.
    LaunchedEffect(detail) {
        detail?.let {
            uiAction(UiAction.OnAddDetail(detail, isMetricSystem))
        }
    }

    // Keyed on Unit, so this runs once per entry into composition and a later change to
    // isMetricSystem is not sent again.
    LaunchedEffect(Unit) {
        uiAction(UiAction.OnMetricSystemChange(isMetricSystem))
    }

    // Reads the navigation bar inset even while the bars are hidden, so the sheet content stays
    // above that area.
    val bottomPadding = WindowInsets.navigationBarsIgnoringVisibility
        .asPaddingValues()
        .calculateBottomPadding()

    // OnRestart is sent before onClose in both close handlers, which resets the view model before
    // the sheet is dismissed.
    GenericBottomSheet(
        modifier = Modifier.padding(bottom = bottomPadding),
        sheetState = state,
        onCloseClick = {
            uiAction(UiAction.OnRestart)
            onClose()
        }
    ) {
        BottomSheetHeader(
            text = stringResource(R.string.growth_entry_label),
            color = Color(BabyTrackOption.Growth.color),
            onClosePress = {
                uiAction(UiAction.OnRestart)
                onClose()
            },
            scope = scope,
            sheetState = state
        )

        // Edit mode is on only when a detail was passed in.
        GrowthManualScreen(
            viewModel = viewModel,
            isEditMode = detail != null,
            isMetricSystem = isMetricSystem,
            onDataChanged = onDataChanged
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GrowthEntryPreview() {
    GrowthEntrySheet(
        isMetricSystem = true,
        scope = rememberCoroutineScope(),
        onDataChanged = {},
        onClose = {}
    )
}
