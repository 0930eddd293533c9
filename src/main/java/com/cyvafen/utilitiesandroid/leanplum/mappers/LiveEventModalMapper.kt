/*
 * Holds an event logger, and in its companion a fixed private list of the seven key names for live
 * event modal data.
 */
package com.cyvafen.utilitiesandroid.leanplum.mappers

import com.cyvafen.analytics.IEventLogger

class LiveEventModalMapper(
        private val eventLogger: IEventLogger
) {
    companion object {
        private val allModalKeys = listOf(
                "CTAColor", "CTACopy", "CTACopyColor", "CTASku",
                "liveEventImage", "liveEventLeyend", "showLiveEventModal")
    }
}
