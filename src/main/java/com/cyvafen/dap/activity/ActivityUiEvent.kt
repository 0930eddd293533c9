package com.cyvafen.dap.activity

import com.cyvafen.model.events.eventvalues.Source

/**
 * NOTE: Models that represents an action that should be emitted to the activity view/screen
 * of the DAP in order the view does something
 * Sealed class to comply with the Command pattern
 */
sealed class ActivityUiEvent {

    /**
     * NOTE: Models that represents an Open Read Description screen action
     */
    class OpenReadDescriptionScreen protected constructor() : ActivityUiEvent() {
        /**
         * All four properties start at 0 or false and have private setters, so only code inside
         * this class can change them.
         */
        var instanceId: Int = 0
            private set
        var activityId: Int = 0
            private set
        var areaId: Int = 0
            private set
        var activityWasUnlockedWithVidas: Boolean = false
            private set

        constructor(
            instanceId: Int,
            activityId: Int,
            areaId: Int,
            activityWasUnlockedWithVidas: Boolean
        ) : this() {
            this.instanceId = instanceId
            this.activityId = activityId
            this.areaId = areaId
            this.activityWasUnlockedWithVidas = activityWasUnlockedWithVidas
        }

        /**
         * Value equality over the same four properties a data class would compare, so two events
         * carrying equal values count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenReadDescriptionScreen) return false
            if (instanceId != other.instanceId) return false
            if (activityId != other.activityId) return false
            if (areaId != other.areaId) return false
            return activityWasUnlockedWithVidas == other.activityWasUnlockedWithVidas
        }

        /**
         * Uses exactly the fields compared in equals, so equal events always hash alike. Example:
         * ids 1, 2, 3 and true give ((1*31+2)*31+3)*31+1 = 31807. Overflow just wraps.
         */
        override fun hashCode(): Int {
            var result = instanceId
            result = 31 * result + activityId
            result = 31 * result + areaId
            // The Boolean folds in as 1 or 0.
            result = 31 * result + if (activityWasUnlockedWithVidas) 1 else 0
            return result
        }

        override fun toString(): String =
            "OpenReadDescriptionScreen(instanceId=$instanceId, activityId=$activityId, areaId=$areaId, " +
                "activityWasUnlockedWithVidas=$activityWasUnlockedWithVidas)"
    }

    /**
     * NOTE: Models that represents an Open Video Player action
     */
    data class OpenVideoScreen(
        val instanceId: Int,
        val activityId: Int,
        val areaId: Int,
        val actType: String,
        val videoUrl: ArrayList<String>,
        val number: Int, //activities position
        val activityWasUnlockedWithVidas: Boolean
    ) : ActivityUiEvent()

    /**
     * NOTE: Models that represents an Activity mark completed action
     */
    data class OnActivityMarkCompleted(
        val instanceId: Int,
        val activityId: Int,
        val areaId: Int,
        val actType: String,
        val number: Int, //activities position
        val thumbnail: String,
        val activityWasUnlockedWithVidas: Boolean
    ) : ActivityUiEvent()


    /**
     * NOTE: Models that represents an Open Activity Detail screen action
     */
    data class OpenActivityDetailScreen(
        val activityId: Int,
        val areaId: Int,
        val instanceId: Int,
        val activityWasUnlockedWithVidas: Boolean
    ) : ActivityUiEvent()

    /**
     * NOTE: Models that represents an Open Upgrade screen action
     * @param source it's required to open upgrade screen
     */
    data class ToBePremiumScreen(
        val source: Source,
    ) : ActivityUiEvent()
}
