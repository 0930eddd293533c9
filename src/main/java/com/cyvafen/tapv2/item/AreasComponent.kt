/*
 * Renders a horizontal, scrollable row of fixed-width area cards, one for each item in the list. A
 * click on a card is passed to the caller as a UiAction carrying that area's id. The row is the
 * body of HorizontalCarouselComponent, and its header is left empty. Nothing is drawn when the
 * list is empty.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvafen.dto.plan.AreaContent
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
internal fun AreasComponent(
    areasContent: List<AreaContent>,
    onUiAction: (UiAction) -> Unit,
) {
    // An empty list emits no composable at all, so neither the carousel nor its padding is
    // composed.
    if (areasContent.isNotEmpty()) {
        HorizontalCarouselComponent(
            header = {},
            body = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cards keep list order, each 160.dp wide with 16.dp gaps, so three cards span
                    // 3×160 + 2×16 = 512.dp, plus 32.dp of start and end padding.
                    areasContent.forEach { area ->
                        AreaCard(
                            modifier = Modifier
                                .width(160.dp)
                                .clickableOnce {
                                    // Only the area id leaves this component, so the handler must
                                    // look up anything else it needs from that id.
                                    onUiAction(
                                        UiAction.OnAreaContentClick(
                                            id = area.id,
                                        ),
                                    )
                                },
                            areaId = area.id,
                        )}
                }
            },
        )
    }
}
