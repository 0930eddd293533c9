/*
 * Shows a swipeable row of slide images with previous and next buttons laid over them, a dot
 * indicator below, and the current slide's description as styled text. One pager state drives all
 * of it: swiping, the buttons and the dots all move the pager, and the text follows whichever page
 * is current. Link taps in the text are passed up to the caller as a UiAction.
 */
package com.cyvafen.slideshows.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.dto.slideshows.Slideshow
import com.cyvafen.slideshows.preview.previewData
import com.cyvafen.slideshows.state.UiAction
import com.cyvafen.utilitiesandroid.compose.PagerIndicator
import com.cyvafen.utilitiesandroid.compose.StyledText
import kotlinx.coroutines.launch

/**
 * Each slide gives the pager an image and gives the text block a description, and the caller
 * handles the actions that come back through onUiAction.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("ModifierMissing")
@Composable
fun PagerSlideshowsComponent(
    modifier: Modifier = Modifier,
    slides: List<Slideshow>,
    onUiAction: (UiAction) -> Unit,
) {
    // The page count is a lambda, so the pager reads slides.size again when the list changes
    // rather than keeping the size it had at first composition.
    val pagerState = rememberPagerState(pageCount = { slides.size })
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }
    // Coroutines launched here are cancelled when the component leaves composition, so an
    // unfinished page animation stops with it.
    val scope = rememberCoroutineScope()
    // Slides must not be empty, because index currentPage is read on the first composition. The
    // text follows the settled page, so it changes only when the pager's current page or the slides
    // change.
    val slideShowText by remember(slides) { derivedStateOf { slides[currentPage].description } }
    // The whole column scrolls vertically, so a long description stays reachable below a tall
    // image.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the button row on top of the pager, so the arrows sit over the image
        // instead of beside it.
        Box(
            contentAlignment = Alignment.Center // Align content to center
        ) {
            // Each page loads slides[page].image. With FillWidth scaling, the image spans the full
            // width and its height follows its aspect ratio.
            HorizontalPager(state = pagerState) { page ->
                AsyncImage(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(slides[page].image)
                        .build(),
                    contentDescription = null, // Description could be helpful for accessibility
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
            // The row is centred vertically on the image, with the two buttons held at the left
            // and right edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center) // Align row to center of the box
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Previous Button
                Button(
                    onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                    modifier = Modifier.size(32.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Black.copy(0.5f)),
                    contentPadding = PaddingValues(0.dp),
                    content = { Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = null) }
                )
                // The weighted spacer takes up all the free width, which pushes the next button to
                // the right edge.
                Spacer(Modifier.weight(1f))
                // Next Button
                Button(
                    onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                    modifier = Modifier.size(32.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Black.copy(0.5f)),
                    contentPadding = PaddingValues(0.dp),
                    content = { Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null) }
                )
            }
        }
        // The indicator shares pagerState, so the active dot follows swipes and button presses,
        // and tapping a dot animates to that index.
        PagerIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
            itemCount = slides.size,
            pagerState = pagerState,
            indicatorSize = 8.dp,
            activeColor = Color.Black,
            inActiveColor = Color.Black.copy(alpha = 0.3f),
            indicatorShape = CircleShape,
            onClick = { scope.launch { pagerState.animateScrollToPage(it) } },
        )
        // The text block shows slideShowText and wraps each clicked link in UiAction.OnLinkClick
        // before passing it to onUiAction.
        StyledText(text = slideShowText, modifier = Modifier.padding(vertical = 16.dp, horizontal = 8.dp), onLinkClick = {
            onUiAction(UiAction.OnLinkClick(it))
        })
    }
}

/**
 * The preview renders on a Pixel 4 XL-sized device with an opaque white background.
 */
@Preview(
    device = "id:pixel_4_xl",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun PagerSlideshowsComponentPreview() {
    // The preview takes its slides from previewData. The !! throws if that content is null, and
    // the empty trailing lambda ignores every UiAction.
    PagerSlideshowsComponent(modifier = Modifier, slides = previewData().slideshow?.content!!) {

    }
}
