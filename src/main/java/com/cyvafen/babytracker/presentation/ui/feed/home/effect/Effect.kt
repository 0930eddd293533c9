/*
 * A closed set of effect values, each with a private id that defaults to a new random UUID string.
 * The id takes part in equals, hashCode and toString, so two effects built separately with the
 * same payload are still unequal unless the same id is passed in. Four variants carry only the id,
 * and the rest add an Int payload that is compared after the id. Any equality-based merging of
 * repeated values therefore keeps each new effect apart.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home.effect

import java.util.UUID

sealed interface Effect {
    /**
     * Callers normally pass only numberOfDays; the default id makes each instance unique.
     */
    class OnNavigateToReport(
        private val id: String = UUID.randomUUID().toString(),
        val numberOfDays: Int
    ) : Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNavigateToReport) return false
            // Comparing the id first means two separately built instances differ even when
            // numberOfDays matches.
            if (id != other.id) return false
            if (numberOfDays != other.numberOfDays) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // The hash mixes the id hash and the day count with the usual factor 31, keeping it
            // consistent with equals: an id hash of 5 and numberOfDays of 7 give 31*5+7 = 162;
            // overflow wraps silently in Int arithmetic.
            result = 31 * result + numberOfDays
            return result
        }

        override fun toString(): String {
            return "OnNavigateToReport(id=$id, numberOfDays=$numberOfDays)"
        }
    }

    /**
     * With no payload, the random id is the only state, so equality reduces to comparing ids.
     */
    class OnShowInfographic(private val id: String = UUID.randomUUID().toString()) :
        Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnShowInfographic) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "OnShowInfographic(id=$id)"
        }
    }

    /**
     * Same pattern: only the id decides equality, so each new instance is distinct.
     */
    class OnShowEntryModal(private val id: String = UUID.randomUUID().toString()) : Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnShowEntryModal) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "OnShowEntryModal(id=$id)"
        }
    }

    /**
     * Equality and hashing depend only on the id, as in the other variants that carry no payload.
     */
    class OnHideAllBottomSheet(private val id: String = UUID.randomUUID().toString()) : Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnHideAllBottomSheet) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "OnHideAllBottomSheet(id=$id)"
        }
    }

    /**
     * entryId is checked only after the ids match, so differing ids alone make two instances
     * unequal.
     */
    class OnShowBreastDetail(
        private val id: String = UUID.randomUUID().toString(),
        val entryId: Int
    ) : Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnShowBreastDetail) return false
            if (id != other.id) return false
            if (entryId != other.entryId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // Combines the id hash with entryId in the same way as the day-count variant.
            result = 31 * result + entryId
            return result
        }

        override fun toString(): String {
            return "OnShowBreastDetail(id=$id, entryId=$entryId)"
        }
    }

    /**
     * This has the same shape as the variant above, and both id and entryId must match for
     * equality.
     */
    class OnShowBottleDetail(
        private val id: String = UUID.randomUUID().toString(),
        val entryId: Int
    ) : Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnShowBottleDetail) return false
            if (id != other.id) return false
            if (entryId != other.entryId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + entryId
            return result
        }

        override fun toString(): String {
            return "OnShowBottleDetail(id=$id, entryId=$entryId)"
        }
    }
}
