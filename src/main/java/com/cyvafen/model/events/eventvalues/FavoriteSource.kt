package com.cyvafen.model.events.eventvalues

/**
 * String values telling whether a favorite came from the current or past dap.
 */
enum class FavoriteSource(val value: String) {
    CURRENT_DAP("current_dap"),
    PAST_DAP("past_dap")
}
