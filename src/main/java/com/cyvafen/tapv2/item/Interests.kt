/*
 * Shows a horizontally scrolling row of interest cards followed by a view-all banner, inside a
 * carousel with an empty title. Clicks do not navigate here: each card sends
 * UiAction.InterestClicked with its interest's id, and the banner sends ViewAllInterestClicked,
 * both through the caller's onUiAction.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.plan.Interest
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * isPrenatal is only passed on to InterestBanner.
 */
@Composable
fun Interests(
    interests: List<Interest>,
    isPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    HorizontalCarouselComponent(
        title = { },
        body = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .horizontalScroll(rememberScrollState())
                    .height(IntrinsicSize.Max)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // An empty list renders just the banner. With three interests, the content is
                // 3×192 + 200 + 3×16 spacing = 824dp, plus 32dp of padding, and it scrolls once
                // that exceeds the screen width.
                interests.forEach {
                    InterestCard(
                        modifier = Modifier
                            .width(192.dp)
                            .clickableOnce { onUiAction(UiAction.InterestClicked(it.id)) },
                        interest = it
                    )
                }
                // The banner's fillMaxHeight takes the row's IntrinsicSize.Max height, so it
                // matches the tallest card.
                InterestBanner(
                    modifier = Modifier
                        .width(200.dp)
                        .fillMaxHeight()
                        .clickableOnce { onUiAction(UiAction.ViewAllInterestClicked) },
                    isPrenatal = isPrenatal
                )
            }
        }
    )
}
