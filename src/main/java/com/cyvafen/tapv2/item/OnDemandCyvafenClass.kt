/*
 * Shows a horizontal carousel of on-demand classes and articles under a header, or a placeholder
 * while data loads. Once loaded, it draws a header whose view-all click depends on the user type.
 * It then draws a LazyRow that picks a card for each item by its runtime type and adds a view-all
 * card after the last item. The clicks handled here are passed out as UiAction values through
 * onUiAction, so the caller decides what each one does.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.tap.BaseItem
import com.cyvafen.model.tap.ItemResponse
import com.cyvafen.model.tap.OnDemandCyvafenClassItem
import com.cyvafen.todayplan.R
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilities.helper.UserExperienceHelper

@Composable
fun OnDemandCyvafenClass(
    activities: List<BaseItem>,
    isLoading: Boolean,
    userType: UserExperienceHelper.UserType,
    hasLivesLeft: Boolean,
    programmeId: Int?,
    onUiAction: (UiAction) -> Unit,
) {
    // Loading takes priority: activities are ignored while isLoading is true, and three
    // placeholder cards are shown with no view-all in their header.
    if (isLoading) {
        GenericLoadingCardListWithHeader(
            itemCount = 3,
            height = 270,
            width = 230,
            showHeaderViewAll = false
        )
    } else {
        // An empty list draws nothing, not even the header.
        if (activities.isEmpty()) return
        val listState = rememberLazyListState()
        Column(
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HeaderViewAll(
                text = stringResource(id = R.string.on_demand_classes),
                showBadge = false,
                isLocked = false,
                bottomPadding = 8,
            ) {
                // Only Premium users open the full class list. Every other user type is sent to
                // the premium flow, tagged with the carousel source and with forceDesign set.
                if (userType == UserExperienceHelper.UserType.Premium) {
                    onUiAction(UiAction.OnViewAllOnDemandClassesClick)
                } else {
                    onUiAction(
                        UiAction.OnOpenPremiumFlow(
                            source = Source.LEARN_CAROUSEL,
                            forceDesign = true,
                        )
                    )
                }
            }
            LazyRow(
                modifier = Modifier.background(color = Color.White),
                state = listState
            ) {
                itemsIndexed(
                    activities
                ) { index, item ->
                    if (item is OnDemandCyvafenClassItem) {
                        OnDemandCyvafenClassItem(
                            item = item,
                            userType = userType,
                            hasLivesLeft = hasLivesLeft,
                            programmeId = programmeId,
                            onUiAction = onUiAction
                        )
                    } else if (item is ItemResponse) {
                        ArticleCard(article = item, openWeb = true, onUiAction = onUiAction)
                    }
                    // The view-all card is drawn inside the last item's slot, not as its own item.
                    // With four activities it follows index 3, and it still appears even when that
                    // last item is of a type that draws nothing.
                    if (index == activities.lastIndex) {
                        GenericViewAllCard(
                            title = stringResource(id = R.string.view_videos_card_title),
                            description = stringResource(id = R.string.view_videos_card_description),
                            buttonText = stringResource(id = R.string.view_videos),
                            drawableId = R.drawable.ic_all_videos,
                            color = R.color.cerise_red,
                            endPadding = 16,
                            onClick = {
                                onUiAction(UiAction.OnViewAllOnDemandClassesCardClick)
                            }
                        )
                    }
                }
            }
        }
    }
}
