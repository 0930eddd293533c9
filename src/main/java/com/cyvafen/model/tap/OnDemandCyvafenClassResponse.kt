/*
 * Holds one day's on-demand class items and date range; activities defaults to an empty list.
 */
package com.cyvafen.model.tap

data class OnDemandCyvafenClassResponse(
        val id: Int,
        val firstActivityOn: String,
        val lastActivityOn: String,
        val day: String,
        val dayNumber: Int,
        val activities: List<OnDemandCyvafenClassItem> = emptyList()
)
