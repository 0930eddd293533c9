/*
 * Shows a modal bottom sheet where the user picks interests from a two-column grid and saves them
 * through the view model. InterestBottomSheet collects the view model's state and logs a screen
 * view when it enters composition, then hands the state to InterestBottomSheetContent. The content
 * keeps two pieces of local state: a flag that keeps the sheet in composition, and the set of
 * chosen interests shared between the grid items and the save button. Dismissing the sheet tells
 * the view model not to show it again. Saving stores the list, animates the sheet closed and then
 * drops it from composition. InterestHeader draws the title, the description and an image above
 * the grid.
 */
package com.cyvafen.catalog.v2.interests

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.rememberCoroutineScope
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.interests.items.InterestItem
import com.cyvafen.catalog.v2.interests.state.UiState
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.healthinterests.InterestSetting
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.mutableStateSetOf
import kotlinx.coroutines.launch

@OptIn(
    ExperimentalMaterial3Api::class
)
@Composable
fun InterestBottomSheetContent(
    state: UiState,
    viewModel: InterestsViewModel
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // While this is false the ModalBottomSheet is not composed at all; nothing here sets it back
    // to true, so a closed sheet stays gone for as long as this state is remembered.
    var isExpanded by remember { mutableStateOf(true) }
    // The same remembered set is handed to every InterestItem and read by the save button, so the
    // button's enabled flag and the saved list both reflect whatever the items put in it.
    val interestsSelected = remember { mutableStateSetOf<InterestSetting>() }
    if (isExpanded) {
        // Only the top corners are rounded; the bottom corners are square because the sheet sits
        // against the bottom edge of the screen.
        val shape = ShapeDefaults.ExtraLarge.copy(
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp)
        )

        // Dismissal by swipe, outside tap or back marks the sheet as not to be shown again; the
        // save path below does not make this call.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.doNotShowBottomSheetAgain(true)
                isExpanded = false
            },
            sheetState = bottomSheetState,
            shape = shape,
            containerColor = Color.White,
            dragHandle = null,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start // Set alignment to start
            ) {
                InterestHeader()
                // weight(1f) gives the grid the height left between the header and the button, so
                // a long list scrolls instead of pushing the button off screen.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    items(state.interests) { interest ->
                        InterestItem(
                            interest,
                            interestsSelected
                        )
                    }
                }

                // The button is enabled only when at least one interest is selected, and it shows
                // loading from the view model's state.
                ProgressButton(
                    label = stringResource(R.string.catalog_bottom_sheet_save),
                    isLoading = state.isLoading,
                    enabled = interestsSelected.isNotEmpty(),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(48.dp)
                        .border(BorderStroke(0.dp, Color.Transparent), ShapeDefaults.Small),
                    onClickListener = {
                        scope.launch {
                            // The list is copied out of the set, and hide only starts after
                            // saveInterests returns.
                            viewModel.saveInterests(interestsSelected.toList())
                            bottomSheetState.hide()
                        }.invokeOnCompletion {
                            // The completion handler runs even if the coroutine is cancelled, so
                            // the sheet is removed only when it has actually become hidden.
                            if (!bottomSheetState.isVisible) {
                                isExpanded = false
                            }
                        }
                    }
                )
                // Keeps the button clear of the bottom edge of the sheet.
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
    }
}

@Composable
fun InterestBottomSheet(
    viewModel: InterestsViewModel
) {
    val state by viewModel.state.collectAsState()
    // The !! throws if no event logger has been provided to the composition.
    val logger = LocalEventLogger.current!!
    // A Unit key runs the logging once per entry into composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        logger.logView(
            AnalyticEvent.S_CHOOSE_INTERESTS,
            setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            )
        )
    }
    InterestBottomSheetContent(state, viewModel)
}

@Composable
fun InterestHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Taking 60% of the row's width leaves the rest for the image.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 8.dp)
                .fillMaxWidth(0.6f)
        ) {
            val typography = Typography
            Text(
                text = stringResource(id = R.string.catalog_my_interests),
                color = colorResource(id = R.color.newCyvafenBlue),
                style = typography.proximaNovaWithWeight(20, FontWeight.W700),
                lineHeight = 18.sp
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.catalog_my_interest_description),
                color = Color.Black,
                style = typography.proximaNovaWithWeight(14, FontWeight.W400)
            )
        }

        // The image is decorative, so it has no content description and accessibility services
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.catalog_interest_mom),
            contentDescription = null,
            modifier = Modifier.width(140.dp),
            contentScale = ContentScale.Fit,
            alignment = Alignment.TopCenter
        )
    }
}
