/*
 * Events a center list reports to its listener: a tapped center's id or a tapped activity.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter.state

import com.cyvafen.model.collections.CustomActivity

internal sealed class UiEvent {
    data class OnCenterClicked(val id: Int) : UiEvent()
    data class OnCenterActivityClicked(val activity: CustomActivity) : UiEvent()
}
