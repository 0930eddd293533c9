/*
 * Shows a full-height modal bottom sheet for entering or editing a pump record, with a
 * pump-colored header above PumpManualScreen. Passing a PumpDetailDto sends its data to the shared
 * view model as OnFillData and puts the screen in edit mode. With no dto, nothing is filled and
 * the screen runs as a new entry. Both close controls dispatch OnRestart to the model before
 * calling onClose.
 */
package com.cyvafen.babytracker.presentation.ui.pump.manual

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.pump.manual.effect.UiAction
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineScope

@Composable
fun PumpManualSheet(
    model: PumpManualViewModel = hiltViewModel(),
    dto: PumpDetailDto? = null,
    isMetricSystem: Boolean,
    scope: CoroutineScope,
    onToggle: () -> Unit,
    onClose: () -> Unit,
    onDataChanged: () -> Unit
) {
    // Skipping the partially expanded state means the sheet opens straight to full height, with no
    // half-open stop.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Keyed on dto, so OnFillData is sent once per distinct dto rather than on every
    // recomposition; a null dto sends nothing.
    LaunchedEffect(dto) {
        dto?.let {
            model.dispatchUiAction(
                UiAction.OnFillData(it, isMetricSystem)
            )
        }
    }

    // Uses the navigation bar height even while the bars are hidden, so the sheet content stays
    // clear of them when they reappear.
    val bottomInset =
        WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding()

    // The header close button repeats this same OnRestart-then-onClose order.
    GenericBottomSheet(
        Modifier.padding(bottom = bottomInset),
        sheetState = state,
        onCloseClick = {
            model.dispatchUiAction(UiAction.OnRestart)
            onClose()
        }
    ) {
        BottomSheetHeader(
            stringResource(R.string.pump_entry_title),
            Color(BabyTrackOption.Pump.color),
            onClosePress = {
                model.dispatchUiAction(UiAction.OnRestart)
                onClose()
            },
            scope = scope,
            sheetState = state
        )

        // Edit mode follows only from whether a dto was passed, not from the model's state.
        PumpManualScreen(
            isMetricSystem = isMetricSystem,
            viewModel = model,
            isEditMode = dto != null,
            onToggleMode = onToggle,
            onDataChanged = onDataChanged
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PumpEditPreview() {
    // Passes no dto, so the preview renders the new-entry form.
    PumpManualSheet(
        model = hiltViewModel(),
        isMetricSystem = true,
        scope = rememberCoroutineScope(),
        onToggle = {},
        onClose = {},
        onDataChanged = {}
    )
}
