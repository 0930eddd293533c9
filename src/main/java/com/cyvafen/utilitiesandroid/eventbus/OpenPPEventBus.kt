package com.cyvafen.utilitiesandroid.eventbus

import com.cyvafen.model.events.eventvalues.Source

class OpenPPEventBus(): EventBus<OpenPPEventBus.Params>() {

    /**
     * All fields are private; outside code sees them only via equals, hashCode, toString. Only
     * source lacks a default.
     */
    data class Params(
        private val title: String = "",
        private val swError: String = "",
        private val forcedDesign: String = "",
        private val source: Source,
        private val isBackAllow: Boolean = false
    )

}
