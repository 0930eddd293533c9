/*
 * Lists user interactions: going back, opening the catalog, or opening an activity or slideshow
 * together with whether it is locked. The two classes with fields compare by value on both the
 * lock flag and the id, so the same id with a different lock state is not equal.
 */
package com.cyvafen.tapv2.areacontent.state

sealed interface UiAction {
    object Back : UiAction

    class OpenActivity(val isLocked: Boolean, val activityId: Int) : UiAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenActivity) return false
            if (isLocked != other.isLocked) return false
            return activityId == other.activityId
        }

        /**
         * Mixes the flag and the id. For example, a locked activity 5 gives 1231 * 31 + 5 = 38166,
         * since a true Boolean hashes to 1231.
         */
        override fun hashCode(): Int = isLocked.hashCode() * 31 + activityId

        override fun toString(): String = "OpenActivity(isLocked=$isLocked, activityId=$activityId)"
    }

    class OpenSlideshow(val isLocked: Boolean, val slideshowId: Int) : UiAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenSlideshow) return false
            if (isLocked != other.isLocked) return false
            return slideshowId == other.slideshowId
        }

        override fun hashCode(): Int = isLocked.hashCode() * 31 + slideshowId

        override fun toString(): String = "OpenSlideshow(isLocked=$isLocked, slideshowId=$slideshowId)"
    }

    object OpenCatalog : UiAction
}
