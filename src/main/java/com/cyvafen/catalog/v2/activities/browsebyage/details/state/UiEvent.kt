/*
 * Sealed set of input events, so a when over UiEvent can cover every case without an else branch.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.details.state

import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.ItemBase

sealed interface UiEvent {
    /**
     * selectedYear is optional and defaults to an empty set.
     */
    data class OnAgeChanged(val month: Int, val selectedYear: Set<Int> = emptySet()) : UiEvent

    data class ArticleClick(val article: ItemBase.PlanArticleItem) : UiEvent

    data class ActivityClick(val activity: ItemBase.ActivityItem) : UiEvent

    /**
     * The Prenatal variants carry BaseActivity models, while the others carry ItemBase items.
     */
    data class ActivityClickPrenatal(val activity: BaseActivity.Activity) : UiEvent

    data class SlideshowClick(val slideshow: ItemBase.SlideshowItem) : UiEvent

    data class SlideshowClickPrenatal(val slideshow: BaseActivity.Slideshow) : UiEvent

    data class OnQuarterClick(val quarter: Int) : UiEvent

}
