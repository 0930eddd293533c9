/*
 * Shows the detail page for one activity. The outer composable collects the view model's UI state
 * and its one-shot effects, opens the dopamine or rating bottom sheet when an effect asks for it,
 * and passes the state to a stateless content composable. The content composable chooses between
 * the loading shimmer, the activity body and the error view. User input never changes state here;
 * it is wrapped as a UiAction and sent up through onUiAction. The sheet flags are remembered in
 * the outer composable, so they reset when it leaves composition.
 */
package com.cyvafen.activitydetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerViewModel
import com.cyvafen.activitydetail.activitydetailplayer.UiState
import com.cyvafen.activitydetail.activitydetailplayer.state.Effect
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.components.FetchErrorComponent
import com.cyvafen.activitydetail.components.CyvafenActivityComponent
import com.cyvafen.activitydetail.components.LoadingShimmer
import com.cyvafen.activitydetail.components.ODDopamineBottomSheet
import com.cyvafen.activitydetail.components.OnDemandActivityComponent
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.bottomSheets.RateBottomSheet
import com.cyvafen.utilitiesandroid.compose.BasicTopAppBar
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.videoplayer.VideoPlayerComponent
import kotlinx.coroutines.flow.drop

@Composable
fun ActivityDetailScreen(
    viewModel: ActivityDetailPlayerViewModel,
    id: Int,
    collectionId: Int?,
    showMilestones: Boolean,
    typeId: Int,
    openFromPlan: Boolean,
    source: Source,
    thumbnailFlowId: Int?,
    subCategoryId: Int?,
    dapDisplayMode: String?,
    onUiAction: (UiAction) -> Unit
) {
    // Each new UiState from the view model triggers a recomposition, and the whole screen reads
    // from this one snapshot.
    val state = viewModel.uiState.collectAsState().value
    // The view model keeps its last effect; a recreated screen skips it, as it was handled already.
    val effect = remember { viewModel.effect.drop(1) }.collectAsState(null).value
    if (state.source == Source.DONE_CARD) {
        state.source
    }
    // Set by the DisplayLastVideoDopamineShot effect and cleared by either sheet callback, so the
    // sheet stays visible across recompositions until the user acts.
    val showLastVideoDopamineShot = remember { mutableStateOf(false) }
    // The logger may be absent from the composition; logDismissFeedbackEvent then skips logging
    // instead of failing.
    val eventTrackingContext = LocalEventLogger.current
    val showRateBottomSheet = remember { mutableStateOf(false) }
    // Holds the origin carried by the last DisplayRateBottomSheet effect, so a later submission
    // can report whether the rating began at the done button.
    val rateFromDoneButton = remember { mutableStateOf(false) }

    if (showLastVideoDopamineShot.value) {
        val userName = state.userName
        val userRelationship =
            state.userRelationship

        // Both callbacks close the sheet, and only the second also sends OnExploreMore.
        ODDopamineBottomSheet(
            userName,
            userRelationship = userRelationship,
            {
                showLastVideoDopamineShot.value = false
            },
            {
                showLastVideoDopamineShot.value = false
                onUiAction(
                    UiAction.OnExploreMore
                )
            }
        )
    }
    // Dismissing only logs the event. A rating is submitted only through onSubmit, and both paths
    // close the sheet.
    if (showRateBottomSheet.value) {
        RateBottomSheet(
            onDismiss = {
                logDismissFeedbackEvent(eventTrackingContext)
                showRateBottomSheet.value = false
            },
            onSubmit = { isPositive, comment ->
                onUiAction(UiAction.OnSubmitRating(isPositive, comment, rateFromDoneButton.value))
                showRateBottomSheet.value = false
            }
        )
    }

    // The block restarts only when the effect key changes to an unequal value. The initial null
    // falls into the else branch and does nothing.
    LaunchedEffect(effect) {
        when (effect) {
            is Effect.DisplayLastVideoDopamineShot -> showLastVideoDopamineShot.value = true
            is Effect.DisplayRateBottomSheet -> {
                // This is set before the sheet is shown, so onSubmit reads the origin of this
                // request and not a stale one.
                rateFromDoneButton.value = effect.fromDoneButton
                showRateBottomSheet.value = true
            }
            else -> Unit
        }
    }

    ActivityDetailScreenContent(
        state = state,
        showMilestones = showMilestones,
        activityType = ActivityType.fromId(typeId),
        onUiAction = onUiAction
    )
}

@Composable
fun ActivityDetailScreenContent(
    state: UiState,
    showMilestones: Boolean,
    activityType: ActivityType,
    onUiAction: (UiAction) -> Unit
) {
    // Handed to the player as a MutableState, so the player and this composable share one value
    // across recompositions.
    val isFullScreen = remember { mutableStateOf(false) }
    // Loading takes priority over loaded data, and data takes priority over the error view. If
    // none of these holds, nothing is drawn.
    if (state.progressBarVisible) {
        LoadingShimmer()
    } else if (state.activityDetail != null) {
        state.activityDetail.run {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues())
                    .background(Color.White)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BasicTopAppBar(
                    title = state.activityDetail.name,
                    onBackAction = {
                        onUiAction(UiAction.OnBackClick)
                    })
                // Only the first URL is played. With three videos, for example, the second and
                // third never appear on this screen.
                if (videos.isNotEmpty()) {
                    VideoPlayerComponent(
                        videoUrl = videos.first(),
                        videoThumbnail = videoProviderThumbnails?.size3 ?: "",
                        actType = this@run.activityType ?: "",
                        isSkipActive = isSkipActive,
                        skipSecond = skipSecond.toLong(),
                        hasBeenPlayedOnce = isFullScreen,
                        onMuteClick = { muted ->
                            onUiAction(UiAction.OnMuteClick(muted))
                        },
                        onSkipIntroClick = {
                            onUiAction(UiAction.OnSkipIntroClick)
                        },
                        onPauseClick = {
                            onUiAction(UiAction.OnPauseClick)
                        },
                        onPlayVideoClick = { actType ->
                            onUiAction(UiAction.OnPlayVideoClick(actType))
                        },
                        onVideoFinished = {
                            onUiAction(UiAction.OnVideoFinished)
                        },
                        onFullScreenClick = { currentDuration ->
                            onUiAction(UiAction.OnFullScreenClick(currentDuration))
                        }
                    )
                } else {
                    // With no video, a fixed 140 dp placeholder is cropped to the full width, so
                    // the layout below keeps a similar position.
                    Image(
                        painter = painterResource(id = R.drawable.custom_activity_no_image_found),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                // Adds a gap between the media and the type-specific body.
                Spacer(modifier = Modifier.height(16.dp))
                // Cyvafen and Class share one body, and OnDemand has its own. Any other type shows
                // only the header and media.
                if (activityType == ActivityType.Cyvafen || activityType == ActivityType.Class) {
                    CyvafenActivityComponent(
                        modifier = Modifier.fillMaxWidth(),
                        state = state,
                        showMilestones = showMilestones,
                        onUiAction = onUiAction
                    )
                } else if (activityType == ActivityType.OnDemand) {
                    OnDemandActivityComponent(
                        modifier = Modifier.fillMaxWidth(),
                        state,
                        onUiAction
                    )
                }
            }
        }
    } else if (state.occurredError) {
        // The error view shows only when nothing is loading and no detail exists. Retry sends
        // OnRetry, and the view model decides how to reload.
        FetchErrorComponent(
            modifier = Modifier.fillMaxSize(),
            onRetry = { onUiAction(UiAction.OnRetry) }
        )
    }
}

@Preview
@Composable
private fun ActivityDetailScreenPreview() {
    // Uses the Class type, so the preview renders the shared Cyvafen/Class body with milestones
    // enabled.
    ActivityDetailScreenContent(
        state = previewState,
        showMilestones = true,
        activityType = ActivityType.Class,
        {}
    )
}

/**
 * Sends the dismiss event to both Mixpanel and Firebase. The safe call makes this a no-op when no
 * logger is provided.
 */
private fun logDismissFeedbackEvent(eventTrackingContext: IEventLogger?) {
    eventTrackingContext?.logEvent(
        AnalyticEvent.ACT_FEEDBACK_DISMISS_FEEDBACK_RATE_ACTIVITY,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
    )
}
