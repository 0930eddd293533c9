/*
 * Click events for browsing by interest: an interest by its id, or an activity by its value.
 */
package com.cyvafen.catalog.v2.classes.browsebyinterests.state

import com.cyvafen.model.catalog.v2.BaseActivity

sealed class UiEvent {
    data class OnInterestClicked(val id: Int) : UiEvent()
    data class OnInterestActivityClicked(val activity: BaseActivity.Activity) : UiEvent()
}
