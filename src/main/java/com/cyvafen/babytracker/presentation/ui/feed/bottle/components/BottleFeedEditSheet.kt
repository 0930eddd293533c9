/*
 * Shows a full-height modal sheet for adding or editing a bottle feed, passing the entry and the
 * unit system to BottleFeedViewModel as UI actions while BottleManualScreen shows the form. Both
 * close paths, the sheet's own and the header button, dispatch OnRestart before calling the
 * caller's onCloseClick, so the shared view model is reset before the sheet goes away.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.WindowInsets
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.feed.FeedSample
import com.cyvafen.babytracker.presentation.ui.feed.bottle.BottleFeedViewModel
import com.cyvafen.babytracker.presentation.ui.feed.bottle.effect.UiAction
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the sample detail, so the preview shows the sheet in edit mode.
 */
@Preview(showBackground = true)
@Composable
private fun BottleFeedEditSheetPreview() {
    val detail = FeedSample.fakeBottleFeedDetailDto
    val viewModel: BottleFeedViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    BottleFeedEditSheet(
        onCloseClick = {},
        onDataChanged = {},
        detail = detail,
        scope = scope,
        viewModel = viewModel,
    )
}

/**
 * A null detail opens the sheet in add mode, because isEditMode is set from detail being non-null.
 * The view model is shared with BottleManualScreen, which reads the state these actions fill.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BottleFeedEditSheet(
    onCloseClick: () -> Unit = {},
    onDataChanged: () -> Unit,
    detail: BottleFeedDetailDto?,
    isMetricSystem: Boolean = true,
    scope: CoroutineScope,
    viewModel: BottleFeedViewModel = hiltViewModel(),
) {
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping at half height.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val uiAction = viewModel::dispatchUiAction
    // Load the entry being edited into the view model
    LaunchedEffect(detail) {
        // Runs again whenever detail changes. A null detail dispatches nothing, so the view model
        // keeps whatever state it already holds.
        detail?.let { uiAction.invoke(UiAction.OnAddDetail(it, isMetricSystem)) }
    }

    // Keyed on Unit, so this runs only once per composition. Later changes to isMetricSystem are
    // not sent from here, though BottleManualScreen still receives the new value directly.
    LaunchedEffect(Unit) {
        uiAction.invoke(UiAction.OnMetricSystemChange(isMetricSystem))
    }


    // The navigation bar inset is read ignoring visibility, so the same bottom space is kept even
    // while the bars are hidden.
    GenericBottomSheet(
        modifier = Modifier
            .padding(
                bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues()
                    .calculateBottomPadding()
            ),
        onCloseClick = {
            viewModel.dispatchUiAction(UiAction.OnRestart)
            onCloseClick()
        },
        sheetState = state,
        content = {
            BottomSheetHeader(
                text = stringResource(id = R.string.feed_entry_label),
                color = Color(BabyTrackOption.Feed.color),
                onClosePress = {
                    viewModel.dispatchUiAction(UiAction.OnRestart)
                    onCloseClick()
                },
                scope = scope,
                sheetState = state,
            )

            BottleManualScreen(
                isMetricSystem = isMetricSystem,
                onDataChanged = onDataChanged,
                isEditMode = detail != null,
                viewModel = viewModel,
            )
        }
    )
}
