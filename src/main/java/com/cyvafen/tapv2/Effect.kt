/*
 * Defines the closed set of one-shot effects that the tapv2 code can emit, each carrying just the
 * ids, source and flags needed to act on it. Parameterless effects are data objects, while those
 * with payloads are classes whose equals, hashCode and toString are written by hand. Equality
 * therefore compares field values rather than identity, so two effects built from the same
 * arguments count as the same value. Three classes are built through a secondary constructor that
 * fills private-set properties. Nothing here performs navigation or I/O; consumers receive an
 * Effect and choose what to do by matching on its subtype.
 */
package com.cyvafen.tapv2

import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.plan.DapDisplayMode
import com.cyvafen.model.widget.StreakWidgetResponse

/**
 * Being sealed, every subtype must sit in this module and package, so a `when` over Effect can be
 * exhaustive and any new subtype has to be handled wherever such a `when` exists.
 */
sealed interface Effect {
    /**
     * As a data object there is exactly one instance, its equality is by type, and its toString is
     * its bare name, so it needs no hand-written members.
     */
    data object OpenDopamine : Effect
    class OpenCyvafenClass(
        val id: Int,
        val areaId: Int,
        val programmeId: Int,
        val source: Source,
        val subcategoryId: Int?,
        ): Effect {
        /**
         * Two OpenCyvafenClass effects are equal only when all five properties match. A null
         * subcategoryId equals only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenCyvafenClass) return false

            if (id != other.id) return false
            if (areaId != other.areaId) return false
            if (programmeId != other.programmeId) return false
            if (source != other.source) return false
            if (subcategoryId != other.subcategoryId) return false

            return true
        }

        /**
         * Folds the fields in declaration order with multiplier 31 and Int wrap-around; for id=1,
         * areaId=2, programmeId=3 the running value is 1, then 31+2=33, then 33*31+3=1026 before
         * source and subcategoryId are mixed in.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + areaId
            result = 31 * result + programmeId
            result = 31 * result + source.hashCode()
            // A null subcategoryId hashes as 0, the same as an explicit 0, which only shares a
            // bucket; equals still tells the two apart.
            result = 31 * result + (subcategoryId ?: 0)
            return result
        }

        override fun toString(): String {
            return "OpenCyvafenClass(id=$id, areaId=$areaId, programmeId=$programmeId, source=$source, subcategoryId=$subcategoryId)"
        }
    }

    class OpenArticle(
        val id: Int,
        val isOnDemand: Boolean,
        val source: Source,
    ): Effect {

        /**
         * Compares the same three fields that hashCode mixes, which keeps equal articles hashing
         * equally; a field added to one must be added to the other.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenArticle) return false

            if (id != other.id) return false
            if (isOnDemand != other.isOnDemand) return false
            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id
            // The Boolean's own hashCode is used because an Int-only fold cannot take isOnDemand
            // directly.
            result = 31 * result + isOnDemand.hashCode()
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenArticle(id=$id, isOnDemand=$isOnDemand, source=$source)"
        }
    }
    class OpenStreak(val streak: StreakWidgetResponse): Effect{
        /**
         * Equality and hashing delegate entirely to StreakWidgetResponse, so two OpenStreak
         * effects match exactly when that type's equals says their payloads do.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenStreak) return false

            if (streak != other.streak) return false

            return true
        }

        override fun hashCode(): Int {
            return streak.hashCode()
        }

        override fun toString(): String {
            return "OpenStreak(streak=$streak)"
        }
    }
    class OpenSlideshow(val id: Int, val source: Source): Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenSlideshow) return false

            if (id != other.id) return false
            if (source != other.source) return false

            return true
        }

        /**
         * For id=2 this yields 62 plus the source hash, with Int overflow wrapping silently.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenSlideshow(id=$id, source=$source)"
        }
    }
    /**
     * Carries a single flag, so there are only two distinct values under equals, one per flag
     * state.
     */
    class OpenIAM(val isFirstSignUpIAM: Boolean): Effect{
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenIAM) return false

            if (isFirstSignUpIAM != other.isFirstSignUpIAM) return false

            return true
        }

        override fun hashCode(): Int {
            return isFirstSignUpIAM.hashCode()
        }

        override fun toString(): String {
            return "OpenIAM(isFirstSignUpIAM=$isFirstSignUpIAM)"
        }
    }
    /**
     * Like the other data objects, it is compared by type alone and carries no payload.
     */
    data object OpenUpdateMilestones: Effect

    data object OpenNps: Effect
    /**
     * The empty primary constructor lets an instance exist with id, areaId and instanceId at 0 and
     * the strings and source at null; equals and hashCode then work on those defaults.
     */
    class OpenPendingMilestones(): Effect {
        /**
         * Delegating to this() runs the property initializers first, so the assignments in this
         * body overwrite the defaults rather than being overwritten by them.
         */
        constructor(
            id: Int,
            areaId: Int,
            instanceId: Int,
            type: String?,
            thumbnailSize3: String?,
            source: Source?,
        ) : this() {
            this.id = id
            this.areaId = areaId
            this.instanceId = instanceId
            this.type = type
            this.thumbnailSize3 = thumbnailSize3
            this.source = source
        }

        /**
         * The private setter means only code inside this class can change these values after
         * construction, which keeps equals and hashCode stable for outside holders.
         */
        var id: Int = 0
            private set

        var areaId: Int = 0
            private set

        var instanceId: Int = 0
            private set

        var type: String? = null
            private set

        var thumbnailSize3: String? = null
            private set

        var source: Source? = null
            private set

        /**
         * Nullable fields compare with Kotlin's null-safe !=, so two nulls match and a null never
         * equals a non-null value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenPendingMilestones) return false

            if (id != other.id) return false
            if (areaId != other.areaId) return false
            if (instanceId != other.instanceId) return false
            if (type != other.type) return false
            if (thumbnailSize3 != other.thumbnailSize3) return false
            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + areaId
            result = 31 * result + instanceId
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (thumbnailSize3?.hashCode() ?: 0)
            // Each nullable field contributes 0 when null, so an instance built with the empty
            // constructor hashes to 0.
            result = 31 * result + (source?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OpenPendingMilestones(id=$id, areaId=$areaId, instanceId=$instanceId, type=$type, thumbnailSize3=$thumbnailSize3, source=$source)"
        }
    }
    /**
     * Uses the same construction pattern as OpenPendingMilestones, with prenatalTagName taking the
     * place of thumbnailSize3 in equals, hashCode and toString.
     */
    class MarkActivityCompleted(): Effect {
        constructor(
            id: Int,
            areaId: Int,
            instanceId: Int,
            type: String?,
            prenatalTagName: String?,
            source: Source?,
        ) : this() {
            // These assignments run after the defaults 0 and null are set, so every value passed
            // in here is the one that remains.
            this.id = id
            this.areaId = areaId
            this.instanceId = instanceId
            this.type = type
            this.prenatalTagName = prenatalTagName
            this.source = source
        }

        var id: Int = 0
            private set

        var areaId: Int = 0
            private set

        var instanceId: Int = 0
            private set

        var type: String? = null
            private set

        var prenatalTagName: String? = null
            private set

        var source: Source? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarkActivityCompleted) return false

            if (id != other.id) return false
            if (areaId != other.areaId) return false
            if (instanceId != other.instanceId) return false
            if (type != other.type) return false
            if (prenatalTagName != other.prenatalTagName) return false
            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + areaId
            result = 31 * result + instanceId
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (prenatalTagName?.hashCode() ?: 0)
            result = 31 * result + (source?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MarkActivityCompleted(id=$id, areaId=$areaId, instanceId=$instanceId, type=$type, prenatalTagName=$prenatalTagName, source=$source)"
        }
    }

    /**
     * The source is private, so outside code cannot read it from the effect, yet it still takes
     * part in equality, hashing and the printed form.
     */
    class OpenLiveEventDetail(
        val event: Event,
        private val source: Source,
    ): Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenLiveEventDetail) return false

            if (event != other.event) return false
            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenLiveEventDetail(event=$event, source=$source)"
        }
    }

    class JoinLiveEvent(
        val event: Event,
    ): Effect {
        /**
         * Equality rests only on the event, so joining the same event from different places yields
         * equal effects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JoinLiveEvent) return false

            if (event != other.event) return false

            return true
        }

        override fun hashCode(): Int {
            return event.hashCode()
        }

        override fun toString(): String {
            return "JoinLiveEvent(event=$event)"
        }
    }

    /**
     * Holds seven fields, and dapDisplayMode alone may be null; equality needs all seven to match.
     */
    class OpenActivity(
        val id: Int,
        val areaId: Int,
        val instanceId: Int,
        val source: Source,
        val fromPlan: Boolean,
        val thumbnailFlowId: Int,
        val dapDisplayMode: DapDisplayMode?
    ): Effect {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenActivity) return false

            if (id != other.id) return false
            if (areaId != other.areaId) return false
            if (instanceId != other.instanceId) return false
            if (source != other.source) return false
            if (fromPlan != other.fromPlan) return false
            if (thumbnailFlowId != other.thumbnailFlowId) return false
            if (dapDisplayMode != other.dapDisplayMode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + areaId
            result = 31 * result + instanceId
            result = 31 * result + source.hashCode()
            result = 31 * result + fromPlan.hashCode()
            // thumbnailFlowId is an Int, so it is folded in directly without a hashCode call.
            result = 31 * result + thumbnailFlowId
            // A null dapDisplayMode contributes 0, the same as an enum value or object whose
            // hashCode happens to be 0; equals still separates them.
            result = 31 * result + (dapDisplayMode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OpenActivity(id=$id, areaId=$areaId, instanceId=$instanceId, source=$source, fromPlan=$fromPlan, thumbnailFlowId=$thumbnailFlowId, dapDisplayMode=$dapDisplayMode)"
        }
    }

    class OnLoadPP(
        val source: Source,
    ): Effect {
        /**
         * Equality depends on the source alone, so two loads from the same source are
         * indistinguishable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnLoadPP) return false

            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            return source.hashCode()
        }

        override fun toString(): String {
            return "OnLoadPP(source=$source)"
        }
    }
    /**
     * The empty primary constructor leaves type, activityName and activityPurpose null and
     * activityId at 0 until the secondary constructor assigns them.
     */
    class ShareActivity(): Effect {
        constructor(
            type: String?,
            activityName: String?,
            activityPurpose: String?,
            activityId: Int,
        ) : this() {
            this.type = type
            this.activityName = activityName
            this.activityPurpose = activityPurpose
            this.activityId = activityId
        }

        var type: String? = null
            private set

        var activityName: String? = null
            private set

        var activityPurpose: String? = null
            private set

        var activityId: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShareActivity) return false

            if (type != other.type) return false
            if (activityName != other.activityName) return false
            if (activityPurpose != other.activityPurpose) return false
            if (activityId != other.activityId) return false

            return true
        }

        override fun hashCode(): Int {
            // The fold starts from the nullable type string rather than an Int, so a null type
            // seeds the result with 0.
            var result = type?.hashCode() ?: 0
            result = 31 * result + (activityName?.hashCode() ?: 0)
            result = 31 * result + (activityPurpose?.hashCode() ?: 0)
            // activityId is added last, so two shares differing only by id differ in hash by
            // exactly that difference, before any wrap-around.
            result = 31 * result + activityId
            return result
        }

        override fun toString(): String {
            return "ShareActivity(type=$type, activityName=$activityName, activityPurpose=$activityPurpose, activityId=$activityId)"
        }
    }

    /**
     * Carries no data, so every emission of it is equal to every other.
     */
    data object PriorityQueueCompleted : Effect

    /**
     * Also a singleton, so consumers can test for it by identity as well as by type.
     */
    data object OpenPendingFamilyInvites: Effect

    /** Opens a lesson of a master class, as the plan's content cards link to them. */
    data class OpenMasterClassLesson(
        val masterClassId: Int,
        val lessonId: Int,
        val source: Source,
    ) : Effect
}
