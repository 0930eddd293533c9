/*
 * Turns a nullable list of classroom programme entries into display items by choosing a parser
 * from each entry's type string, with unrecognised types becoming Unknown. Activities and custom
 * activities get a running number from an instance counter that is reset at the start of each
 * call. Articles and InDAP items take no number. After mapping, a null or empty input gets a
 * single Empty item, and InDAP items without an Android image are removed.
 */
package com.cyvafen.interactors.classrooms.transformer

import com.cyvafen.model.classrooms.response.Article
import com.cyvafen.model.classrooms.response.ClassroomActivity
import com.cyvafen.model.classrooms.response.ClassroomCustomActivity
import com.cyvafen.model.classrooms.response.ClassroomSkillProgrammeActivity
import com.cyvafen.model.classrooms.response.ItemActivity
import com.cyvafen.model.classrooms.response.ItemCustomActivity
import com.cyvafen.model.classrooms.response.ItemInDap
import com.cyvafen.model.classrooms.response.PlanArticle
import com.cyvafen.model.tap.ItemType

class ClassroomActivitiesTransformer {

    /**
     * Next number to give an activity or custom activity. Both parse methods read it and then
     * increment it.
     */
    private var activityCounter = 1

    fun transformActivitiesList(list: List<ClassroomSkillProgrammeActivity>?): List<ItemType> {
        // Resetting here makes each list number from 1. For example, entries activity,
        // plan_article, custom_activity get numbers 1 and 2, and the article gets none.
        activityCounter = 1
        val transform: MutableList<ItemType> = list?.map {
            when (it.type) {
                "activity" -> parseActivity(
                    it.activity?.id ?: -1,
                    it.activity?.complete ?: false,
                    it.activity!!.activity,
                    it.activity?.activity?.purpose!!,
                    it.activity?.viewed ?: false
                )
                "custom_activity" -> parseCustomActivity(
                    it.customActivity?.id ?: -1,
                    it.customActivity?.customActivity!!,
                    it.customActivity?.complete ?: false,
                    it.customActivity?.viewed ?: false
                )
                "plan_article" -> parseArticle(
                    it.article!!.id,
                    it.article!!.article,
                    it.article!!.complete
                )
                "indap" -> parseInDap(it.inDap!!)
                else -> ItemType.Unknown
            }
        }?.toMutableList() ?: mutableListOf()

        // The check uses the input rather than the result. So an input holding only an InDAP entry
        // without an Android image returns an empty list, not Empty.
        if (list == null || list.isEmpty()) {
            transform.add(emptyItemType())
        }

        // InDAP items without an Android image cannot be shown
        transform.removeAll { itemType: ItemType ->
            return@removeAll itemType is ItemType.InDAP && itemType.data.image?.android == null
        }

        return transform
    }

    /**
     * Keeps the entry's id and passes its inDap payload through unchanged.
     */
    private fun parseInDap(dap: ItemInDap): ItemType.InDAP {
        return ItemType.InDAP(dap.id, dap.inDap)
    }

    private fun parseActivity(
        id: Int,
        complete: Boolean,
        activity: ClassroomActivity,
        purpose: String,
        viewed: Boolean
    ): ItemType.Activity {
        // The entry-level purpose, completion and viewed flags replace those on the copied
        // activity. The counter value is taken before it is incremented.
        return ItemType.Activity(
            id,
            activity.copy(
                purpose = purpose,
                completed = complete,
                viewed = viewed
            ),
            activityCounter++
        )
    }

    /**
     * Because this method is public and shares the counter, calling it between lists shifts later
     * numbers until the next transformActivitiesList call resets them.
     */
    fun parseCustomActivity(
        id: Int,
        activity: ClassroomCustomActivity,
        complete: Boolean,
        viewed: Boolean
    ): ItemType.CustomActivity {
        return ItemType.CustomActivity(id, activity, activityCounter++, complete, viewed)
    }

    private fun parseArticle(id: Int, article: Article, complete: Boolean): ItemType.ClassroomArticle {
        return ItemType.ClassroomArticle(
            id,
            article,
            complete
        )
    }

    private fun emptyItemType() = ItemType.Empty

    companion object
}
