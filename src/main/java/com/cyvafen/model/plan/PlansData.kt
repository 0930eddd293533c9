/*
 * Holds a plan response mapped by Gson and picks which plan section to show from it. The nested
 * Dap groups up to four optional Plan sections (on track, to reinforce, mastered, upcoming), and
 * each has skills and Content items. getSkillsByTag and getPlanByType map a SkillTag onto one of
 * these sections. selectedSkillTag chooses the starting tag from which sections hold content,
 * using one rule set or the other depending on showUpcoming.
 */
package com.cyvafen.model.plan

import com.google.gson.annotations.SerializedName
import com.cyvafen.model.skill.SkillTag

data class PlansData(
    val showProgress: Boolean,
    val blueBanner: String,
    val blueBannerSubtitle: String,
    val dap: Dap,
    val showUpcoming: Boolean,

    @SerializedName("default_activity_plan_view")
    val defaultDapDisplayMode: Int,
    @SerializedName("user_last_viewed_activity_plan_view")
    val lastDapDisplayMode: Int?,
    @SerializedName("icon")
    val showIcon: Boolean,

    @SerializedName("copies")
    val dapDisplayModeCopies: List<String>
) {

    /**
     * Never returns null: a missing plan, a plan with null skills, or a tag with no section
     * (NOT_ANSWERED and UNDEFINED reach else) all give an empty list.
     */
    fun getSkillsByTag(skillTag: SkillTag): List<Skill> {
        return when (skillTag) {
            SkillTag.CONTINUE_REINFORCE -> dap.toReinforce?.skills
            SkillTag.ON_TRACK -> dap.onTrack?.skills
            SkillTag.MASTERED -> dap.mastered?.skills
            SkillTag.UPCOMING -> dap.upcoming?.skills
            else -> emptyList()
        } ?: emptyList()
    }

    /**
     * Precondition: the section for the tag must be present, because each branch uses !! and
     * throws NullPointerException when that Plan is null.
     */
    fun getPlanByType(skillTag: SkillTag): Dap.Plan {
        return when (skillTag) {
            SkillTag.CONTINUE_REINFORCE -> dap.toReinforce!!
            SkillTag.ON_TRACK -> dap.onTrack!!
            SkillTag.MASTERED -> dap.mastered!!
            SkillTag.UPCOMING -> dap.upcoming!!
            SkillTag.NOT_ANSWERED, SkillTag.UNDEFINED -> TODO()
        }
    }

    /**
     * Only Content lists count here, so a plan that has skills but null or empty content is
     * treated as having nothing.
     */
    fun selectedSkillTag(): SkillTag {
        // In upcoming mode only upcoming and mastered are checked. UPCOMING wins unless upcoming
        // alone is empty while mastered has content, and it is also returned when both are empty.
        return if (showUpcoming) {
            val hasUpcomingContent: Boolean = dap.upcoming?.content?.isNotEmpty() == true
            val hasMasteredContent: Boolean = dap.mastered?.content?.isNotEmpty() == true

            when {
                hasUpcomingContent && hasMasteredContent -> SkillTag.UPCOMING
                !hasUpcomingContent && hasMasteredContent -> SkillTag.MASTERED
                else -> SkillTag.UPCOMING
            }
        } else {
            val hasToReinforceContent: Boolean = dap.toReinforce?.content?.isNotEmpty() == true
            val hasOnTrackContent: Boolean = dap.onTrack?.content?.isNotEmpty() == true
            val hasMasteredContent: Boolean = dap.mastered?.content?.isNotEmpty() == true

            // The cases are checked in order. With reinforce and mastered filled and on track
            // empty, the result is CONTINUE_REINFORCE. With all three filled, it is ON_TRACK. With
            // none filled, it falls back to CONTINUE_REINFORCE.
            when {
                hasToReinforceContent && hasOnTrackContent && hasMasteredContent -> SkillTag.ON_TRACK
                hasToReinforceContent && hasMasteredContent -> SkillTag.CONTINUE_REINFORCE
                hasToReinforceContent && hasOnTrackContent -> SkillTag.CONTINUE_REINFORCE
                hasOnTrackContent && hasMasteredContent -> SkillTag.ON_TRACK
                hasToReinforceContent -> SkillTag.CONTINUE_REINFORCE
                hasOnTrackContent -> SkillTag.ON_TRACK
                else -> SkillTag.CONTINUE_REINFORCE
            }
        }
    }


    /**
     * Any section may be null; the methods above null-check each one, except getPlanByType.
     */
    data class Dap(
        val onTrack: Plan? = null,
        val toReinforce: Plan? = null,
        val mastered: Plan? = null,
        val upcoming: Plan? = null,
        val notAnswer: NotAnswer? = null,
        val default: Default? = null
    ) {
        data class Plan(
            val skills: List<Skill>?,
            val carouselTitle: String?,
            val content: List<Content>?,
            val copy: String?
        )

        data class NotAnswer(
            val skillsCount: Int? = 0
        )

        data class Default(
            val carouselTitle: String,
            val content: List<Content>
        )
    }

    data class Content(
        val contentId: Int,
        val contentType: ContentType,
        val name: String?,
        val thumbnails: Thumbnails,
        val duration: String? = null, // also could be null
        val areaId: Int,
        val instanceId: Int,
        val skillId: String,
        val skillName: String? = null, // also could be null
        val locked: Boolean,
        val faved: Boolean,
        val done: Boolean? = false, // also could be null
        val completed: Boolean? = false,
        val viewed: Boolean
    ) {
        enum class ContentType {
            /**
             * Each value accepts both the lowercase and the capitalized JSON spelling when read,
             * and Gson writes the lowercase one.
             */
            @SerializedName(value = "activity", alternate = ["Activity"])
            Activity,
            @SerializedName(value = "interactive", alternate = ["Interactive"])
            Interactive,
            @SerializedName(value = "webinar", alternate = ["Webinar"])
            Webinar,
            @SerializedName(value = "article", alternate = ["Article"])
            Article,
            @SerializedName(value = "slideshow", alternate = ["Slideshow"])
            Slideshow
        }

        data class Thumbnails(
            val size1: String,
            val size2: String,
            val size3: String
        )
    }

    data class Skill(
        val id: Int,
        val name: String
    )
}
