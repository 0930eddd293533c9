/*
 * Shows a row of on-demand classes as a horizontal carousel, or a loading placeholder while data
 * is pending. Each entry in the list is matched to a card by its item type. A catalog banner and a
 * toys banner always follow the class cards. Taps on any card are turned into a UiAction and
 * passed up through onUiAction, so this composable holds no state of its own beyond scroll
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.common.CustomActivityArea
import com.cyvafen.model.tap.ItemType
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Preview with isLoading set to false, so the carousel branch is drawn with fake classes and a
 * no-op action handler.
 */
@Preview(heightDp = 280, showBackground = true)
@Composable
fun OnDemandClassesPreview(){
    OnDemandClasses(fakeTapStatePreviewData.onDemandClasses, false, "Demo Center", {})
}

@Composable
internal fun OnDemandClasses(
    classes: List<ItemType>,
    isLoading: Boolean,
    centerName: String,
    onUiAction: ((UiAction) -> Unit)
){
    // While loading, the classes list is ignored and three placeholder cards, 270 by 230, stand in
    // for the carousel.
    if(isLoading){
        GenericLoadingCardListWithHeader(isVerticalOrientation = false, itemCount = 3, width = 270, height = 230, horizontalItemPadding = 8)
    } else {
        // The body row uses IntrinsicSize.Max height, so it is as tall as its tallest child. Each
        // card's fillMaxHeight then stretches all cards to that same height.
        HorizontalCarouselComponent (
            header = { CenterPlanCarouselHeader(centerName) },
            body = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .horizontalScroll(rememberScrollState())
                        .height(IntrinsicSize.Max)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ){
                    // List order is kept. Items that are neither Activity nor CustomActivity draw
                    // nothing.
                    classes.forEach {
                        if(it is ItemType.Activity){
                            // The details action carries the activity's id and areaId from its
                            // data, plus the item's instanceId.
                            OnDemandCyvafenClassItem(
                                Modifier
                                    .fillMaxHeight()
                                    .width(230.dp)
                                    .clickableOnce { onUiAction(UiAction.OnActivityDetailsClick(false, it.data.id, it.data.areaId, it.instanceId)) },
                                it
                            )
                        }else if(it is ItemType.CustomActivity){
                            // A custom activity with no areaId is reported as the PHYSICAL area,
                            // so the action always gets an area id.
                            OnDemandClassItem(
                                Modifier
                                    .fillMaxHeight()
                                    .width(230.dp)
                                    .clickableOnce { onUiAction(UiAction.OnDemandClassDetailsClick(it.instanceId, it.data.id, it.data.areaId ?: CustomActivityArea.PHYSICAL.id, it.data.activityType)) },
                                it
                            )
                        }
                    }
                    // The banners come after the items regardless of list size, so an empty list
                    // still shows both banners.
                    CatalogBanner(
                        Modifier
                            .fillMaxHeight()
                            .width(230.dp)
                            .clickableOnce {
                                onUiAction(UiAction.OnViewAllCatalogCardClick())
                            },
                        false
                    )
                    ToysBanner(
                        Modifier
                            .fillMaxHeight()
                            .width(230.dp)
                            .clickableOnce {
                                onUiAction(UiAction.OnSellToysCardClick)
                            }
                    )
                }
            }
        )
    }
}
