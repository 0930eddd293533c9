package com.cyvafen.model.events.eventvalues

/**
 * String values for the two responses to the personalize modal.
 */
enum class ResponsePersonalizeModal(val value: String) {
    GO_PREMIUM("goPremium"),
    DISMISS("dismiss")
}
