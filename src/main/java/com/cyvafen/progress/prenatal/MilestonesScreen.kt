/*
 * Renders the prenatal milestones screen in Compose. It shows a tab row, an optional ad banner,
 * and then a paged carousel of milestone cards, a loading indicator or an empty state.
 * MilestonesScreen collects the view model's state and routes each UiAction from the tabs and
 * cards back to the view model. MilestonesScreenContent draws from that state and remembers only
 * the selected tab, scroll and pager state locally. Each change of selected tab logs an analytics
 * view event for that tab.
 */
package com.cyvafen.progress.prenatal

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.progress.R
import com.cyvafen.progress.prenatal.components.EmptyStateComponent
import com.cyvafen.progress.prenatal.components.LoadingComponent
import com.cyvafen.progress.prenatal.components.MilestoneCardComponent
import com.cyvafen.progress.prenatal.components.TabsComponent
import com.cyvafen.progress.prenatal.preview.previewData
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.PagerIndicator
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.ads.AdBanner

import kotlin.math.absoluteValue

import kotlinx.coroutines.launch

/**
 * Feeds the fixed previewData with no helper and leaves onUiAction at its empty default, so taps
 * in the preview do nothing.
 */
@Preview(
    showBackground = true,
    heightDp = 580
)
@Composable
private fun MilestonesScreenPreview() {
    MilestonesScreenContent(
        state = previewData,
        userExperienceHelper = null
    )
}

/**
 * Wires the view model to the content: ChangeTab reloads milestones for the chosen tab type, and
 * UpdateMilestone forwards the id and answered flag unchanged.
 */
@Composable
fun MilestonesScreen(
    viewModel: MilestonesViewModel,
    userExperienceHelper: UserExperienceHelper
) {
    // Reading .value during composition means every new emission of the state flow recomposes the
    // content with the latest State.
    val state = viewModel.state.collectAsState().value

    MilestonesScreenContent(
        state = state,
        userExperienceHelper = userExperienceHelper,
        onUiAction = { action ->
            when (action) {
                is UiAction.ChangeTab -> viewModel.loadMilestonesByType(action.tabType)
                is UiAction.UpdateMilestone -> viewModel.updateMilestone(
                    milestoneId = action.milestoneId,
                    answered = action.answered
                )
            }
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MilestonesScreenContent(
    state: State,
    userExperienceHelper: UserExperienceHelper?,
    onUiAction: (UiAction) -> Unit = {}
) {
    // Remembered without a key, so it takes state.selectedTab only on first composition and later
    // values of state.selectedTab do not reset it. It is handed to TabsComponent as the
    // MutableState itself rather than as a plain value.
    val selectedTab = remember {
        mutableStateOf(state.selectedTab)
    }
    val eventLogger: IEventLogger? = LocalEventLogger.current
    val scope = rememberCoroutineScope()

    // Keyed on the tab value, so the effect runs once on entry and again only when the value
    // actually changes. Reselecting the same tab logs nothing new.
    LaunchedEffect(selectedTab.value) {
        when (selectedTab.value) {
            TabType.Completed -> {
                // When no logger is provided the safe call skips the whole call, including reading
                // the helper for the parameter map; otherwise the view goes to both Mixpanel and
                // Firebase.
                eventLogger?.logView(
                    event = AnalyticEvent.S_COMPLETED_MILESTONES,
                    providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    params = mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper!!.getCyvafenType())
                )
            }

            TabType.Pending -> {
                eventLogger?.logView(
                    event = AnalyticEvent.S_PENDING_MILESTONES,
                    providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    params = mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper!!.getCyvafenType())
                )
            }
        }
    }

    // The column scrolls vertically so the tabs, banner, carousel, indicator and bottom spacer can
    // exceed the screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabsComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            selectedTab = selectedTab,
            tabs = tabs,
            onUiAction = onUiAction
        )

        Spacer(modifier = Modifier.height(8.dp))

        if (state.hasAdsActive) {
            AdBanner(state.adBannerId)
        }

        // Having milestones takes precedence over loading, so existing cards stay visible during a
        // reload. The empty state appears only when the list is empty and not loading, and it
        // receives the current tab.
        if (state.milestones.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.progress_pregnancy_checklist),
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaWithWeight(
                    size = 18,
                    fontWeight = FontWeight.W700
                )
            )

            // The page count is a lambda reading the list size, so the pager follows changes in
            // the number of milestones.
            val pagerState = rememberPagerState(pageCount = { state.milestones.size })
            // The wider end padding (56dp against 32dp) leaves part of the next card visible to
            // the right of the current one.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = 32.dp, end = 56.dp),
                pageSpacing = 16.dp,
                verticalAlignment = Alignment.CenterVertically,
            ) { pageIndex ->
                val milestone = state.milestones[pageIndex]
                MilestoneCardComponent(
                    milestone = milestone,
                    // Shrinks cards slightly as they move away from the current page
                    modifier = Modifier.graphicsLayer {
                        // Distance of this page from the scroll position in pages. For example,
                        // with currentPage 2, pageIndex 3 and offset fraction 0.4, it is |2 - 3 +
                        // 0.4| = 0.6.
                        val pageOffset =
                            (pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction).absoluteValue

                        // The offset is clamped to at most 1 page, so the scale runs from 1 on the
                        // settled page down to 0.95. With the offset 0.6 above, fraction is 0.4
                        // and scale is 0.95 + 0.05 × 0.4 = 0.97.
                        val scale = lerp(
                            start = 0.95f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )

                        scaleX = scale
                        scaleY = scale
                    },
                    onUiAction = onUiAction
                )
            }

            // Draws one 8dp circular dot per milestone, with the current page in solid black and
            // the others at 30% opacity.
            PagerIndicator(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(16.dp),
                itemCount = state.milestones.size,
                pagerState = pagerState,
                indicatorSize = 8.dp,
                activeColor = Color.Black,
                inActiveColor = Color.Black.copy(alpha = 0.3f),
                indicatorShape = CircleShape,
                onClick = { pageNumber ->
                    scope.launch {
                        // animateScrollToPage suspends, so it runs in the composition's remembered
                        // scope, which is cancelled when this content leaves composition.
                        pagerState.animateScrollToPage(pageNumber)
                    }
                }
            )

            Spacer(modifier = Modifier.height(88.dp))
        } else if (state.loading) {
            // Reached only while the milestone list is empty and state.loading is true.
            LoadingComponent()
        } else
            EmptyStateComponent(selectedTab.value)
    }
}
