/*
 * Shows a list of recommended activities in a modal bottom sheet. ChangeActivityBottomSheetScreen
 * collects the view model's newState flow and passes each UiState to
 * ChangeActivityBottomSheetContent. That function hosts the sheet and hands the baby name, the
 * activity list, the sheet state and the action callback to UiContent. User actions travel back up
 * only through onUiAction, and dismissing the sheet reports UiAction.OnCollapse.
 */
package com.cyvafen.activitydetail.recommendedActivity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.activitydetail.components.RecommendedActivitiesCarousel
import com.cyvafen.activitydetail.components.RecommendedActivityBody
import com.cyvafen.activitydetail.components.RecommendedActivityHeader
import com.cyvafen.model.activity.v4.RecommendedActivity

/**
 * Only this entry point touches the view model, so the content composables below can be driven by
 * a plain UiState.
 */
@Composable
internal fun ChangeActivityBottomSheetScreen(
    babyName: String,
    viewModel: RecommendedActivityBottomSheetViewModel,
    onUiAction: (UiAction) -> Unit
) {
    // Later emissions recompose the content with the activity list from the latest
    // state.
    val uiState by viewModel.newState.collectAsState()
    ChangeActivityBottomSheetContent(babyName, uiState, onUiAction)
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
internal fun ChangeActivityBottomSheetContent(
    babyName: String,
    state: UiState,
    onUiAction: (UiAction) -> Unit,
    windowInsets: WindowInsets = WindowInsets.displayCutout
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height with no
    // half-expanded stop. The same state object is passed on to the header.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The activity list is taken again whenever the state's list changes.
    val listOfActivities by remember(state.recommendedActivities) { mutableStateOf(state.recommendedActivities) }
    // Only the top corners are rounded, because the bottom two are set to 0 dp so the sheet meets
    // the screen edge. No drag handle is drawn, and the scrim is black at half opacity.
    ModalBottomSheet(
        onDismissRequest = {
            onUiAction(UiAction.OnCollapse)
        },
        sheetState = sheetState,
        shape = ShapeDefaults.ExtraLarge.copy(
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp)
        ),
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = null
    ) {
        // The bottom padding equals the navigation bar height even while the bars are hidden, so
        // the content ends above that area.
        Column(modifier = Modifier.padding(bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding())) {
            UiContent(
                babyName,
                listOfActivities,
                sheetState,
                onUiAction
            )
        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UiContent(
    babyName: String,
    listOfActivities: List<RecommendedActivity>,
    sheetState: SheetState,
    onUiAction: (UiAction) -> Unit
) {
    // Children stack in call order: header, body text, an 8 dp gap, then the carousel.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        RecommendedActivityHeader(sheetState, onUiAction)
        RecommendedActivityBody(babyName)
        Spacer(Modifier.height(8.dp))
        RecommendedActivitiesCarousel(listOfActivities, onUiAction)
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun ReminderPreview() {

    // Renders UiContent on its own, outside any ModalBottomSheet. It uses fake activity data, a
    // sheet state that skips partial expansion, and a callback that ignores every action.
    UiContent(
        "Sam",
        getFakeChangeActivityData(),
        rememberModalBottomSheetState(true),
    ) { _ -> }

}
