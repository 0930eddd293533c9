/*
 * Gson model for one calendar event; all fields are declared non-null, and start and end times
 * stay unparsed strings.
 */
package com.cyvafen.model.widget

import com.google.gson.annotations.SerializedName

data class CalendarEventResponse(
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("url")
    val url: String
)
