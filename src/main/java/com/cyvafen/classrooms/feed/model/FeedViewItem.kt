/*
 * Models each row a feed list can show as one closed type tree: a banner, a date header or one of
 * several card kinds. Because the classes are sealed, a `when` over FeedViewItem, Banner or Card
 * can cover every case without an else branch. Data classes compare by all constructor values,
 * private ones included.
 */
package com.cyvafen.classrooms.feed.model

import com.cyvafen.model.common.CustomActivityArea
import java.util.Calendar

sealed class FeedViewItem {

    sealed class Banner : FeedViewItem() {
        /**
         * A single shared instance with no data, so every Plain banner equals every other.
         */
        object Plain : Banner()
        data class Themed(
            val themeId: Int,
            val themeName: String,
            val color: String,
            val imageUrl: String
        ) : Banner()
    }

    /**
     * The private Calendar still counts in equals and hashCode, so two headers with the same
     * readableDate but different dates are unequal.
     */
    data class Date(
        private val date: Calendar,
        val readableDate: String
    ) : FeedViewItem()

    sealed class Card : FeedViewItem() {

        object WelcomeCard : Card()

        data class CommentCard(
            private val id: Int,
            val teacherName: String,
            val message: String
        ) : Card()

        data class ActivityCard(
            private val id: Int,
            val activityId: Int,
            val activityName: String,
            val area: CustomActivityArea,
            val message: String,
            val thumbnail: String,
            val scaffoldId: Int?,
            val themeId: Int?,
            val eventType: String?
        ) : Card()

        /**
         * Unlike ActivityCard, it has no separate id, so equality rests only on the listed fields.
         */
        data class AssignedActivityCard(
                val activityId: Int,
                val activityName: String,
                val area: CustomActivityArea,
                val message: String,
                val thumbnail: String,
                val videoMedia: String?,
                val scaffoldId: Int?,
                val themeId: Int?,
                val customActivityId: Int?
        ) : Card()

        data class MilestoneCard(
            private val id: Int,
            val milestoneId: Int,
            val milestoneName: String,
            val area: CustomActivityArea,
            val message: String
        ) : Card()

        data class SharedPlan(
            val id: Int,
            val message: String,
            private val eventType: String,
            private val title: String,
            private val link: String,
            val groupId: Int?,
            val skillProgrammeId: Int?
        ) : Card()

        data class PlanArticleCard(
            val id: Int,
            val message: String,
            val thumbnail: String,
            val area: CustomActivityArea,
            val link: String
        ) : Card()

        /**
         * teacherName and message are nullable and private, so outside code can read only name,
         * resource and type.
         */
        data class ResourceCard(
            private val id: Int,
            private val teacherName: String?,
            private val message: String?,
            val name: String,
            val resource: String,
            val type: String
        ) : Card()
    }
}
