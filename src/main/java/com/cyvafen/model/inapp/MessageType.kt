/*
 * Maps each of three message kinds to its lowercase string value.
 */
package com.cyvafen.model.inapp

enum class MessageType(val value: String) {
    PROMO("promo"),
    SURVEY("survey"),
    SATISFACTION_SURVEY("satisfaction_survey")
}
