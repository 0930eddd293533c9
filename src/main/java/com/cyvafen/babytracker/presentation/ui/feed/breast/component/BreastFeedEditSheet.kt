/*
 * Shows a full-height modal bottom sheet for editing a breast feed entry, reusing the manual-entry
 * screen and its view model. A supplied detail is dispatched into the view model together with the
 * unit setting, and the same model instance is handed to the screen below. Dismissing the sheet
 * and pressing the header's close button both dispatch a restart to the model before calling the
 * caller's close callback.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.component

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
import com.cyvafen.babytracker.domain.dto.BreastFeedDetailDto
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.feed.FeedSample
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.BreastManualScreen
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.BreastManualViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect.UiAction
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineScope

@Preview(showBackground = true)
@Composable
private fun BreastFeedEditSheetPreview(){
    val fakeBreastFeedDetailDto = FeedSample.fakeBreastFeedDetailDto
    val rememberScope = rememberCoroutineScope()
    BreastFeedEditSheet(
        onCloseClick = {},
        onDataChanged = {},
        scope = rememberScope,
        dto = fakeBreastFeedDetailDto
    )
}

/**
 * With a null dto nothing is loaded and the screen receives false for its edit flag.
 */
@Composable
fun BreastFeedEditSheet(
    isMetricSystem : Boolean = true,
    onCloseClick: () -> Unit = {},
    onDataChanged:() ->Unit,
    scope: CoroutineScope,
    dto: BreastFeedDetailDto?,
    model : BreastManualViewModel = hiltViewModel(),
){
    // Skipping the partial state means the sheet is either fully expanded or hidden.
    val setSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val dispatch = model::dispatchUiAction

    // Load the given detail into the view model whenever it changes
    LaunchedEffect(dto) {
        // A null dto dispatches nothing, so the model keeps whatever state it already holds.
        dto?.let{ detail ->
            dispatch(UiAction.OnAddDetail(detail,isMetricSystem))
        }
    }

    // The bottom padding equals the navigation bar height even while the bars are hidden, so the
    // padding does not change when they are shown or hidden.
    GenericBottomSheet(
        Modifier
            .padding(bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding()),
        setSheetState,
        {
            // Resetting before closing means the next opening does not start from this entry's
            // leftover state.
            model.dispatchUiAction(UiAction.OnRestart)
            onCloseClick()
        },
    ) {

        BottomSheetHeader(
            text = stringResource(R.string.feed_entry_label),
            color = Color(BabyTrackOption.Feed.color),
            onClosePress = {
                model.dispatchUiAction(UiAction.OnRestart)
                onCloseClick()
            },
            scope = scope,
            sheetState = setSheetState
        )
        // The first callback is a no-op here, and the flag is true only when a detail was
        // supplied.
        BreastManualScreen ({ },onDataChanged,dto != null,model)
    }
}
