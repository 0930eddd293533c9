/*
 * Holds two fixed sample values built once as top-level vals: a loaded UiState with a single
 * event, and a LiveEventModal for a purchase prompt. The sample event has an empty relatedEvents
 * list, and null course, experts and color, so it shows the case with none of these.
 */
package com.cyvafen.calendar.eventdetail.state

import com.cyvafen.model.calendar.EventDetailV5
import com.cyvafen.utilitiesandroid.leanplum.models.events.LiveEventModal

/**
 * Preview state with loading off, so the event content shows. The times span thirty
 * minutes, 17:00 to 17:30 UTC, and the description includes HTML tags and an entity.
 */
val liveEventPreviewData = UiState(
    isLoading = false,
    event = EventDetailV5(
        id = 1,
        dapLifesChecked = false,
        locked = false,
        purchased = false,
        faved = false,
        title = "Intro to Solids Course: BLW vs. Traditional",
        locale = "en",
        url = "",
        conferenceRecordingUrl = null,
        passcode = null,
        startedAt = "2024-10-23T17:00:00.000Z",
        finishedAt = "2024-10-23T17:30:00.000Z",
        allDay = false,
        eventRecording = null,
        description = "<p>To join a LIVE class click on ¨Join event¨, but if the class is not on yet, click on ¨Save my spot¨.</p>\n\n" +
                "<p>0-6m &middot; Cognitive development</p>\n" +
                "<p>The first 6 months of your baby's life can be an exciting and challenging period.",
        color = null,
        course = null,
        experts = null,
        relatedEventsTitle = null,
        relatedEvents = listOf(),
        ageRange = "0 - 100"
    ),
    language = "en",
    timeOffset = 0
)

/**
 * Colours are written as six hex digits with no leading #. The price is a preformatted display
 * string with its currency prefix, not a number.
 */
val liveEventPurchaseModal = LiveEventModal(
    buttonColor = "0086D8",
    buttonText = "Purchase live event",
    buttonTextColor = "FFFFFF",
    sku = "",
    image = "www.preview.example/image.png",
    legend = "Unlock this live event by purchasing it",
    showModal = true,
    price = "MX$109.00"
)
