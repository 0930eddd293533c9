/*
 * Builds search result activities from raw JSON by reading fixed keys from each element's nested
 * item object with Gson. Every key read must be present and have the expected JSON type. A missing
 * key makes get return null, which fails on the following conversion, and a wrong type makes the
 * conversion throw. Either way the whole transform fails rather than skipping one element.
 * Interests and collections are never read from the JSON, and several other fields get fixed
 * defaults.
 */
package com.cyvafen.interactors.catalog.v2

import com.google.gson.JsonElement
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.Collection
import com.cyvafen.model.catalog.v2.InterestResponse
import com.cyvafen.model.catalog.v2.VideoProviderThumbnail
import com.cyvafen.model.catalog.v2.VideoUrls
import com.cyvafen.model.catalog.v2.enums.ActivityType

open class SearchActivityItemTransformer {

    /**
     * Returns one Activity per input element, in the same order. An empty input list gives an
     * empty result.
     */
    fun transform(items: List<JsonElement>): List<BaseActivity> {
        return items.map {
            val itemObject = it.asJsonObject
            // Only the item member of each wrapper object is read. Any other members of the
            // wrapper are ignored.
            val item = itemObject.get("item").asJsonObject
            val id = item.get("id").asInt
            val name = item.get("name").asString
            val age = item.get("age").asInt
            val ageGroup = item.get("age_group").asString
            val likesCount = item.get("likes_count").asInt
            val isHoliday = item.get("is_holiday").asBoolean
            val areaId = item.get("area_id").asInt
            val purpose = item.get("purpose").asString
            val description = item.get("description").asString
            // Only the size3 thumbnail is taken from video_provider_thumbnails. The thumbnail
            // object must still exist and contain size3.
            val thumbnailSize3 = item.get("video_provider_thumbnails").asJsonObject.get("size3").asString
            val videoProviderThumbnails = VideoProviderThumbnail(
                thumbnailSize3
            )
            // All three sizes, size1 to size3, are required in the video_urls object. A missing
            // size throws.
            val videoUrlsSize1 = item.get("video_urls").asJsonObject.get("size1").asString
            val videoUrlsSize2 = item.get("video_urls").asJsonObject.get("size2").asString
            val videoUrlsSize3 = item.get("video_urls").asJsonObject.get("size3").asString
            val videoUrls = VideoUrls(
                videoUrlsSize1,
                videoUrlsSize2,
                videoUrlsSize3
            )
            val shareableVideoUrl = item.get("shareable_video_url").asString
            val shareableThumbnailUrl = item.get("shareable_thumbnail_url").asString
            // asInt truncates a fractional rating, so an average of 4.7 becomes 4.
            val overallRatingAvg = item.get("overall_rating_avg").asInt
            val faved = item.get("faved").asBoolean
            val dapLifesChecked = item.get("dap_lifes_checked").asBoolean
            val locked = item.get("locked").asBoolean
            val completed = item.get("completed").asBoolean
            val activityType = item.get("activity_type").asString
            val parsedActivityType = ActivityType.fromString(activityType)
            // These lists stay empty even if the JSON carries interests or collections data.
            val interests = emptyList<InterestResponse>()
            val collections = emptyList<Collection>()
            val view = item.get("view").asBoolean
            // Fields not read from the item are left empty (null, or 0 for minAge). The "view" flag
            // is stored as viewed.
            BaseActivity.Activity(
                id = id,
                name = name,
                materialsDescription = null,
                age = age,
                ageGroup = ageGroup,
                activityType = parsedActivityType,
                embedCode = null,
                likesCount = likesCount,
                isHoliday = isHoliday,
                minAge = 0,
                skillId = null,
                areaId = areaId,
                purpose = purpose,
                description = description,
                videoProviderThumbnails = videoProviderThumbnails,
                videoUrls = videoUrls,
                videoId = null,
                shareableVideoUrl = shareableVideoUrl,
                shareableThumbnailUrl = shareableThumbnailUrl,
                overallRatingAvg = overallRatingAvg,
                collections = collections,
                rating = null,
                dapLifesChecked = dapLifesChecked,
                isLocked = locked,
                faved = faved,
                completed = completed,
                viewed = view,
                interests = interests,
                picture = "",
                title = "",
                shortDescription = null
            )
        }
    }

}
