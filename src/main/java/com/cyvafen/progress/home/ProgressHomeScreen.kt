/*
 * Renders the progress home screen: a top bar, an optional banner, area tabs, a status filter, and
 * a skill-tag section that shows a loader, an empty state, an error state or the tag list,
 * depending on flags in State. ProgressHomeScreen collects the view model's uiState and asks the
 * view model to apply the area and sort arguments whenever they change. It then passes the state
 * to ProgressHomeScreenContent. The content composable reports every user interaction through
 * onUiAction and never touches the view model itself.
 */
package com.cyvafen.progress.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.progress.home.components.AreasTabsComponent
import com.cyvafen.progress.home.components.EmptySkillTagStateComponent
import com.cyvafen.progress.home.components.ProgressHomeTopBar
import com.cyvafen.progress.home.components.PurpleBannerComponent
import com.cyvafen.progress.home.components.SkillStatusComponent
import com.cyvafen.progress.home.components.SkillTagErrorStateComponent
import com.cyvafen.progress.home.components.SkillsLoaderComponent
import com.cyvafen.progress.home.components.SkillsTagsComponent
import com.cyvafen.progress.home.state.previewState
import com.cyvafen.progress.home.state.State
import com.cyvafen.progress.home.state.UiAction
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.rememberWithInitialValue

@Composable
@Preview(device = "id:pixel_8", showBackground = true,)
private fun ProgressHomeScreenPreview() {
    // The preview uses the fixed previewState and a no-op action handler, so clicks in the preview
    // dispatch nothing.
    ProgressHomeScreenContent(state = previewState, onUiAction = {})
}

@Composable
fun ProgressHomeScreen(areaId: Int, sort: String, viewModel: ProgressHomeViewModel, onUiAction: (UiAction) -> Unit) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on both arguments, the effect runs on first composition and again (cancelling the
    // previous run) only when areaId or sort changes. Plain recompositions with the same values do
    // not re-select.
    LaunchedEffect(areaId,sort) {
        viewModel.selectAreaAndSort(areaId,sort)
    }

    ProgressHomeScreenContent(state, onUiAction)
}

@Composable
fun ProgressHomeScreenContent(state: State, onUiAction: (UiAction) -> Unit) {
    // These selections start from the current state values and are handed to the tab, filter and
    // tag components instead of the raw state fields.
    val selectedArea = rememberWithInitialValue(state.currentArea)
    val selectedStatusFilter = rememberWithInitialValue(state.currentStatus)
    val selectedTag = rememberWithInitialValue(state.currentTag)
    // The logger can be null, and logProgressSummaryEvent accepts that and simply skips logging.
    val logger = LocalEventLogger.current

    Scaffold(
        topBar = {
            ProgressHomeTopBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
                babyName = state.babyName,
                showNotification = state.showNotification,
                showSummary = state.showSummary,
                onSummaryClick = {
                    logProgressSummaryEvent(logger)
                    onUiAction(UiAction.OnSummaryReportClick)
                }
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(contentPadding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The banner is added only when showPurpleBanner is set, so the tabs move up to the
            // top when it is hidden.
            if (state.showPurpleBanner) {
                PurpleBannerComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp).clickableOnce {
                            onUiAction(UiAction.OnPurpleBannerClick)
                        },
                    babyName = state.babyName
                )
            }
            AreasTabsComponent(state.areas, selectedArea, onUiAction)
            SkillStatusComponent(state.skillStatusFilters, selectedStatusFilter, onUiAction)
            // The skill-tag loader takes precedence: while isLoadingSkillTags is true,
            // showEmptyState and showErrorState are not consulted at all.
            if (state.isLoadingSkillTags) {
                SkillsLoaderComponent(modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp))
            } else {
                // Branch order decides ties. If both showEmptyState and showErrorState are true,
                // the empty state wins, and the tag list appears only when neither flag is set.
                when {
                    state.showEmptyState -> {
                        EmptySkillTagStateComponent(state.currentStatus)
                    }
                    state.showErrorState -> {
                        SkillTagErrorStateComponent(onUiAction)
                    }
                    else -> {
                        // isLoadingSkills is a separate flag from isLoadingSkillTags: it is passed
                        // into the tag list, which stays on screen while skills load.
                        SkillsTagsComponent(
                            showLoadMoreButton = state.showLoadMoreButton,
                            isLoading = state.isLoadingSkills,
                            tags = state.skillTags,
                            skills = state.skills,
                            currentArea = state.currentArea,
                            selectedTag = selectedTag,
                            onUiAction = onUiAction
                        )
                    }
                }
            }
        }
    }
}

/**
 * The safe call makes this a no-op without a logger. Otherwise PROGRESS_SUMMARY is sent to both
 * providers, and this happens before the summary action is forwarded.
 */
private fun logProgressSummaryEvent(logger: IEventLogger?) {
    logger?.logEvent(
        AnalyticEvent.PROGRESS_SUMMARY,
        setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE
        )
    )
}
