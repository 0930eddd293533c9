/*
 * Closed set of actions: OpenPP, OnCollapse, and OnActivityChange carrying area and activity ids.
 */
package com.cyvafen.activitydetail.recommendedActivity

internal sealed class UiAction {
    data object OpenPP: UiAction()
    data class OnActivityChange(val areaId: Int,
                                val activityId: Int): UiAction()
    data object OnCollapse : UiAction()
}
