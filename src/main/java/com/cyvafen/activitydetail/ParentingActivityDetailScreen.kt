/*
 * Shows one parenting activity's detail page: it reads UI state and one-shot effects from the view
 * model and hands layout to a stateless content composable. Effects switch on local flags that
 * open either a dopamine-shot sheet or a rating sheet, and closing a sheet clears its flag. Every
 * user interaction leaves as a UiAction through onUiAction rather than as a direct view-model
 * call. The content picks one of three views: a loading shimmer, the activity page, or a retry
 * error.
 */
package com.cyvafen.activitydetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerViewModel
import com.cyvafen.activitydetail.activitydetailplayer.UiState
import com.cyvafen.activitydetail.activitydetailplayer.state.Effect
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.components.FetchErrorComponent
import com.cyvafen.activitydetail.components.LoadingShimmer
import com.cyvafen.activitydetail.components.ODDopamineBottomSheet
import com.cyvafen.activitydetail.components.ParentingActivityComponent
import com.cyvafen.activitydetail.components.TextShimmer
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.SubcategoryContentCarousel
import com.cyvafen.utilitiesandroid.common.bottomSheets.RateBottomSheet
import com.cyvafen.utilitiesandroid.compose.BasicTopAppBar
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.videoplayer.VideoPlayerComponent

/**
 * The modal flags live only in this composable through remember, so they survive recomposition but
 * not a configuration change or leaving the composition.
 */
@Composable
fun ParentingActivityDetailScreen(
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
    onUiAction: (UiAction) -> Unit,
) {
    // Collecting without an initial value means uiState comes from a flow that already holds a
    // current value, and every new state recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    // Effects start as null, and .value holds only the latest emission, so the LaunchedEffect
    // below reacts to the newest effect rather than to a queue.
    val effect = viewModel.effect.collectAsState(null).value

    // Detección de origen
    val isFromMilestone = uiState.source == Source.DONE_CARD

    // Estados para Dopamina Shot y Feedback
    val showLastVideoDopamineShot = remember { mutableStateOf(false) }
    // Read here because logDismissFeedbackEvent is a plain function and cannot read composition
    // locals itself.
    val logger = LocalEventLogger.current
    val showRateBottomSheet = remember { mutableStateOf(false) }
    // Records whether the current rating sheet was opened from the done button; it is copied from
    // the effect and sent back with OnSubmitRating.
    val rateFromDoneButton = remember { mutableStateOf(false) }

    // UI de Modales
    if (showLastVideoDopamineShot.value) {
        // Both callbacks hide the sheet, and explore-more also sends OnExploreMore after clearing
        // the flag, so the sheet is already closed when the action is handled.
        ODDopamineBottomSheet(
            userName = uiState.userName,
            userRelationship = uiState.userRelationship,
            onDismiss = { showLastVideoDopamineShot.value = false },
            onExploreMore = {
                showLastVideoDopamineShot.value = false
                onUiAction(UiAction.OnExploreMore)
            }
        )
    }

    // Nothing stops both sheets from showing at once; each depends only on its own flag.
    if (showRateBottomSheet.value) {
        // Only dismissing logs the feedback-dismiss event, and submitting closes the sheet without
        // logging it. Thumbs-up is forwarded but leaves the sheet open.
        RateBottomSheet(
            onDismiss = {
                logDismissFeedbackEvent(logger)
                showRateBottomSheet.value = false
            },
            onSubmit = { isHelpful, feedback ->
                onUiAction(UiAction.OnSubmitRating(isHelpful, feedback, rateFromDoneButton.value))
                showRateBottomSheet.value = false
            },
            onThumbsUpClick = { onUiAction(UiAction.OnThumbsUpClick(it)) }
        )
    }

    // Gestión de Efectos
    LaunchedEffect(effect) {
        // This block is keyed on the effect value, so an emission equal to the current effect does
        // not run it again. Other effect types are ignored here.
        if (effect is Effect.DisplayLastVideoDopamineShot) {
            showLastVideoDopamineShot.value = true
        } else if (effect is Effect.DisplayRateBottomSheet) {
            // The origin flag is set before the sheet is shown, so the onSubmit lambda reads the
            // value that belongs to this opening.
            rateFromDoneButton.value = effect.fromDoneButton
            showRateBottomSheet.value = true
        }
    }
    // Only the state, showMilestones and the action callback reach the content, which keeps its
    // layout independent of the view model.
    ParentingActivityDetailScreenContent(
        uiState,
        showMilestones,
        onUiAction,
    )

}

/**
 * Picks the view in order. If progressBarVisible is true, only the shimmer appears, even when a
 * detail is loaded. Otherwise a non-null detail gives the full page. With no detail, occurredError
 * chooses between the retry component and an empty screen.
 */
@Composable
fun ParentingActivityDetailScreenContent(
    state: UiState,
    showMilestones: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // Passed to the player as a MutableState so the player can set it. It stays set across
    // recompositions of this content.
    val hasBeenPlayedOnce = remember { mutableStateOf<Boolean>(false) }

    if (state.progressBarVisible) {
        LoadingShimmer()
    } else {
            // A null activityDetail falls through to the run block below.
            state.activityDetail?.let { detail ->
                Scaffold(
                    topBar = {
                        BasicTopAppBar(
                            title = detail.name,
                            onBackAction = { onUiAction(UiAction.OnBackClick) },
                        )
                    },
                    containerColor = Color.White
                ) { padding ->

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = padding,
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // The media slot: with no videos, a fixed 140dp cropped placeholder image
                        // is shown; otherwise only the first video in the list is played.
                        item(
                            content = {
                                if (detail.videos.isEmpty()) {
                                    Image(
                                        painter = painterResource(id = R.drawable.custom_activity_no_image_found),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(140.dp),
                                        contentScale = ContentScale.Crop
                                    )
                                } else {
                                    // A missing provider thumbnail or activity type is passed as
                                    // an empty string, and skipSecond is widened to Long for the
                                    // player.
                                    VideoPlayerComponent(
                                        videoUrl = detail.videos.first(),
                                        videoThumbnail = detail.videoProviderThumbnails?.size3 ?: "",
                                        actType = detail.activityType
                                            ?: "",
                                        isSkipActive = detail.isSkipActive,
                                        skipSecond = detail.skipSecond.toLong(),
                                        hasBeenPlayedOnce = hasBeenPlayedOnce,
                                        onMuteClick = { onUiAction(UiAction.OnMuteClick(it)) },
                                        onSkipIntroClick = { onUiAction(UiAction.OnSkipIntroClick) },
                                        onPauseClick = { onUiAction(UiAction.OnPauseClick) },
                                        onPlayVideoClick = { onUiAction(UiAction.OnPlayVideoClick(it)) },
                                        onVideoFinished = { onUiAction(UiAction.OnVideoFinished) },
                                        onFullScreenClick = {
                                            onUiAction(
                                                UiAction.OnFullScreenClick(
                                                    it
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        )

                        // Receives the whole UiState rather than only the detail, so it can read
                        // any field and send its own actions.
                        item {
                            ParentingActivityComponent(
                                modifier = Modifier.fillMaxWidth(),
                                state = state,
                                onUiAction = onUiAction
                            )
                        }

                        // Carousel area: the shimmer shows while it loads; after that, the block
                        // appears only when the content list is non-empty. A null carouselContent,
                        // a null list or an empty list all add no item.
                        if (state.isCarouselLoading) {
                            item {
                                ParentingActivityShimmer(
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        } else if (!state.carouselContent?.contents.isNullOrEmpty()){
                            item {
                                // Divider, title and carousel share one lazy item so they scroll
                                // together. The 20dp spacedBy applies only between items, so the
                                // Spacers set the gaps inside this block.
                                HorizontalDivider(
                                    modifier = Modifier.padding(horizontal = 20.dp),
                                    thickness = 1.dp,
                                    color = Color.LightGray.copy(alpha = 0.5f)
                                )
                                Spacer(modifier = Modifier.height(20.dp))

                                Text(
                                    text = state.carouselContent?.carouselTitle  ?: "",
                                    modifier = Modifier.padding(horizontal = 20.dp),
                                    style = Typography.proximaNovaWithWeight(16, FontWeight.W800)
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                SubcategoryContentCarousel(
                                    content = state.carouselContent?.contents ?: emptyList(),
                                    openContentItem = {
                                        onUiAction(
                                            UiAction.OnRecommendedContentClick(
                                                it
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }


                }
            } ?: run {
                // With no detail and no error flag, nothing is drawn in this branch.
                if(state.occurredError)
                    FetchErrorComponent(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = { onUiAction(UiAction.OnRetry) }
                    )
            }


    }
}

/** The carousel's placeholder while its content loads. */
@Composable
private fun ParentingActivityShimmer(modifier: Modifier) {
    Column(modifier = modifier) { TextShimmer(3) }
}

// LOGS

private fun logDismissFeedbackEvent(logger: IEventLogger?) {
    // Logs to both Mixpanel and Firebase. A null logger makes this call do nothing.
    logger?.logEvent(
        AnalyticEvent.ACT_FEEDBACK_DISMISS_FEEDBACK_RATE_ACTIVITY,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
    )
}
