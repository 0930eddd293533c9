/*
 * Converts snake-case custom activity type strings to the camel-case values of its two entries.
 */
package com.cyvafen.model.events.eventvalues

enum class CustomActivityType(val value: String) {
    WEBINAR("webinarSession"),
    INTERACTIVE("interactiveSession");

    companion object {
        private const val CUSTOM_ACTIVITY_TYPE_WEBINAR = "webinar_session"
        private const val CUSTOM_ACTIVITY_TYPE_INTERACTIVE = "interactive_session"

        /**
         * Example: "webinar_session" becomes "webinarSession"; any other string, even "Webinar",
         * comes back unchanged.
         */
        fun getCustomActivityType(type: String) =
            when (type) {
                CUSTOM_ACTIVITY_TYPE_WEBINAR -> WEBINAR.value
                CUSTOM_ACTIVITY_TYPE_INTERACTIVE -> INTERACTIVE.value
                else -> type
            }
    }

}
