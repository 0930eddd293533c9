/*
 * Shows one on-demand subcategory as a titled, horizontally scrolling row of activity cards, or a
 * loading placeholder while data is pending. Each card click becomes a details action passed up
 * through onUiAction. The composable holds no state of its own beyond the row's remembered scroll
 * position.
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
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.tap.OnDemandSubcategoryContent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

/**
 * isLoading takes priority over content. While it is true, the placeholder shows even if content
 * is already available.
 */
@Composable
fun OnDemandCarousel(
    content: OnDemandSubcategoryContent?,
    isLoading: Boolean,
    onUiAction: (uiAction: UiAction) -> Unit
) {
    if (isLoading) {
        // The placeholder is a single card of height 220 with horizontal padding 16 and no header
        // or view-all link.
        GenericLoadingCardListWithHeader(
            itemCount = 1,
            height = 220,
            containerHorizontalPadding = 16,
            showHeader = false,
            showHeaderViewAll = false
        )
    } else {
        // Once loading ends, null content or an empty activity list draws nothing at all, not even
        // the title.
        if (content != null && content.activities.isNotEmpty()) {
            // Only the subtitle slot carries the subcategory title. The header slot is left empty.
            HorizontalCarouselComponent(header = {
                HeaderWithSubtitleComponent(
                    header = {},
                    subtitle = {
                        SimpleHeaderComponent(
                            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            title = content.title,
                            fontSize = 14,
                            fontWeight = FontWeight.W600,
                            color = colorResource(id = R.color.gull_gray)
                        )
                    }
                )
            }, body = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .height(IntrinsicSize.Max)
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The row's height is IntrinsicSize.Max, so fillMaxHeight stretches every
                    // 230dp-wide card to the tallest card's height. Clicks always report the
                    // PARENTING area. Locked activities give source SUBCATEGORIES_CAROUSEL and
                    // unlocked ones give TAP, so locked = true yields SUBCATEGORIES_CAROUSEL.
                    content.activities.forEach { activity ->
                        OnDemandCard(
                            modifier = Modifier.fillMaxHeight().width(230.dp),
                            onDemandActivity = activity,
                            onClick = {
                                onUiAction.invoke(
                                    UiAction.OnDemandActivityDetailsClick(
                                        locked = activity.locked,
                                        classId = activity.id,
                                        areaId = CyvafenArea.PARENTING.id,
                                        subcategoryId = content.subcategoryId,
                                        source = if (activity.locked) Source.SUBCATEGORIES_CAROUSEL else Source.TAP
                                    )
                                )
                            }
                        )
                    }
                }
            })
        }
    }
}
