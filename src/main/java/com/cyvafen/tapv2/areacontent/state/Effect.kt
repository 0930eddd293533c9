/*
 * Describes one-time outcomes: opening an activity or a slideshow by numeric id, or the OpenPP
 * case. The two id-carrying classes compare and hash by their id alone, so instances with equal
 * ids are equal.
 */
package com.cyvafen.tapv2.areacontent.state

sealed interface Effect {
    class OpenActivity(val activityId: Int) : Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenActivity) return false
            return activityId == other.activityId
        }

        /**
         * Returns the id itself, which fits equals because equals checks nothing else.
         */
        override fun hashCode(): Int = activityId

        override fun toString(): String = "OpenActivity(activityId=$activityId)"
    }

    class OpenSlideshow(val slideshowId: Int) : Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenSlideshow) return false
            return slideshowId == other.slideshowId
        }

        override fun hashCode(): Int = slideshowId

        override fun toString(): String = "OpenSlideshow(slideshowId=$slideshowId)"
    }

    object OpenPP : Effect
}
