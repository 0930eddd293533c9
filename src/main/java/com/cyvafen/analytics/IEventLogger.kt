/*
 * Declares the analytics sink that view, event and super property calls go through. Each call
 * names the providers it targets, and a view opened with logView stays open until logViewEnd.
 */
package com.cyvafen.analytics

import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam

interface IEventLogger {

    /**
     * Params default to empty, so a view can be logged without any.
     */
    fun logView(
        event: AnalyticEvent,
        providers: Set<AnalyticProvider>,
        params: Map<EventParam, Any> = emptyMap()
    )

    /** Ends the view that the last [logView] opened. */
    fun logViewEnd()

    fun logEvent(
        event: AnalyticEvent,
        providers: Set<AnalyticProvider>,
        params: Map<EventParam, Any> = emptyMap()
    )

    /**
     * Takes no event; its params are keyed by UserSuperPropertiesParam instead of EventParam.
     */
    fun addSuperProperties(
        providers: Set<AnalyticProvider>,
        params: Map<UserSuperPropertiesParam, Any>
    )
}
