/*
 * Sealed set of click events, each carrying the tapped item, an id, or the query whose tag was
 * removed.
 */
package com.cyvafen.catalog.v2.searchandfilter.searchresult.state

import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.model.catalog.v2.BaseActivity

sealed interface UiEvent {
    data class OnSlideClicked(val slideshow: BaseActivity.Slideshow) : UiEvent
    data class OnActivityClicked(val activity: BaseActivity.Activity) : UiEvent
    data class OnArticleClicked(val article: BaseActivity.PlanArticle) : UiEvent
    /**
     * Takes any BaseActivity, not one subtype.
     */
    data class OnClassClicked(val data: BaseActivity) : UiEvent
    data class OnMasterClassClicked(val id: Int) : UiEvent
    data class OnRemoveTagClick(val query: SearchQuery) : UiEvent
}
