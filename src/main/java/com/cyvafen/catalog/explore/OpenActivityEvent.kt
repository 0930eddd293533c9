/*
 * Two event types with the same fields; a when over the sealed class can tell regular from custom
 * activities.
 */
package com.cyvafen.catalog.explore

import com.cyvafen.model.common.CyvafenArea

sealed class OpenActivityEvent {
    data class Activity(
        val activityId: Int,
        val area: CyvafenArea
    ) : OpenActivityEvent()

    data class CustomActivity(
        val activityId: Int,
        val area: CyvafenArea,
    ) : OpenActivityEvent()
}
