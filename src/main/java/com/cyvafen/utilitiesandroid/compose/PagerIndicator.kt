/*
 * Draws a pager's page indicator as a scrolling row or column of shaped dots that follows
 * `pagerState.currentPage`. The composable sizes the list so that `indicatorCount` dots fit, then
 * scrolls whenever the current page changes so the selected dot stays centred. The
 * `indicatorItems` extension emits one dot per item and sets each dot's colour, scale and click
 * handler from its index relative to the current page.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

/**
 * With `itemCount` at its default of 0, the list emits no dots. `indicatorShape` is used both to
 * clip each dot and to draw its background.
 */
@ExperimentalFoundationApi
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    itemCount: Int = 0,
    pagerState: PagerState,
    indicatorCount: Int = 5,
    indicatorSize: Dp = 16.dp,
    space: Dp = 8.dp,
    activeColor: Color = Color(0xFFEC407A),
    inActiveColor: Color = Color.LightGray,
    orientation: IndicatorOrientation = IndicatorOrientation.Horizontal,
    indicatorShape: Shape,
    onClick: ((Int) -> Unit)? = null
) {

    val listState = rememberLazyListState()
    // This is the visible length along the list axis: n dots plus n-1 gaps. With the defaults,
    // 5*16dp + 4*8dp = 112dp.
    val indicatorsWidth = indicatorCount * indicatorSize + (indicatorCount - 1) * space
    // Converts the dot size to pixels, because `animateScrollToItem` takes its offset in pixels.
    val widthInPx = with(LocalDensity.current) { indicatorSize.toPx() }

    // Because of moving pager animation we are using derivedStateOf
    // For when state updates only when there is fixed number.
    val currentItem by remember { derivedStateOf { pagerState.currentPage } }

    // Keyed on the settled page, so a page change cancels any running scroll and starts a new one.
    LaunchedEffect(currentItem) {
        // Read inside the effect, so this is the viewport size from the latest layout pass.
        val viewportSize = listState.layoutInfo.viewportSize
        if (orientation == IndicatorOrientation.Horizontal) {
            // This will make pager indicator to move layout. So selected item is
            // always in the middle of the list
            listState.animateScrollToItem(
                currentItem,
                (widthInPx / 2 - viewportSize.width / 2).toInt()
            )
        } else {
            // A negative offset puts the item's start that far into the viewport. With a 112px
            // viewport and 16px dots, 8 - 56 = -48 places the dot's centre at 56px, the middle.
            listState.animateScrollToItem(
                currentItem,
                (widthInPx / 2 - viewportSize.height / 2).toInt()
            )
        }
    }

    // Both branches share `listState` and the same item builder, so only the axis of the list
    // changes.
    if (orientation == IndicatorOrientation.Horizontal) {
        LazyRow(
            state = listState,
            modifier = modifier
                .width(indicatorsWidth),
            horizontalArrangement = Arrangement.spacedBy(space),
            contentPadding = PaddingValues(vertical = space)
        ) {
            indicatorItems(
                itemCount = itemCount,
                currentItem = currentItem,
                indicatorCount = indicatorCount,
                indicatorShape = indicatorShape,
                activeColor = activeColor,
                inActiveColor = inActiveColor,
                indicatorSize = indicatorSize,
                onClick = onClick
            )

        }
    } else {
        LazyColumn(
            state = listState,
            modifier = modifier.height(indicatorsWidth),
            verticalArrangement = Arrangement.spacedBy(space),
            contentPadding = PaddingValues(horizontal = space)
        ) {
            indicatorItems(
                itemCount = itemCount,
                currentItem = currentItem,
                indicatorCount = indicatorCount,
                indicatorShape = indicatorShape,
                activeColor = activeColor,
                inActiveColor = inActiveColor,
                indicatorSize = indicatorSize,
                onClick = onClick
            )
        }
    }
}

/**
 * Lays out dots at full, uniform size. The scale in `graphicsLayer` changes only how a dot is
 * drawn, so spacing stays fixed while the dots shrink.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.indicatorItems(
    itemCount: Int,
    currentItem: Int,
    indicatorCount: Int,
    indicatorShape: Shape,
    activeColor: Color,
    inActiveColor: Color,
    indicatorSize: Dp,
    onClick: ((Int) -> Unit)?
) {
    items(itemCount) { index ->
        val isSelected = index == currentItem
        // With 5 indicators (half = 2), 10 items and current page 5, indices 7 and 8 count as
        // right edge. While the current page is below 2, every index from 4 up counts.
        val isRightEdgeItem = ((currentItem < indicatorCount / 2) && (index >= indicatorCount - 1)) ||
                (currentItem >= indicatorCount / 2 && index >= currentItem + indicatorCount / 2 && index < itemCount - indicatorCount / 2 + 1)
        // For the same example, indices 0 to 3 are left edge. Neither rule applies while the
        // current page is 2 or less.
        val isLeftEdgeItem = index <= currentItem - indicatorCount / 2 && currentItem > indicatorCount / 2 && index < itemCount - indicatorCount + 1

        Box(
            modifier = Modifier
                .graphicsLayer {
                    // The selected dot is drawn at full size, edge dots at half size and all other
                    // dots at 80%, so dots shrink toward the ends of the window.
                    val scale = when {
                        isSelected -> 1f
                        isRightEdgeItem || isLeftEdgeItem -> .5f
                        else -> .8f
                    }
                    scaleX = scale
                    scaleY = scale
                }
                .clip(indicatorShape)
                .size(indicatorSize)
                .background(if (isSelected) activeColor else inActiveColor, indicatorShape)
                .then(if (onClick != null) Modifier.clickable { onClick(index) } else Modifier)
        )
    }
}
