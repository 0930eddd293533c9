/*
 * Renders the slideshow detail screen from the view model's UI state, which is collected as
 * Compose state so that each new emission recomposes the screen. The public entry point overlays a
 * milestones bottom sheet when the state flag asks for it, and the private content lays out a top
 * bar, a slide pager, an optional skill banner and action buttons. Most user events go out through
 * onUiAction. Opening and closing the sheet instead call the view model directly: the banner opens
 * it and the sheet's close callback hides it.
 */
package com.cyvafen.slideshows

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.slideshows.components.ActionsMenuButtonsComponent
import com.cyvafen.slideshows.components.PagerSlideshowsComponent
import com.cyvafen.slideshows.state.UiAction
import com.cyvafen.slideshows.state.UiState
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.compose.BannerComponent
import com.cyvafen.utilitiesandroid.compose.BasicTopAppBar
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull

@Composable
fun SlideshowScreen(
    babyName: String,
    viewModel: SlideshowDetailViewModel,
    onUiAction: (UiAction) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    // The sheet is emitted before the content, but it is only drawn while the flag in the
    // collected state is true.
    if (uiState.showSlideshowSheet) {
        SlideshowMilestonesBottomSheet(
            babyName = babyName,
            uiState = uiState,
            onUiAction = onUiAction,
            onClose = { viewModel.hideSlideshowSheet() })
    }
    SlideshowScreenContent(babyName, uiState, onUiAction = onUiAction, viewModel = viewModel)
}

@Composable
private fun SlideshowScreenContent(
    babyName: String,
    state: UiState,
    onUiAction: (UiAction) -> Unit,
    viewModel: SlideshowDetailViewModel
) {
    val scrollableState = rememberScrollState()
    val slideshowBackgroundModifier = Modifier.scrollable(
        state = scrollableState,
        orientation = Orientation.Vertical,
    ).background(Color.White)

    Column(
        modifier = slideshowBackgroundModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the state has no slideshow, only the empty white outer column is drawn.
        state.slideshow?.let {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Keying remember on onUiAction keeps the same back lambda across recompositions
                // until the callback itself changes, so the top bar is not handed a new lambda on
                // every pass.
                val top = remember(onUiAction) { { onUiAction(UiAction.OnBackClick) } }
                BasicTopAppBar(
                    title = it.name,
                    onBackAction = top,
                )
                // weight(1f) gives the pager whatever height is left in this column after the top
                // bar, banner and buttons are measured.
                val slideshowModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .weight(1f)
                    .scrollable(
                        state = rememberScrollState(),
                        orientation = Orientation.Vertical,
                    )

                PagerSlideshowsComponent(
                    modifier = slideshowModifier,
                    slides = it.content,
                    onUiAction = onUiAction,
                )
                // The banner appears only when milestones is a non-empty list and a skill is
                // present, since it links to the milestones sheet and shows skill data.
                if (!state.slideshow.milestones.isNullOrEmpty() && state.slideshow.skill.isNull() == false) {
                    // Color resource of the slideshow's development area
                    val areaColor by remember {
                        derivedStateOf { CyvafenArea.fromId(state.slideshow.areaId).resources().color }
                    }
                    // The padding before background sits outside the 10% area tint, and the
                    // padding after it insets the content inside the tint. A missing icon or title
                    // becomes an empty string through orEmpty.
                    BannerComponent(
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .fillMaxWidth()
                            .background(colorResource(areaColor).copy(alpha = 0.1f))
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        image = state.slideshow.skill?.skillIcons?.regular?.size2.orEmpty(),
                        title = state.slideshow.skill?.skillTitle.orEmpty(),
                        color = areaColor,
                        action = {
                            viewModel.showSlideshowSheet()
                        }
                    )
                }
                // The buttons are centred and inset 64dp at the sides and bottom, and they receive
                // the whole slideshow.
                ActionsMenuButtonsComponent(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 64.dp, end = 64.dp, bottom = 64.dp),
                    slideShow = it,
                    onUiAction = onUiAction,
                )
            }
        }
    }
}
