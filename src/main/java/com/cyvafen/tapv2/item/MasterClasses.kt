/*
 * Shows a titled, horizontally scrolling row of master class cards, or skeleton placeholder cards
 * while loading. If loading is off and the list is empty, nothing is drawn. Tapping a card sends
 * that item's id upward as a UiAction.OnMasterClassClick through onUiAction. The only state held
 * here is the remembered scroll position of the row.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.v2.home.components.MasterClassCard
import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun MasterClasses(
    masterClasses: List<MasterClassItem>,
    isLoading: Boolean,
    isPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    // Extra space above the header is added only in prenatal mode.
    val topPadding = if (isPrenatal) 16.dp else 0.dp

    if(isLoading) {
        // The placeholder width and height match the 230 by 210 dp real cards, so the area keeps
        // the same size when loading ends.
        GenericLoadingCardListWithHeader(
            itemCount = 3,
            width = 230,
            height = 210,
            horizontalItemPadding = 8,
            showHeader = false
        )
    }
    else if(masterClasses.isNotEmpty()) {
        // The scroll state is remembered only while this branch is shown, so switching back to
        // loading resets the row to its start.
        val listState = rememberLazyListState()

        Column(
            modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CarouselHeader(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = topPadding, end = 16.dp, bottom = 8.dp),
                stringResource(R.string.courses)
            )
            LazyRow(
                modifier = Modifier.padding(start = 0.dp),
                state = listState
            ) {
                // Every card gets 16 dp start padding, so cards are 16 dp apart; with three items,
                // index 2 equals lastIndex and also gets 16 dp at its end.
                items(masterClasses.size) { index ->
                    // Only the last card gets trailing padding
                    val padding = if(index == masterClasses.lastIndex) 16.dp else 0.dp
                    val item = masterClasses[index]
                    MasterClassCard(
                        Modifier
                            .padding(start = 16.dp, top = 0.dp, end = padding, bottom = 8.dp)
                            .width(230.dp)
                            .height(210.dp)
                            .clickableOnce {
                                // Only the item's id leaves this composable; handling the click is
                                // left to the caller.
                                onUiAction.invoke(
                                    UiAction.OnMasterClassClick(
                                        item.id
                                    )
                                )
                            },
                        title = item.name,
                        image = item.thumbnail
                    )
                }
            }
        }
    }
}
