package com.cyvafen.calendar.eventdetail.state

import com.cyvafen.model.calendar.EventDetailV5
import com.cyvafen.utilitiesandroid.leanplum.models.events.LiveEventModal

/**
 * Preview state with both loading flags off, so the event content shows. The times span thirty
 * minutes, 17:00 to 17:30 UTC, and the description includes HTML tags and an entity.
 */
val liveEventPreviewData = UiState(
    isLoading = false,
    isAddButtonLoading = false,
    event = EventDetailV5(
        id = 1,
        isAccessible = false,
        liveEnabled = false,
        multiday = false,
        purchased = false,
        title = "Intro to Solids Course: BLW vs. Traditional",
        categories = "",
        imageUrl = "",
        eventSpeaker = "",
        host = "Host2024",
        startedAtUsedTime = "2024-10-23T17:00:00.000Z",
        endedAtUsedTime = "2024-10-23T17:30:00.000Z",
        cartDisabled = false,
        channelWebinarId = "",
        description = "<p>To join a LIVE class click on ¨Join event¨, but if the class is not on yet, click on ¨Save my spot¨.</p>\n\n" +
                "<p>0-6m &middot; Cognitive development</p>\n" +
                "<p>The first 6 months of your baby's life can be an exciting and challenging period.",
        originalPrice = "",
        reminderAt = null,
        isEvent = null,
        sessionClosed = "",
        relatedEvents = listOf(),
        recommendedAge = "0 - 100"
    ),
    dateFormat = "en"
)

/**
 * Sample modal for previews. Colors are written as hex digits without a leading '#'.
 */
val liveEventPurchaseModal = LiveEventModal(
    backgroundColor = "0086D8",
    title = "Purchase live event",
    titleColor = "FFFFFF",
    button = "",
    image = "www.preview.example/image.png",
    body = "Unlock this live event by purchasing it",
    buttonActive = true,
    price = "MX$109.00"
)
