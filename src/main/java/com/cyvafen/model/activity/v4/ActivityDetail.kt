/*
 * Holds one activity's detail as a tree of Kotlin data classes. ActivityDetail wraps a single
 * Activity, which nests its scaffolds, collections, lives info, skills, materials, milestones,
 * thumbnails and video URLs. No type here declares methods, so equals, hashCode, copy and toString
 * are the generated data-class members built from the constructor properties. The var properties
 * in Image and Milestone are the only state that can change after construction.
 */
package com.cyvafen.model.activity.v4

import com.cyvafen.model.activity.player.ActivityPlayerTheme
import com.cyvafen.model.activity.player.ActivityToy
import com.cyvafen.model.activity.player.PrenatalCollection
import com.cyvafen.model.activity.player.PrenatalTag

/**
 * Wrapper whose only property is the activity itself, so callers always reach the data through
 * activity.
 */
data class ActivityDetail( val activity: Activity ) {
    /**
     * Several list fields mix nullability and defaults. activityThemes is nullable but defaults to
     * an empty list, while prenatalCollections and prenatalTags default to null, so callers must
     * handle both null and empty. rating is typed Any?, so its type must be checked before use.
     */
    data class Activity(
        val activityScaffolds: List<ActivityScaffold>,
        val activityThemes: List<ActivityPlayerTheme>? = emptyList(),
        val activityType: String,
        val age: Int,
        val ageGroup: String,
        val areaId: Int,
        val collections: List<Collection>,
        val completed: Boolean,
        val dapLifes: DapLifes,
        val dapLifesChecked: Boolean,
        val description: String,
        val done: Boolean,
        val embedCode: String,
        val faved: Boolean,
        val firstSkill: FirstSkill,
        val id: Int,
        val isHoliday: Boolean,
        val isSkipActive: Boolean,
        val likesCount: Int,
        val locked: Boolean,
        val mainCollection: MainCollection,
        val materialsDescription: String? = null,
        val materialsList: List<Materials>,
        val milestones: List<Milestone>?,
        val minAge:  Int,
        val name: String,
        val overallRatingAvg: Int,
        val pastDapsCompleted: Boolean,
        val pendingMilestones: List<PendingMilestone>,
        val prenatalCollections: List<PrenatalCollection>? = null,
        val prenatalTags: List<PrenatalTag>? = null,
        val purpose: String,
        val rating: Any?,
        val shareableThumbnailUrl: String,
        val shareableVideoUrl: String,
        val skill: Skill,
        val skillId: Int,
        val skipSecond: Int,
        val toys: List<ActivityToy> = listOf(),
        val videoId: String,
        val videoProviderThumbnails: VideoProviderThumbnails,
        val videoUrls: VideoUrls,
        val subcategoryId: Int?,
        val subcategoryName: String?
    ) {
        // Its milestones use the nested ActivityScaffold.Milestone type rather than
        // Activity.Milestone. Its materials share the Materials type with Activity.materialsList.
        data class ActivityScaffold(
            val description: String,
            val id: Int,
            val materials: List<Materials>,
            val milestones: List<Milestone>,
            val title: String
        ) {
            /**
             * Unlike Activity.Milestone, answer is nullable and read-only, giving three states
             * (true, false, null), and there are no acquisition-age fields.
             */
            data class Milestone(
                val age: Int,
                val ageGroup: String,
                val answer: Boolean?,
                val areaId: Int,
                val id: Int,
                val name: String,
                val skillId: Int
            )
        }

        // activityCount and articleCount are nullable strings rather than numbers, and every time
        // field is a plain string. Nothing here parses or validates them, so consumers convert and
        // handle null themselves.
        data class Collection(
            val active: Boolean,
            val activityCount: String?,
            val articleCount: String?,
            val bannerSemiCircleColor: String,
            val btnSemiCircleColor: String,
            val cardColor: String,
            val collectionGroupId: String?,
            val color: String,
            val createdAt: String,
            val endTime: String?,
            val excludeCountry: String,
            val id: Int,
            val image: String,
            val isClassrooms: Boolean,
            val isFeatured: Boolean,
            val isPartnershipActive: Boolean?,
            val kindOfItems: Int,
            val link: String,
            val locked: Boolean,
            val logoImageX1: String,
            val logoImageX2: String,
            val logoImageX3: String,
            val maxAge: Int,
            val minAge: Int,
            val partnerLogo: String,
            val photo: String,
            val position: String?,
            val startTime: String?,
            val titleColor: String,
            val updatedAt: String
        )

        // Counts are raw Ints with no range check, so zero or negative values pass through
        // unchanged.
        data class DapLifes(
            val activitiesLeft: Int,
            val daysUntillNewPlan: Int,
            val texts: List<Text>,
            val userHasUsedExtraLife: Boolean
        ) {
            data class Text(
                val color: String,
                val content: String,
                val name: String
            )
        }

        // Its icons use three dedicated types, unlike Skill, whose icons all reuse Image.
        data class FirstSkill(
            val id: Int,
            val skillIcons: SkillIcons,
            val title: String
        ) {
            data class SkillIcons(
                val circle: Circle,
                val regular: Regular,
                val withoutBackground: WithoutBackground
            ) {
                data class Circle(
                    val size1: String,
                    val size2: String,
                    val size3: String
                )

                /**
                 * Has only two sizes, while Circle and WithoutBackground have three.
                 */
                data class Regular(
                    val size1: String,
                    val size2: String
                )

                data class WithoutBackground(
                    val size1: String,
                    val size2: String,
                    val size3: String
                )
            }
        }

        // All three sizes are var, and only size1 is non-null. Because equals and hashCode follow
        // current values, mutating an Image that is held in a hash-based set or map breaks lookup.
        data class Image(
            var size1: String,
            var size2: String?,
            var size3: String?
        )

        data class MainCollection(
            val color: String,
            val id: Int,
            val image: String,
            val title: String,
            val titleColor: String
        )

        data class Materials(
            val id: Int,
            val name: String,
            val quantity: Int,
            val worksheet: String?,
            val description: String?
        )

        // answer is a mutable, non-null var, so it can be changed in place; like any data-class
        // property, it also changes equals and hashCode. The acquisition ages are nullable and
        // independent of age.
        data class Milestone(
            val acquisitionAgeMonths: Int?,
            val acquisitionAgeWeeks: Int?,
            val age: Int,
            val ageGroup: String,
            var answer: Boolean,
            val areaId: Int,
            val id: Int,
            val name: String,
            val skillId: Int
        )

        data class PendingMilestone(
            val id: Int,
            val title: String
        )

        data class Skill(
            val skillIcons: SkillIcons,
            val skillId: Int,
            val skillTitle: String
        ) {
            /**
             * Every icon is an Image, so only size1 is guaranteed present for each of circle,
             * regular and withoutBackground.
             */
            data class SkillIcons(
                val circle: Image,
                val regular: Image,
                val withoutBackground: Image
            )
        }

        // All six sizes are nullable, so code choosing a thumbnail needs a fallback when the
        // wanted size is null.
        data class VideoProviderThumbnails(
            val size1: String?,
            val size2: String?,
            val size3: String?,
            val size4: String?,
            val size5: String?,
            val size6: String?
        )

        // Same six nullable sizes as the thumbnails. Nothing in the types requires a URL to exist
        // for a size that has a thumbnail.
        data class VideoUrls(
            val size1: String?,
            val size2: String?,
            val size3: String?,
            val size4: String?,
            val size5: String?,
            val size6: String?
        )
    }
}
