package com.cyvafen.utilitiesandroid.eventbus

import com.cyvafen.model.events.eventvalues.Source

class OpenPPEventBus(): EventBus<OpenPPEventBus.Params>() {

    /**
     * The premium process to open: its title, the paywall SDK's error and the source. Only source
     * lacks a default.
     */
    data class Params(
        val title: String = "",
        val swError: String = "",
        private val forcedDesign: String = "",
        val source: Source,
        private val isBackAllow: Boolean = false
    )

}
