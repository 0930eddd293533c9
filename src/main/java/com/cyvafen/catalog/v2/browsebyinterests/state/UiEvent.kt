/*
 * User actions the browse-by-interests screen reports to its listener. ItemInterest sends
 * OnInterestCategoryClick.
 */
package com.cyvafen.catalog.v2.browsebyinterests.state

import com.cyvafen.model.catalog.v2.BaseActivity

sealed class UiEvent {
    data class OnInterestCategoryClick(val categoryId: Int) : UiEvent()

    data class OnInterestActivityClicked(val activity: BaseActivity.Activity): UiEvent()

    data class OnInterestClicked(val id: Int) : UiEvent()
}
