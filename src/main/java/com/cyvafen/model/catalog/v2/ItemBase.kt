/*
 * Describes three kinds of catalog item, activity, slideshow and plan article, that Gson fills
 * from JSON, with @SerializedName mapping snake_case keys onto Kotlin properties. Each kind works
 * out whether it is unlocked from the same two flags using the same rule. The faved, view and
 * completed fields are var, so they can be changed after parsing; the other properties are fixed.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

/**
 * Sealed, so only the three nested classes extend it and a when over ItemBase can list them all
 * without an else branch.
 */
sealed class ItemBase {
    /**
     * Activity entry with video data; embedCode, videoId, skillId, rating and interests are
     * nullable.
     */
    data class ActivityItem(
        val id: Int,
        val name: String,
        @SerializedName("materials_description") val materialsDescription: String?,
        val age: Int,
        @SerializedName("age_group") val ageGroup: String,
        @SerializedName("activity_type") val activityType: String,
        @SerializedName("embed_code") val embedCode: String?,
        @SerializedName("likes_count") val likesCount: Int,
        @SerializedName("is_holiday") val isHoliday: Boolean,
        @SerializedName("min_age") val minAge: Int,
        @SerializedName("skill_id") val skillId: Int?,
        @SerializedName("area_id") val areaId: Int,
        val purpose: String,
        val description: String,
        @SerializedName("is_skip_active") val isSkipActive: Boolean,
        @SerializedName("skip_second") val skipSecond: Int,
        @SerializedName("video_provider_thumbnails") val videoProviderThumbnails: VideoProviderThumbnail,
        @SerializedName("video_urls") val videoUrls: VideoUrls,
        @SerializedName("video_id") val videoId: String?,
        @SerializedName("shareable_video_url") val shareableVideoUrl: String,
        @SerializedName("shareable_thumbnail_url") val shareableThumbnailUrl: String,
        @SerializedName("overall_rating_avg") val overallRatingAvg: Int,
        var faved: Boolean,
        val rating: String?,
        val interests: List<InterestResponse>?,
        @SerializedName("dap_lifes_checked") val dapLifesChecked: Boolean,
        @SerializedName("locked") val isLocked: Boolean,
        var view: Boolean?,
        var completed: Boolean
    ) : ItemBase() {

        // True when dap_lifes_checked is set, even if locked is also set: locked=true with
        // dapLifesChecked=false gives false, and locked=true with dapLifesChecked=true gives true.
        // It is worked out again on each read, so it always matches the two flags.
        val isUnlock : Boolean
            get() {
                return dapLifesChecked || !isLocked
        }
    }

    /**
     * Picture-based entry that also carries prenatal tags and collections.
     */
    data class SlideshowItem(
        val id: Int,
        val name: String,
        val age: Int,
        @SerializedName("area_id") val areaId: Int,
        @SerializedName("domain_id") val domainId: Int,
        val picture: String,
        var faved: Boolean,
        @SerializedName("prenatal_tags") val prenatalTags: List<String>,
        @SerializedName("prenatal_collections") val prenatalCollections: List<String>,
        @SerializedName("dap_lifes_checked") val dapLifesChecked: Boolean,
        @SerializedName("locked") val isLocked: Boolean,
        var view: Boolean?,
        var completed: Boolean
    ) : ItemBase() {
        /**
         * Same unlock rule as ActivityItem.
         */
        val isUnlock : Boolean
            get() {
                return dapLifesChecked || !isLocked
            }
    }

     /**
      * Article entry; link is required, while picture, interests, shortDescription and liked may
      * be null.
      */
     data class PlanArticleItem(
         val id: Int,
         val title: String,
         val picture: String?,
         val link: String,
         @SerializedName("area_id") val areaId: Int,
         val interests: String?,
         @SerializedName("short_description") val shortDescription: String?,
         @SerializedName("dap_lifes_checked") val dapLifesChecked: Boolean,
         @SerializedName("locked") val isLocked: Boolean,
         @SerializedName("prenatal_tags") val prenatalTags: List<String>,
         @SerializedName("prenatal_collections") val prenatalCollections: List<String>,
         var faved: Boolean,
         var view: Boolean?,
         var completed: Boolean,
         val liked: Boolean?
    ) : ItemBase() {
         /**
          * Same unlock rule as the other two item kinds.
          */
         val isUnlock : Boolean
             get() {
                 return dapLifesChecked || !isLocked
             }
     }
}
