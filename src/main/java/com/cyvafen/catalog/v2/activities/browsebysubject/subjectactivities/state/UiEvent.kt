/*
 * Closed set of three click events, each carrying the tapped slideshow, activity, or toy-shop id
 * and URL.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.state

import com.cyvafen.model.catalog.v2.BaseActivity

sealed interface UiEvent {
    data class OnSlideClicked(val slideshow: BaseActivity.Slideshow) : UiEvent

    data class ActivityClick(val activity: BaseActivity.Activity) : UiEvent

    data class ToyShopClick(val id: Int, val url: String) : UiEvent
}
