/*
 * Events the collection detail screen can send: load the next page, go back, or open a tapped
 * activity or slideshow.
 */
package com.cyvafen.catalog.v2.activities.prenatalcollectiondetail.state

import com.cyvafen.model.catalog.v2.BaseActivity

sealed interface UiEvent {
    object LoadMoreActivities : UiEvent
    object BackClick : UiEvent
    data class ActivityClick(val activity: BaseActivity.Activity) : UiEvent
    data class SlideshowClick(val slideshow: BaseActivity.Slideshow) : UiEvent
}
