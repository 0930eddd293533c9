/*
 * Shows the detail screen for one parenting slideshow, driven by a state flow from a view model.
 * The public composable collects that state, adds the milestones bottom sheet when the state asks
 * for it, and hands layout to a private stateless composable that takes only plain state and
 * callbacks. That composable builds a scaffold holding a slide pager, action buttons and a
 * recommended-content area. Sheet visibility goes through view-model methods, while navigation and
 * content taps leave through the onUiAction callback. A preview renders the stateless part with
 * fixed sample data.
 */
package com.cyvafen.slideshows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.dto.slideshows.Slideshow
import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.slideshows.components.ActionsMenuButtonsComponent
import com.cyvafen.slideshows.components.ParentingPagerSlideshowsComponent
import com.cyvafen.slideshows.state.UiAction
import com.cyvafen.slideshows.state.UiState
import com.cyvafen.utilitiesandroid.SubcategoryContentCarousel
import com.cyvafen.utilitiesandroid.compose.BasicTopAppBar
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The only composable here that touches the view model, so the content below can be previewed and
 * tested without it.
 */
@Composable
fun ParentingSlideshowScreen(
    babyName: String,
    viewModel: SlideshowDetailViewModel,
    onUiAction: (UiAction) -> Unit,
) {
    // The delegated state recomposes this function on every emission, so the sheet and the content
    // below always read the same snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // The sheet is composed next to the content rather than in place of it, and only while the
    // flag is set; its close callback goes to the view model instead of onUiAction.
    if (uiState.showSlideshowSheet) {
        SlideshowMilestonesBottomSheet(
            babyName = babyName,
            uiState = uiState,
            onUiAction = onUiAction,
            onClose = { viewModel.hideSlideshowSheet() },
        )
    }

    ParentingSlideshowScreenContent(
        babyName = babyName,
        uiState = uiState,
        onUiAction = onUiAction,
        onShowMilestoneSheet = { viewModel.showSlideshowSheet() },
    )
}

/**
 * Stateless: everything it shows comes from uiState, and every interaction leaves through the
 * callbacks.
 */
@Composable
private fun ParentingSlideshowScreenContent(
    babyName: String,
    uiState: UiState,
    onUiAction: (UiAction) -> Unit,
    onShowMilestoneSheet: () -> Unit = {},
) {
    // While uiState.slideshow is null the scaffold still draws the top bar with an empty title,
    // but its body stays empty.
    Scaffold(
        topBar = {
            BasicTopAppBar(
                title =  uiState.slideshow?.name ?: "",
                onBackAction = { onUiAction(UiAction.OnBackClick) },
            )
        },
        containerColor = Color.White,
    ) { innerPadding ->
        uiState.slideshow?.let { slideshow ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = innerPadding,
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // The pager gets the slides in list order as stored in the slideshow, plus the
                // subcategory name as its topic.
                item {
                    ParentingPagerSlideshowsComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        slides = slideshow.content,
                        topicName = slideshow.subcategoryName,
                        onUiAction = onUiAction,
                    )
                }
                // The wider 75 dp side padding keeps the action buttons narrower than the 20 dp
                // pager above them.
                item {
                    ActionsMenuButtonsComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 75.dp),
                        slideShow = slideshow,
                        onUiAction = onUiAction,
                    )
                }
                // Three outcomes: while loading, a shimmer placeholder; once loaded, the section
                // only if contents has at least one item; otherwise nothing. A null
                // carouselContent gives null == true, which is false, so that case also shows
                // nothing.
                if (uiState.isCarouselLoading) {
                    item {
                        ContentCarouselLoadingShimmer()
                    }
                } else if (uiState.carouselContent?.contents?.isNotEmpty() == true) {
                    item {
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(horizontal = 20.dp),
                            thickness = 1.dp,
                            color = Color.LightGray.copy(alpha = 0.5f)
                        )
                        // The fixed spacers set the gaps inside this item, because the column's 20
                        // dp spacedBy only applies between items.
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = uiState.carouselContent?.carouselTitle ?: "",
                            modifier = Modifier.padding(horizontal = 20.dp),
                            style = Typography.proximaNovaWithWeight(
                                size = 16,
                                fontWeight = FontWeight.W800,
                            )
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // A tap on a carousel card is wrapped as OnRecommendedContentClick and
                        // sent out through onUiAction.
                        SubcategoryContentCarousel(
                            content = uiState.carouselContent?.contents ?: emptyList(),
                            openContentItem = { content -> onUiAction(UiAction.OnRecommendedContentClick(content)) }
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ParentingSlideshowScreenContentPreview() {
    // Sample state with loading off and two slides whose image strings are empty.
    val uiContent = UiState(
        isCarouselLoading = false,
        slideshow = Slideshows(
            id = 1,
            areaId = 6,
            name = "How to support your baby",
            age = 0,
            picture = "",
            faved = false,
            content = listOf(
                Slideshow(id = 1, description = "First slide content", sortOrder = 1, image = ""),
                Slideshow(id = 2, description = "Second slide content", sortOrder = 2, image = ""),
            ),
            dapLifesChecked = false,
            locked = false,
            completed = false,
            view = false,
            milestones = emptyList(),
            skill = null,
            subcategoryName = "Development tips",
        ),
    )
    // All callbacks are no-ops, so the preview needs no view model.
    ParentingSlideshowScreenContent(
        babyName = "Baby",
        uiState = uiContent,
        onUiAction = {},
    )
}
