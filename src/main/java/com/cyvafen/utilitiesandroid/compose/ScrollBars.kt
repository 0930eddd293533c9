package com.cyvafen.utilitiesandroid.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws a scrollbar indicator on the edge of a modifier's content.
 * The progress and length of the thumb are based on the state of the given [ScrollState].
 *
 * @param state the [ScrollState] the indicator follows
 * @param direction element's orientation
 * @param indicatorThickness the thickness of the thumb
 * @param indicatorColor the color of the thumb
 * @param alpha 0F to hide indicator, 1F to show indicator full-opaque
 * @param alphaAnimationSpec animation to change scrollbar opacity when scrolling in progress
 * @param padding indicator paddings
 */
fun Modifier.scrollbar(
    state: ScrollState,
    direction: Orientation,
    indicatorThickness: Dp,
    indicatorColor: Color,
    alpha: Float,
    alphaAnimationSpec: AnimationSpec<Float>,
    padding: PaddingValues
): Modifier = composed {

    val alphaState = animateFloatAsState(
        targetValue = alpha,
        animationSpec = alphaAnimationSpec
    )

    // The lambda is rebuilt only when these inputs change. The scroll and alpha values are read
    // inside the draw block, so scrolling only triggers a redraw, not a new lambda.
    val onDraw: ContentDrawScope.() -> Unit = remember(
        state,
        alphaState,
        padding,
        direction,
        indicatorThickness,
        indicatorColor
    ) {
        drawScrollbar@{
            // Content is drawn first so the thumb sits on top of it.
            drawContent()

            // While scrolling, the thumb is still drawn even at zero alpha. Once idle and fully
            // faded, drawing is skipped.
            if (!state.isScrollInProgress && alphaState.value <= 0f) {
                return@drawScrollbar
            }

            val (top, bottom, start, end) = listOf(
                padding.calculateTopPadding().toPx(),
                padding.calculateBottomPadding().toPx(),
                padding.calculateStartPadding(layoutDirection).toPx(),
                padding.calculateEndPadding(layoutDirection).toPx()
            )

            val scrollValue: Int = state.value

            val isVertical = direction == Orientation.Vertical

            val viewportSize = if (isVertical) size.height else size.width
            val cross = if (isVertical) size.width else size.height
            // Keeps the divisor above zero when both the content and the viewport have zero
            // length. The value is the full content length, for example 1500 + 500 = 2000 px.
            val viewportMaxSize = maxOf(state.maxValue + viewportSize, 0.001f)

            val totalPadding = if (isVertical) (top + bottom) else (start + end)
            // The thumb's share of the track equals the viewport's share of the content: 500 /
            // 2000 * 500 = 125 px, minus the paddings along the scroll axis.
            val indicatorLength: Float = viewportSize / viewportMaxSize * viewportSize - totalPadding

            val thickness = indicatorThickness.toPx()

            // Distance of the thumb from the scroll start, paddings not included
            val indicatorOffset: Float = scrollValue * viewportSize / viewportMaxSize

            val indicatorSize: Size = if (isVertical) {
                Size(thickness, indicatorLength)
            } else {
                Size(indicatorLength, thickness)
            }

            val indicatorOffsetPair: Offset = if (isVertical) {
                // A vertical thumb sits on the end edge: the right edge in LTR, the left edge in
                // RTL.
                Offset(
                    x = if (layoutDirection == LayoutDirection.Ltr)
                        cross - thickness - end
                    else
                        start,
                    y = indicatorOffset + top
                )
            } else {
                // A horizontal thumb is mirrored in RTL, so at scroll 0 it starts from the right
                // end.
                Offset(
                    x = if (layoutDirection == LayoutDirection.Ltr)
                        indicatorOffset + start
                    else
                        viewportSize - indicatorOffset - indicatorLength - end,
                    y = cross - thickness - bottom
                )
            }

            // Half the thickness gives fully rounded ends.
            val radius = thickness / 2
            val cornerRadius = CornerRadius(radius, radius)

            drawRoundRect(
                color = indicatorColor,
                topLeft = indicatorOffsetPair,
                size = indicatorSize,
                cornerRadius = cornerRadius,
                alpha = alphaState.value
            )
        }
    }

    drawWithContent(onDraw)
}

/**
 * Make a container elements draw a scrollbar indicator on edge whilst scrolling.
 *
 * The progress and length of the thumb are based on the state of the given [ScrollState].
 *
 * @param state state of the scrollable view
 * @param enabled whether or not scrolling is enabled
 * @param flingBehavior logic describing fling behavior when drag has ended with velocity, pass null
 * to use default fling behavior
 * @param reverseScrolling reverse the direction of scrolling, when set to true, 0f [ScrollState]
 * value will mean bottom, when false, 0f will mean top
 * @param scrollbarConfig the config of the scrollbar indicator
 */
fun Modifier.verticalScrollWithScrollbar(
    state: ScrollState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
    scrollbarConfig: ScrollBarConfig = ScrollBarConfig(),
): Modifier {
    val direction = Orientation.Vertical

    val indicatorThickness = scrollbarConfig.indicatorThickness
    val indicatorColor = scrollbarConfig.indicatorColor
    // Shows the thumb at 0.8 while scrolling and hides it otherwise, unless the config fixes an
    // alpha.
    val alpha = scrollbarConfig.alpha ?: if (state.isScrollInProgress) 0.8f else 0f
    // Fades in over 150 ms with no delay. Fades out over 500 ms, after 1500 ms of no scrolling.
    val alphaAnimationSpec = scrollbarConfig.alphaAnimationSpec ?: tween(
        durationMillis = if (state.isScrollInProgress) 150 else 500,
        delayMillis = if (state.isScrollInProgress) 0 else 1500
    )

    // The scrollbar sits outside verticalScroll, so it measures and draws over the fixed viewport
    // instead of moving with the content.
    return this.scrollbar(
        state,
        direction,
        indicatorThickness,
        indicatorColor,
        alpha,
        alphaAnimationSpec,
        scrollbarConfig.padding
    ).verticalScroll(
        state,
        enabled,
        flingBehavior,
        reverseScrolling
    )
}
