/*
 * Maps three activity models (custom activity details, v4 activity details and on-demand
 * responses) into the single ActivityDetailPlayerData shape. Each public transform copies fields
 * across and relies on private helpers for the derived values. The helpers pick a thumbnail from
 * S3 service URLs or from sized provider thumbnails, build an ordered list of video URLs, merge
 * material lists and clamp a custom age. The class keeps no state, so instances can be shared and
 * the transforms called in any order.
 */
package com.cyvafen.interactors.activity.transformer

import com.cyvafen.model.activity.custom.CustomActivityDetail
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.activity.player.ActivityPlayerS3Files
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.activity.v4.OnDemandActivitiesResponse
import com.cyvafen.model.common.CyvafenArea

class ActivityDetailPlayerTransformer {

    /**
     * isCustomActivity is true only when type equals the constant exactly. Null milestones,
     * scaffolds and resources become empty lists, and mediaUrl falls back from S3 thumbnails to
     * provider thumbnails.
     */
    fun transformCustomActivity(activityDetail: CustomActivityDetail): ActivityDetailPlayerData {
        return ActivityDetailPlayerData(
            id = activityDetail.id,
            name = activityDetail.name,
            areaId = activityDetail.areaId,
            age = activityDetail.age.validateCustomAge(activityDetail.minAge, activityDetail.maxAge),
            description = activityDetail.description,
            purpose = activityDetail.purpose,
            isCustomActivity = activityDetail.type == CUSTOM_ACTIVITY_TYPE,
            materials = getAllMaterials(
                activityDetail.materials,
                activityDetail.customMaterials
            ),
            milestones = activityDetail.milestones.orEmpty(),
            activityScaffolds = activityDetail.activityScaffolds.orEmpty(),
            skills = activityDetail.skills,
            customActivityPermission = activityDetail.customActivityPermission,
            customActivityOwner = activityDetail.customActivityOwner,
            center = activityDetail.center,
            theme = activityDetail.theme,
            resources = activityDetail.resources ?: mutableListOf(),
            area = activityDetail.area,
            maxAge = activityDetail.maxAge,
            minAge = activityDetail.minAge,
            mediaUrl = activityDetail.s3Files.getCustomThumbnail(
                activityDetail.videoThumbnails.getThumbnail()
            ),
            videos = activityDetail.s3Files.getVideos(activityDetail.videoMedia),
            faved = activityDetail.faved,
            completed = activityDetail.completed,
            locale = activityDetail.locale,
            mediaContent = activityDetail.mediaContent,
            materialsDescription = activityDetail.materialsDescription,
            externVideoUrl = activityDetail.movieUrl,
            activityType = activityDetail.activityType,
            isSkipActive = activityDetail.isSkipActive,
            skipSecond = activityDetail.skipSecond,
            prenatalTags = activityDetail.prenatalTags,
            prenatalCollections = activityDetail.prenatalCollections
        )
    }

    /**
     * Only the first S3 file entry is searched, and the last service URL with recordType
     * "thumbnail_url" wins. For example, [thumb A, mp4, thumb B] gives B. A null or empty list, or
     * no match, returns defaultThumbnail, which may itself be "".
     */
    private fun List<ActivityPlayerS3Files>?.getCustomThumbnail(defaultThumbnail: String): String {
        val thumbnail = this?.firstOrNull()?.serviceUrls?.lastOrNull { serviceUrl ->
            serviceUrl.recordType == "thumbnail_url"
        }?.url

        return thumbnail ?: defaultThumbnail
    }

    private fun getAllMaterials(
        materials: List<ActivityDetail.Activity.Materials>?,
        customMaterial: List<ActivityDetail.Activity.Materials>?,
    ): List<ActivityDetail.Activity.Materials> {
        // Standard materials come before custom ones, and either input may be null. A new list is
        // always returned, and it is empty when both are null. Duplicates are kept.
        val addMaterials = mutableListOf<ActivityDetail.Activity.Materials>()
        materials?.let { addMaterials.addAll(it) }
        customMaterial?.let {
            addMaterials.addAll(it)
        }
        return addMaterials
    }

    /**
     * The priority order is size3, size2, size1, size4, size5, size6, and the first non-empty size
     * wins. For example, with size3 "" and size2 "x" the result is "x". A null receiver, or all
     * sizes null or empty, gives "".
     */
    private fun ActivityDetail.Activity.VideoProviderThumbnails?.getThumbnail(): String {
        return when {
            this?.size3.isNullOrEmpty().not() -> this?.size3.toString()
            this?.size2.isNullOrEmpty().not() -> this?.size2.toString()
            this?.size1.isNullOrEmpty().not() -> this?.size1.toString()
            this?.size4.isNullOrEmpty().not() -> this?.size4.toString()
            this?.size5.isNullOrEmpty().not() -> this?.size5.toString()
            this?.size6.isNullOrEmpty().not() -> this?.size6.toString()
            else -> ""
        }
    }

    /**
     * The result lists mp4 URLs from the first S3 entry, then the provider sizes 1 to 4, skipping
     * null or empty ones. Duplicates are not removed. For example, service URLs [mp4 a, thumb, mp4
     * b] with size1 "s1" give [b, a, s1].
     */
    private fun List<ActivityPlayerS3Files>?.getVideos(videoUrl: ActivityDetail.Activity.VideoUrls?): List<String> {
        val videos = mutableListOf<String>()

        this?.firstOrNull()?.serviceUrls?.let { serviceUrl ->
            for (index in serviceUrl.indices.reversed()) {
                val item = serviceUrl[index]
                if (item.recordType == "mp4_url") {
                    videos.add(serviceUrl[index].url)
                }
            }
        }

        // These checks run even when videoUrl is null; each safe call then yields null and the
        // size is skipped.
        if (videoUrl?.size1.isNullOrEmpty().not()) {
            videos.add(videoUrl?.size1.toString())
        }

        if (videoUrl?.size2.isNullOrEmpty().not()) {
            videos.add(videoUrl?.size2.toString())
        }

        if (videoUrl?.size3.isNullOrEmpty().not()) {
            videos.add(videoUrl?.size3.toString())
        }

        if (videoUrl?.size4.isNullOrEmpty().not()) {
            videos.add(videoUrl?.size4.toString())
        }

        return videos
    }

    /**
     * isCustomActivity here compares activityType, not type as in the custom path. mediaUrl comes
     * only from the provider thumbnail priority order, and a null milestones list becomes empty.
     */
    fun transformActivityV4(
        activity: ActivityDetail.Activity,
    ): ActivityDetailPlayerData {
        // With an empty S3 list, videos come only from the provider URLs. done takes the
        // same value as completed.
        val activityPlayerData = ActivityDetailPlayerData(
            id = activity.id,
            name = activity.name,
            areaId = activity.areaId,
            description = activity.description,
            isCustomActivity = activity.activityType == CUSTOM_ACTIVITY_TYPE,
            materials = activity.materialsList,
            age = activity.age,
            minAge = activity.minAge,
            videoProviderThumbnails = activity.videoProviderThumbnails,
            activityThemes = activity.activityThemes,
            videos = emptyList<ActivityPlayerS3Files>().getVideos(activity.videoUrls),
            faved = activity.faved,
            completed = activity.completed,
            done = activity.completed,
            pastDapsCompleted = activity.pastDapsCompleted,
            milestones = activity.milestones ?: emptyList(),
            videoId = activity.videoId,
            mediaUrl = activity.videoProviderThumbnails.getThumbnail(),
            shareableVideoUrl = activity.shareableVideoUrl,
            shareableThumbnailUrl = activity.shareableThumbnailUrl,
            materialsDescription = activity.materialsDescription,
            activityType = activity.activityType,
            activityScaffolds = activity.activityScaffolds,
            ageGroup = activity.ageGroup,
            purpose = activity.purpose,
            mainCollection = activity.mainCollection,
            skillMilestones = activity.skill,
            toys = activity.toys,
            isSkipActive = activity.isSkipActive,
            skipSecond = activity.skipSecond,
            prenatalTags = activity.prenatalTags,
            prenatalCollections = activity.prenatalCollections,
            subcategoryId = activity.subcategoryId,
            subcategoryName = activity.subcategoryName
        )
        return activityPlayerData
    }

    /**
     * An on-demand item is always mapped to the PARENTING area with an empty description, no
     * materials and isCustomActivity false. The response thumbnail is used as mediaUrl unchanged,
     * and the videos come only from its provider URLs.
     */
    fun transformActivity(
        onDemandActivity: OnDemandActivitiesResponse,
    ): ActivityDetailPlayerData {

        return ActivityDetailPlayerData(
            id = onDemandActivity.activityId,
            name = onDemandActivity.title,
            areaId = CyvafenArea.PARENTING.id,
            description = "",
            purpose = onDemandActivity.purpose,
            isCustomActivity = false,
            materials = emptyList(),
            age = onDemandActivity.age,
            minAge = onDemandActivity.minAge,
            mediaUrl = onDemandActivity.thumbnail,
            videos = emptyList<ActivityPlayerS3Files>().getVideos(onDemandActivity.videoUrls),
            faved = onDemandActivity.faved,
            completed = onDemandActivity.completed,
            activityType = onDemandActivity.activityType,
            ageGroup = onDemandActivity.ageGroup,
            categoryCompleted = onDemandActivity.categoryCompleted,
            suggestedContent = onDemandActivity.suggestedContent,
            category = onDemandActivity.category,
            rate = onDemandActivity.rate,
            subcategoryId = onDemandActivity.subcategoryId,
            subcategoryName = onDemandActivity.subcategoryName
        )
    }

    /**
     * The age is kept when it lies within the inclusive range minAge to maxAge; otherwise maxAge
     * is returned, even for ages below minAge. With min 3 and max 12, age 5 stays 5 while ages 2
     * and 20 both become 12. If minAge is greater than maxAge, no age is valid and maxAge is
     * always returned.
     */
    private fun Int.validateCustomAge(minAge: Int, maxAge: Int): Int {
        val isValid = minAge <= this && this <= maxAge
        return if (isValid) this else maxAge
    }

    companion object {
        /**
         * The same value is matched against type for custom details and against activityType for
         * v4 activities.
         */
        private const val CUSTOM_ACTIVITY_TYPE = "CustomActivity"
    }
}
