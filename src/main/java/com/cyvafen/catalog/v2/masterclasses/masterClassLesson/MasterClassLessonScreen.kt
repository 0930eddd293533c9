/*
 * Shows a master class lesson screen built from a view model's UI state and sends user actions
 * back to that view model. MasterClassLessonScreen collects the state and the one-shot effects in
 * a lifecycle-aware way. It turns a ShowRateBottomSheet effect into local sheet visibility and
 * hands the layout to MasterClassLessonScreenContent. That content function keeps no state of its
 * own beyond a remembered scroll position and player flag. It draws a toolbar, an optional video
 * player, action buttons, a category tag, a divider and recommended content in one vertically
 * scrolling column.
 */
package com.cyvafen.catalog.v2.masterclasses.masterClassLesson

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.catalog.v2.components.MCLActionsComposable
import com.cyvafen.catalog.v2.components.RecommendedContent
import com.cyvafen.model.catalog.ContentType
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.BasicToolbar
import com.cyvafen.utilitiesandroid.common.TagComposable
import com.cyvafen.utilitiesandroid.common.bottomSheets.RateBottomSheet
import com.cyvafen.utilitiesandroid.compose.Loading
import com.cyvafen.utilitiesandroid.compose.videoplayer.VideoPlayerComponent

@Composable
fun MasterClassLessonScreen(model: MasterClassLessonViewModel = hiltViewModel()) {

    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The initial value of null gives the first composition a value before the flow emits, and
    // null falls through to the else branch below.
    val effect by model.effect.collectAsStateWithLifecycle(initialValue = null)
    // Sheet visibility lives only in this composition, because plain remember does not keep it
    // across a configuration change.
    var showRateBottomSheet by remember { mutableStateOf(false) }

    // The block reruns only when the effect key changes, so an emission equal to the previous
    // effect does not reopen the sheet.
    LaunchedEffect(effect) {
        when(effect) {
            is Effect.ShowRateBottomSheet -> showRateBottomSheet = true
            else -> {}
        }
    }

    // Every action from the content, including those from nested components, is forwarded
    // unchanged to the view model.
    MasterClassLessonScreenContent(uiState) { action -> model.dispatchUiAction(action) }
    if (showRateBottomSheet) {
        // Submitting first dispatches OnSubmitRating with the rating and comment, then hides the
        // sheet, while dismissing only hides it.
        RateBottomSheet(
            onDismiss = { showRateBottomSheet = false },
            onSubmit =  { rating, comment -> model.dispatchUiAction(UiAction.OnSubmitRating(rating, comment))
                showRateBottomSheet = false
            })
    }
}

@Composable
fun MasterClassLessonScreenContent(uiState: UiState, uiAction: (action: UiAction) -> Unit) {

    // The toolbar title is an empty string until the lesson detail is loaded, and pressing back is
    // reported as OnBack rather than handled here.
    Scaffold(
        topBar = {
            BasicToolbar(Modifier, toolbarTitle = uiState.masterClassLessonDetail?.name ?: "", rightIcon = null,
                onBackPress = {
                    uiAction.invoke(UiAction.OnBack)
                })
        }
    ) { paddingValues ->

        if (uiState.isLoading) Loading()
        // Padding is applied before the background, so the white fill covers only the area inside
        // the Scaffold insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(color = Color.White)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Check if the composable is being rendered in a preview environment
            if (!LocalInspectionMode.current) {
                // The player is composed only outside preview mode and only when the size1 video
                // URL is non-null. The thumbnail falls back to an empty string, skipping is
                // disabled with zero seconds, and every player callback is a no-op.
                uiState.masterClassLessonDetail?.video?.size1?.let {
                    // Real content
                    VideoPlayerComponent(videoUrl = it,
                        videoThumbnail = uiState.masterClassLessonDetail?.thumbnail?.size3 ?: "",
                        actType = ContentType.MASTER_CLASS.value,
                        isSkipActive = false,
                        skipSecond = 0L,
                        hasBeenPlayedOnce = remember {
                            // Remembered so the flag survives recomposition while the player stays
                            // composed.
                            mutableStateOf(false)
                        },
                        onMuteClick = {},
                        onSkipIntroClick = {},
                        onPauseClick = {},
                        onPlayVideoClick = {},
                        onVideoFinished = {},
                        onFullScreenClick = {}
                    )
                }
            }
            // The action row gets the whole state and the same callback, so its taps reach the
            // view model through dispatchUiAction.
            MCLActionsComposable(
                modifier = Modifier.padding(horizontal = 50.dp, vertical = 30.dp),
                uiState = uiState,
                onUiAction = uiAction
            )

            // The tag shows an empty label while the category name is null.
            TagComposable(
                text = uiState.masterClassLessonDetail?.categoryName ?: "",
                textColor = colorResource(R.color.air_force_blue),
                tagColor = Colors.blueTag,
                modifier = Modifier.padding(20.dp)
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                color = colorResource(R.color.iron)
            )
            // Recommended items share the state and the action callback, so selecting one goes
            // through the same dispatch path.
            RecommendedContent(modifier = Modifier, uiState = uiState, uiAction)
        }
    }
}

@Preview
@Composable
fun MasterClassLessonScreenPreview() {
    // In preview mode the player branch is skipped, and the empty action lambda ignores every
    // action, so only the static layout with one locked article is shown.
    MasterClassLessonScreenContent(
        uiState = UiState(
            isLoading = false,
            carouselContent = SubcategoryCarouselContentResponse(
                subcategoryId = 1,
                subcategoryName = "Recommended Content",
                carouselTitle = "Recommended Content",
                contents = listOf(
                    SubcategoryContent(
                        contentType = "Article",
                        masterClassId = null,
                        id = 1,
                        title = "Title",
                        thumbnails = "",
                        duration = null,
                        rate = false,
                        faved = false,
                        viewed = false,
                        completed = false,
                        dapLifesChecked = false,
                        locked = true,
                    )
                )
            )
        )
    ) {}
}
