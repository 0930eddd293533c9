/*
 * Turns a page of feed items into the flat list of rows the feed shows: theme banners, day
 * headings and content cards, in input order. The parser keeps the last banner kind and the last
 * heading day in its fields between calls, so a later page carries on the grouping of the page
 * before it unless reset is passed. For each item, needsNewBanner decides on a banner, then
 * needsDateHeading decides on a heading (a new banner forces one), then createContentCard builds
 * the card. Dates are read by parseDay and shown by toReadableDate in the user's language.
 */
package com.cyvafen.classrooms.feed

import com.cyvafen.baseandroid.extensions.java.util.isSameDay
import com.cyvafen.baseandroid.extensions.java.util.toStartOfDay
import com.cyvafen.classrooms.feed.model.BannerType
import com.cyvafen.classrooms.feed.model.FeedCardType
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.classrooms.FeedItem
import com.cyvafen.model.classrooms.Theme
import com.cyvafen.model.common.CustomActivityArea
import com.cyvafen.utilitiesandroid.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Grouping state lives in the fields, so the pages of one feed have to go through the same
 * instance for banners and headings to continue across pages.
 */
class FeedPageParser(private val userPrefs: IUserPrefsV2) {

    private val simpleDateFormat : SimpleDateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())

    private val feedViewItemsList = mutableListOf<FeedViewItem>()

    /**
     * Kind of the last banner emitted, Plain or Themed with its id. Null means none since creation
     * or the last reset, which makes the next item start a banner.
     */
    private var lastBannerType : BannerType? = null
    /**
     * Start of the day of the last heading emitted, compared against each item to decide on a new
     * heading.
     */
    private var lastDate : Calendar? = null
    /**
     * Returns only the rows built in this call. Items are expected in display order, because each
     * one is compared only with the state left by the item before it.
     */
    fun parse(themes : List<Theme>, items : List<FeedItem>, shouldLoadality : Boolean, shouldLoadWelcome : Boolean, reset: Boolean) : List<FeedViewItem> {
        val newItems = mutableListOf<FeedViewItem>()

        // Reset clears the banner memory, so the first item of this page always gets a banner and,
        // through that, a date heading.
        if(reset){
            lastBannerType = null
            feedViewItemsList.clear()
        }

        // With no items, a Plain banner (no theme id is passed) and a heading for today are shown
        // instead. The state fields are not updated here.
        if(shouldLoadality && items.isEmpty()){
            newItems.add(createBanner(null, themes))
            val calendar = Calendar.getInstance()
            newItems.add(FeedViewItem.Date(calendar, toReadableDate(calendar)))
        }

        for(item in items){
            val themeId = item.themeId
            val date = parseDay(item.date)

            // Example: after Themed(3), an ACTIVITY item with theme 5 opens a banner, but a
            // COMMENT item with theme 5 does not.
            val needsNewBanner = needsNewBanner(item, themeId)

            if (needsNewBanner) {
                val banner = createBanner(themeId, themes)
                newItems.add(banner)
                // The kind recorded is that of the banner actually made, so a theme id missing
                // from themes is recorded as Plain.
                lastBannerType = when(banner){
                    FeedViewItem.Banner.Plain -> BannerType.Plain
                    is FeedViewItem.Banner.Themed -> BannerType.Themed(banner.themeId)
                }
            }

            // Headings follow banners as well as days, so a new banner always repeats the date,
            // even on the same day.
            val needsDate = needsDateHeading(date, needsNewBanner)

            if(needsDate) {
                newItems.add(FeedViewItem.Date(date, toReadableDate(date)))
                lastDate = date
            }

            // UNKNOWN types yield null and add no card, but a banner or heading may already have
            // been added for them.
            createContentCard(item)?.let {
                newItems.add(it)
            }
        }

        // The welcome card always comes after every item row of this page.
        if(shouldLoadWelcome){
            newItems.add(FeedViewItem.Card.WelcomeCard)
        }

        feedViewItemsList.addAll(newItems)
        return newItems
    }

    /**
     * Returns true for the first item after a reset, whatever its type. After that, only an
     * ACTIVITY item whose theme differs from the last banner opens a new one.
     */
    private fun needsNewBanner(item: FeedItem, themeId : Int?) : Boolean {
        val type = FeedCardType.fromKey(item.entityType)
        val currentBanner = lastBannerType

        // Plain differs from any theme id, and Themed differs from no theme or from another id.
        // The null case never affects the result, since a null currentBanner already decides it.
        val notSameTheme = lastBannerType.let {
            when (it) {
                null -> false
                is BannerType.Plain -> themeId != null
                is BannerType.Themed -> themeId == null || it.id != themeId
            }
        }

        return (type == FeedCardType.ACTIVITY || currentBanner == null) &&
                (currentBanner == null || notSameTheme)
    }

    /**
     * lastDate is only cast when it is not null, because the || stops at the first true test.
     */
    private fun needsDateHeading(date : Calendar, needsNewBanner: Boolean) : Boolean {
        return lastDate == null || !date.isSameDay(lastDate as Calendar) || needsNewBanner
    }

    /**
     * Each branch needs the fields it dereferences with !! to be present. A missing one throws
     * NullPointerException and ends the whole parse call.
     */
    private fun createContentCard(item : FeedItem) : FeedViewItem.Card? {
        return when(FeedCardType.fromKey(item.entityType)){
            FeedCardType.MILESTONE -> {
                FeedViewItem.Card.MilestoneCard(
                    item.id,
                    item.entityId!!,
                    item.entity!!.title!!,
                    CustomActivityArea.fromId(item.entity!!.areaId),
                    item.entity!!.messageMilestone!!
                )
            }
            FeedCardType.ACTIVITY -> {
                FeedViewItem.Card.ActivityCard(
                    item.id,
                    item.entityId!!,
                    item.entity!!.name!!,
                    CustomActivityArea.fromId(item.entity!!.areaId),
                    item.entity!!.messageActivity!!,
                    item.entity!!.videoThumbnails!!.size3,
                    item.entity!!.activityScaffold?.id,
                    item.themeId,
                    item.eventType
                )
            }
            FeedCardType.PLAN_ARTICLE -> {
                FeedViewItem.Card.PlanArticleCard(
                    item.id,
                    item.entity!!.messageArticle!!,
                    item.entity!!.picture!!,
                    CustomActivityArea.fromId(item.entity!!.areaId),
                    item.entity!!.link!!
                )
            }
            FeedCardType.ASSIGNED_ACTIVITY -> {
                FeedViewItem.Card.AssignedActivityCard(
                    item.entityId!!,
                    item.entity!!.name!!,
                    CustomActivityArea.fromId(item.entity!!.areaId),
                    item.entity!!.messageActivity!!,
                    item.entity!!.videoThumbnails!!.size3,
                    item.entity!!.videoMedia?.size1,
                    item.entity!!.activityScaffold?.id,
                    item.themeId,
                    0
                )
            }
            FeedCardType.UNKNOWN -> {
                null
            }
            FeedCardType.COMMENT -> {
                FeedViewItem.Card.CommentCard(item.id, item.teacher!!, item.comment!!)
            }
            FeedCardType.SHARED_PLAN, FeedCardType.SHARED_LESSON_PLAN -> {
                FeedViewItem.Card.SharedPlan(
                    item.id,
                    item.entity!!.message!!,
                    item.eventType,
                    "${item.entity!!.title}",
                    "${item.entity!!.link}",
                    item.entity!!.groupId,
                    item.entity!!.sharedLessonPlanId
                )
            }
            FeedCardType.CLASSROOMS_RESOURCE -> {
                val title = item.entity!!
                FeedViewItem.Card.ResourceCard(
                    item.id,
                    item.teacher,
                    title.message,
                    title.name!!,
                    title.resource!!,
                    title.type
                )
            }
            // Unlike ASSIGNED_ACTIVITY, a missing name or message becomes an empty string here,
            // and a missing theme id becomes 0.
            FeedCardType.ASSIGNED_CUSTOM_ACTIVITY -> {
                FeedViewItem.Card.AssignedActivityCard(
                    item.entityId!!,
                    item.entity?.name ?: "",
                    CustomActivityArea.fromId(item.entity!!.areaId),
                    item.entity?.message ?: "",
                    item.entity!!.videoThumbnails!!.size3,
                    item.entity!!.videoMedia?.size1,
                    null,
                    item.themeId ?: 0,
                    item.entity!!.customActivityId!!
                )
            }
        }
    }

    /**
     * A null themeId, or an id not found in themes, gives Plain. Otherwise the banner copies the
     * theme's id, name, color and image.
     */
    private fun createBanner(themeId : Int?, themes : List<Theme>) : FeedViewItem.Banner {
        val theme = themes.find {
            themeId != null && it.id == themeId
        }

        return if(theme == null) FeedViewItem.Banner.Plain
        else FeedViewItem.Banner.Themed(theme.id, theme.name, theme.color, theme.image)
    }

    /**
     * The pattern gives the full month name, the day and the year in the default locale, all
     * lowercased. For language "es" the text stays lowercase; for any other language its first
     * letter is capitalized.
     */
    fun toReadableDate(date : Calendar) : String {
        val value = simpleDateFormat.format(date.time).lowercase(Locale.getDefault())
        val lang = userPrefs.getLanguage()
        return if (lang == "es")
            value.substring(0, 1) + value.substring(1)
        else value.substring(0, 1).capitalize() + value.substring(1)
    }


    companion object {
        /**
         * If DateUtils throws any exception, the current time is used instead, so a bad date lands
         * on today rather than failing. The result goes through toStartOfDay before it is
         * returned.
         */
        fun parseDay(date: String): Calendar {
            return Calendar.getInstance().apply {
                time = try {
                    DateUtils.parseDateStringMillis(date)
                } catch (e: Exception) {
                    Date()
                }
            }.toStartOfDay()
        }
    }
}
