/*
 * Shows the detail page of one master class. The outer composable loads the class for the given
 * id, watches the view model's state and one-off effects, and passes plain callbacks to the
 * stateless content composable, which a preview can also use. The content shows a shimmer while
 * loading. Once the class is loaded it draws a square header image behind a scrolling list of
 * header, info, actions, tabs and the selected tab's content. A deeplinked lesson is opened once
 * when the class arrives.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.catalog.v2.masterclasses.feedback.MasterClassEffect
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.model.catalog.v2.Module

@Composable
fun MasterClassDetailScreen(
    viewModel: MasterClassDetailViewModel,
    classId: Int,
    tab: String,
    thumbnailFlowId: Int,
    onLessonClick: (Int, Boolean) -> Unit,
    onEbookClick: (String) -> Unit,
    onPlayTrailerClick: (MasterClass) -> Unit,
    onBackClickListener: () -> Unit,
    onShareClick: () -> Unit
) {

    val state by viewModel.state.collectAsState()

    // The initial value is InitialEffect, so the effect handler below first sees a non-Close value
    // and does nothing until the view model emits.
    val effect by viewModel.effect.collectAsState(MasterClassEffect.InitialEffect)

    // Keyed only on classId, so a new class id reloads, but a change to thumbnailFlowId alone does
    // not.
    LaunchedEffect(classId) {
        viewModel.masterClassDetail(classId, thumbnailFlowId)
    }

    LaunchedEffect(effect) {
        when (effect) {
            // A Close effect navigates back directly, without the clearState call that the back
            // button wrapper below makes.
            MasterClassEffect.Close -> onBackClickListener()
            else -> {}
        }
    }

    // The back callback is wrapped so the view model's state is cleared before navigation.
    MasterClassDetailContent(
        state = state,
        tab = tab,
        onLessonClick = onLessonClick,
        onEbookClick = onEbookClick,
        onPlayTrailerClick = onPlayTrailerClick,
        onBackClickListener = {
            viewModel.clearState()
            onBackClickListener()
        },
        onShareClick =  onShareClick
    )

}

@Composable
fun MasterClassDetailContent(
    state: DetailState,
    tab: String,
    onLessonClick: (Int, Boolean) -> Unit,
    onEbookClick: (String) -> Unit,
    onPlayTrailerClick: (MasterClass) -> Unit,
    onBackClickListener: () -> Unit,
    onShareClick: () -> Unit
) {
    // Whether the lesson requested by the current deeplink has already been opened.
    val deeplinkHandled = rememberSaveable(state.deeplinkLessonId) { mutableStateOf(false) }

    when {

        // Loading takes priority over any loaded detail. If neither branch matches, for example
        // after an error with no detail, nothing is drawn.
        state.loading -> {
            LoadingShimmer()
        }

        state.masterClassDetail != null -> {

            // -1 is the deeplink id that means no deeplink lesson was requested.
            val unselectedIndex = remember { -1 }

            val listState = rememberLazyListState()

            // Holds the modules the user has collapsed. It is created here so it lives across
            // recompositions and is handed to the tab content.
            val collapsedItems = remember { mutableStateListOf<Module>() }

            // The tab name is compared ignoring case. "modules" selects the Modules tab; any other
            // value, including an empty string, selects Overview.
            val selectedIndex = remember {
                mutableStateOf(
                    if (tab.lowercase() == MasterClassTab.Modules.title.lowercase()) {
                        MasterClassTab.Modules.position
                    } else {
                        MasterClassTab.OverView.position
                    }
                )
            }

            val tabs = remember { derivedStateOf { listOf(MasterClassTab.OverView, MasterClassTab.Modules) } }

            val imageHeaderAlpha by remember {
                derivedStateOf {
                    // The header image becomes fully transparent once the fourth list item (index
                    // 3) is the first visible one. derivedStateOf means scrolling within the first
                    // items does not recompose on every pixel.
                    if (listState.firstVisibleItemIndex > 2) {
                        0f
                    } else {
                        1f
                    }
                }
            }

            val configuration = LocalConfiguration.current

            // Half the screen width, for example 360 dp gives 180.dp, computed once and passed to
            // the header item.
            val screenWidthDp = remember { derivedStateOf { (configuration.screenWidthDp / 2).dp } }

            // Open the lesson requested by a deeplink, if it belongs to this master class
            if (state.deeplinkLessonId != unselectedIndex) {

                // This runs in an effect and opens the lesson only once per deeplink id; an id
                // matching no lesson in any module opens nothing.
                LaunchedEffect(state.deeplinkLessonId) {
                    // deeplinkHandled is saveable and keyed on the deeplink id, so a rotation does
                    // not reopen the lesson, while a new deeplink id resets the flag.
                    if (!deeplinkHandled.value) {
                        // Lessons from all modules are searched in module order, and the first
                        // lesson with a matching id wins.
                        val lessons = state.masterClassDetail.modules.flatMap { it.lessons }

                        val lesson = lessons.firstOrNull { state.deeplinkLessonId == it.id }

                        lesson?.let {
                            deeplinkHandled.value = true
                            onLessonClick(it.id, it.locked)
                        }
                    }
                }

            }

            // The image is drawn first inside this Box, so the list that follows sits on top of it
            // and scrolls over it.
            Box(modifier = Modifier.background(color = Color.White)) {

                Box {

                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(
                                // Ask for the direct-download form of the image link
                                state.masterClassDetail.image.replace("dl=0", "dl=1")
                            )
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .alpha(imageHeaderAlpha),
                        contentScale = ContentScale.Crop
                    )

                }

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {

                    item {
                        MasterClassDetailHeader(screenWidthDp, onBackClickListener)
                    }

                    item {
                        MasterClassDetailInfo(state)
                    }

                    item {
                        // The helper's result is invoked with the item's scope as its receiver.
                        MasterClassDetailActions(onShareClick, onPlayTrailerClick, state, onLessonClick)(this)
                    }

                    item {
                        TabsItem(selectedIndex, tabs)(this)
                    }

                    item {
                        // Takes the same selectedIndex that TabsItem changes, so picking a tab
                        // switches what this item shows.
                        MasterClassDetailItemContent(
                            selectedIndex,
                            state,
                            onEbookClick,
                            collapsedItems,
                            onLessonClick
                        )(this)
                    }

                }

            }

        }

    }

}

@Preview(showBackground = true)
@Composable
fun MasterClassDetailScreenPreview() {

    // Uses the first fake class with the Modules tab title, so the preview opens on the Modules
    // tab.
    MasterClassDetailContent(
        state = DetailState(
            loading = false,
            masterClassDetail = fakeMasterClass.first(),
            error = false
        ),
        tab = MasterClassTab.Modules.title,
        onLessonClick = { _, _ -> },
        onEbookClick = {},
        onPlayTrailerClick = {},
        onBackClickListener = {},
        onShareClick = {}
    )

}
