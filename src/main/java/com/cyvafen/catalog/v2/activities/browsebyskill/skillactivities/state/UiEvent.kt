/*
 * Models the clicks on the three kinds of catalog item in a skill's activity list, with each event
 * carrying the tapped item.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities.state

import com.cyvafen.model.catalog.v2.ItemBase

sealed interface UiEvent {
    data class OnActivityClick(val activity: ItemBase.ActivityItem) : UiEvent

    data class OnArticleClick(val article: ItemBase.PlanArticleItem) : UiEvent

    data class OnSlideshowClick(val slideshow: ItemBase.SlideshowItem) : UiEvent
}
