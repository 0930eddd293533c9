/*
 * Models catalog entries as one sealed hierarchy of five variants that share an id, an area, an
 * activity type and two lock flags, so a `when` over BaseActivity can cover every variant without
 * an else branch. Gson fills the fields from JSON, with @SerializedName mapping keys such as
 * "locked", "view", "area_id" and "activity_type" onto the Kotlin names. The lock flags and the
 * completion, view and favourite state are vars, so callers update entries in place. Since these
 * are data classes, such updates also change equals and hashCode.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName
import com.cyvafen.model.catalog.v2.enums.ActivityType

sealed class BaseActivity {

    abstract val id: Int
    abstract val areaId: Int
    /**
     * Mutable so a passed check can be recorded on the entry itself; the isUnlock methods read it
     * together with isLocked.
     */
    abstract var dapLifesChecked: Boolean
    abstract var isLocked: Boolean
    abstract val activityType : ActivityType

    data class Slideshow(
        override val id: Int,
        override var dapLifesChecked: Boolean,
        override var isLocked: Boolean,
        override val areaId: Int,
        override val activityType: ActivityType,
        val name: String,
        val picture: String,
        var faved: Boolean,
        var completed: Boolean,
        @SerializedName("view") var viewed: Boolean
    ) : BaseActivity()

    data class Class(
        override val id: Int,
        val name: String,
        @SerializedName("activity_type") override val activityType : ActivityType,
        @SerializedName("area_id") override val areaId: Int,
        val purpose: String,
        val videoProviderThumbnails: VideoProviderThumbnail,
        override var dapLifesChecked: Boolean,
        @SerializedName("locked") override var isLocked: Boolean,
        var completed: Boolean,
        @SerializedName("view") var viewed: Boolean,
        var faved: Boolean
    ) : BaseActivity(){
        /**
         * Open when either flag allows it. Locked with no check gives false; dapLifesChecked true
         * gives true even while isLocked is true.
         */
        fun isUnlock() = dapLifesChecked || !isLocked
    }

    data class Activity(
        override val id: Int,
        val name: String,
        val materialsDescription: String?,
        val age: Int,
        val ageGroup: String,
        @SerializedName("activity_type") override val activityType : ActivityType,
        val embedCode: String?,
        val likesCount: Int,
        val isHoliday: Boolean,
        val minAge: Int,
        val skillId: Int?,
        @SerializedName("area_id") override val areaId: Int,
        val purpose: String,
        val description: String,
        val videoProviderThumbnails: VideoProviderThumbnail,
        val videoUrls: VideoUrls,
        val videoId: String?,
        val shareableVideoUrl: String,
        val shareableThumbnailUrl: String,
        val overallRatingAvg: Int,
        val collections: List<Collection>?,
        val rating: String?,
        override var dapLifesChecked: Boolean,
        @SerializedName("locked") override var isLocked: Boolean,
        var faved: Boolean,
        var completed: Boolean,
        @SerializedName("view") var viewed: Boolean,
        val interests: List<InterestResponse>?,
        val picture : String?,
        val title : String?,
        val shortDescription : String?
    ) : BaseActivity(){
        /**
         * Same rule as Class.isUnlock, applied to this variant's own flags.
         */
        fun isUnlock() = dapLifesChecked || !isLocked
    }

    /**
     * Has no isUnlock of its own, so callers must combine dapLifesChecked and isLocked themselves.
     */
    data class MasterClass(
            override val id: Int,
            override var dapLifesChecked: Boolean,
            override var isLocked: Boolean,
            override val areaId: Int,
            override val activityType: ActivityType,
            val name: String,
            val description: String,
            val picture: String
    ) : BaseActivity()

    data class PlanArticle(
            override val id: Int,
            override var dapLifesChecked: Boolean,
            override var isLocked: Boolean,
            override val areaId: Int,
            override val activityType: ActivityType,
            val name: String,
            val picture: String?,
            val shortDescription: String?,
            var completed: Boolean,
            var faved: Boolean,
            @SerializedName("view") var viewed: Boolean
    ) : BaseActivity(){
        /**
         * Same rule as Class.isUnlock: an unlocked entry is always open, whatever dapLifesChecked
         * holds.
         */
        fun isUnlock() = dapLifesChecked || !isLocked
    }

}
