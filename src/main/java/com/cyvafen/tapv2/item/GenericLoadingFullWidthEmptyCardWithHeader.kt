/*
 * Draws a loading skeleton for a card list: an optional header shown in its loading state,
 * followed by one card holding itemCount grey shimmering boxes. The composables only lay out
 * placeholder shapes and read no data, so callers pass sizes as plain Int values, which are turned
 * into dp here. Orientation picks either a vertical stack of full-width boxes or a row of
 * fixed-width boxes, and each box uses the same shimmer settings.
 */
package com.cyvafen.tapv2.item

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.utilitiesandroid.R

/**
 * Studio preview of the vertical layout: three 90dp boxes spaced 8dp apart, inside a bordered card
 * with 16dp padding.
 */
@Preview
@Composable
fun GenericLoadingFullWidthEmptyCardPreview() {
    GenericLoadingCardListWithHeader(
        itemCount = 3,
        height = 90,
        width = 230,
        verticalCardPadding = 16,
        horizontalCardPadding = 16,
        horizontalItemPadding = 16,
        verticalItemPadding = 8,
        isVerticalOrientation = true,
        hasCardBorder = true
    )
}


/**
 * All sizes are dp counts. width is read only by the horizontal branch, because vertical items
 * fill the card's width. showHeaderViewAll matters only when showHeader is true.
 */
@Composable
fun GenericLoadingCardListWithHeader(
    itemCount: Int,
    height: Int,
    width: Int = 0,
    verticalCardPadding: Int = 8,
    horizontalCardPadding: Int = 16,
    horizontalItemPadding: Int = 16,
    verticalItemPadding: Int = 8,
    containerHorizontalPadding: Int = 0,
    isVerticalOrientation: Boolean = true,
    hasCardBorder: Boolean = true,
    showHeader: Boolean = true,
    showHeaderViewAll: Boolean = true
) {
    Column(
        modifier = Modifier.padding(
            horizontal = containerHorizontalPadding.dp,
            vertical = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets an empty title, shown loading, and a no-op click handler, since nothing
        // here is interactive.
        if (showHeader) {
            HeaderViewAll(
                text = "",
                showViewAll = showHeaderViewAll,
                isLoading = true,
                onViewAllClick = {}
            )
        }

        // With no border, the width is 0dp and the colour is transparent, so the card keeps the
        // same modifier chain either way.
        val cardBorder: Dp = if (hasCardBorder) 1.dp else 0.dp
        val cardBorderColor =
            if (hasCardBorder) colorResource(id = R.color.silver).copy(alpha = 0.4f) else Color.Transparent

        // The padding comes after border in the chain, so the inset is measured inside the border
        // line. With itemCount 0, both repeat blocks do nothing, and the card is only its padding,
        // for example 2 × 8 = 16dp tall with the defaults.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .border(
                    width = cardBorder,
                    color = cardBorderColor,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(
                    horizontal = horizontalCardPadding.dp,
                    vertical = verticalCardPadding.dp
                ),
            shape = ShapeDefaults.ExtraSmall,
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp
            )
        ) {
            // Only one of the two branches is composed. The vertical branch uses
            // verticalItemPadding and the horizontal branch uses horizontalItemPadding.
            if (isVerticalOrientation) {
                // spacedBy adds gaps only between items. With the preview values, that gives 3 ×
                // 90 + 2 × 8 = 286dp, plus 16dp of card padding at the top and bottom, for 318dp
                // in total.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(verticalItemPadding.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    repeat(itemCount) {
                        // clip runs before placeholder, so the grey fill and the shimmer are drawn
                        // inside the rounded corners. The shimmer sweeps a white highlight over
                        // grey at 60% alpha for 500 ms, then restarts without reversing.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height.dp)
                                .clip(ShapeDefaults.ExtraSmall)
                                .placeholder(
                                    visible = true,
                                    color = Color.Gray.copy(alpha = 0.6f),
                                    highlight = PlaceholderHighlight.shimmer(
                                        highlightColor = Color.White,
                                        animationSpec = infiniteRepeatable(
                                            animation = tween(500),
                                            repeatMode = RepeatMode.Restart
                                        )
                                    )
                                ),
                            contentAlignment = Alignment.TopStart,
                            content = {}
                        )
                    }
                }
            } else {
                // Each item takes the given width, and spacedBy puts horizontalItemPadding between
                // neighbours. For example, 3 items at 230dp with 16dp gaps ask for 3 × 230 + 2 ×
                // 16 = 722dp.
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(horizontalItemPadding.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    repeat(itemCount) {
                        // This uses the same shimmer setup as the vertical boxes. Any change to
                        // the colour or timing has to be made in both places to keep the two
                        // layouts matching.
                        Box(
                            modifier = Modifier
                                .height(height.dp)
                                .width(width.dp)
                                .clip(ShapeDefaults.ExtraSmall)
                                .placeholder(
                                    visible = true,
                                    color = Color.Gray.copy(alpha = 0.6f),
                                    highlight = PlaceholderHighlight.shimmer(
                                        highlightColor = Color.White,
                                        animationSpec = infiniteRepeatable(
                                            animation = tween(500),
                                            repeatMode = RepeatMode.Restart
                                        )
                                    )
                                ),
                            contentAlignment = Alignment.TopStart,
                            content = {}
                        )
                    }
                }
            }
        }
    }
}
