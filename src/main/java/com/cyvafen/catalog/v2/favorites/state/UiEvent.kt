/*
 * Click events sent from the favorites screen. Each row variant carries the tapped Favorite, while
 * the upgrade-banner event carries nothing.
 */
package com.cyvafen.catalog.v2.favorites.state

import com.cyvafen.dto.catalog.Favorite

sealed interface UiEvent {
    data class OnActivityClick(val activity: Favorite) : UiEvent
    data class OnClassClick(val activity: Favorite) : UiEvent
    data class OnSlideshowClick(val activity: Favorite) : UiEvent
    data class OnArticleClick(val activity: Favorite) : UiEvent
    object OnUpgradeBannerClick : UiEvent
}
