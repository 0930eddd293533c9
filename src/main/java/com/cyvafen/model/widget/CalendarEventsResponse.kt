/*
 * Gson envelope whose events key holds the list of calendar events.
 */
package com.cyvafen.model.widget

import com.google.gson.annotations.SerializedName

data class CalendarEventsResponse(
    @SerializedName("events")
    val events: List<CalendarEventResponse>
)
