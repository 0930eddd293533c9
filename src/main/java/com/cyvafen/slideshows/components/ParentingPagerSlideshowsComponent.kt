/*
 * Shows a slideshow as a swipeable pager with an optional topic label, one full-width image per
 * slide loaded through Coil, a row of tappable page dots, and the text of the current slide. One
 * pager state drives the pager, the dots and the text. A swipe moves it directly, a dot tap
 * scrolls it with animation in a coroutine, and the text follows its current page. Links tapped in
 * that text are passed up as UiAction.OnLinkClick.
 */
package com.cyvafen.slideshows.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.dto.slideshows.Slideshow
import com.cyvafen.slideshows.state.UiAction
import com.cyvafen.utilitiesandroid.compose.PagerIndicator
import com.cyvafen.utilitiesandroid.compose.StyledText
import com.cyvafen.utilitiesandroid.compose.Typography
import kotlinx.coroutines.launch

/**
 * The parenting slideshow's pager: the topic name (when the slideshow has one) over the slides,
 * the page dots and the current slide's text. It sits in the screen's LazyColumn, so unlike
 * PagerSlideshowsComponent it does not scroll by itself.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ParentingPagerSlideshowsComponent(
    modifier: Modifier = Modifier,
    slides: List<Slideshow>,
    topicName: String?,
    onUiAction: (UiAction) -> Unit,
) {
    // The page count is read through a lambda, so a new slides list changes the count without
    // recreating the state, and the current page survives recomposition.
    val pagerState = rememberPagerState(pageCount = { slides.size })
    // With derivedStateOf, the text below recomposes only when the page index changes, not on
    // every scroll offset.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }
    // animateScrollToPage suspends, so dot taps need this scope, which is bound to this
    // composable's place in the composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null topic draws nothing, and the pager sits at the top of the column.
        topicName?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = 12.dp),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
                color = Color.Gray
            )
        }
        // The pager only asks for indices from 0 to slides.size - 1, so indexing slides by page
        // stays in range.
        HorizontalPager(state = pagerState) { page ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(slides[page].image).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        // The dot count is slides.size, the same as the pager's page count. A tap on a dot
        // animates the pager to that index.
        PagerIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            itemCount = slides.size,
            pagerState = pagerState,
            indicatorSize = 8.dp,
            activeColor = Color.Black,
            inActiveColor = Color.Black.copy(alpha = 0.3f),
            indicatorShape = CircleShape,
            onClick = { scope.launch { pagerState.animateScrollToPage(it) } },
        )
        // getOrNull covers a currentPage that is past a list that just shrank (for example, page 3
        // after slides drops to 2 items). An empty list shows no text.
        slides.getOrNull(currentPage)?.let { slide ->
            StyledText(
                text = slide.description,
                modifier = Modifier.padding(vertical = 16.dp),
                onLinkClick = { onUiAction(UiAction.OnLinkClick(it)) }
            )
        }
    }
}
