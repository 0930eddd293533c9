/*
 * Converts raw catalog JSON into ExploreContent entries, choosing the Gson target class from a
 * type key. Activity, Article/PlanArticle and Product keys map to their subclasses, while
 * Slideshow entries map to null and are dropped by mapNotNull. An unknown key throws
 * IllegalArgumentException from Type.fromId, and none of these methods catch it. transform applies
 * one key to the whole list, whereas itemsTransform reads the key from each entry.
 */
package com.cyvafen.interactors.catalog

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.cyvafen.model.collections.CollectionItemsEntry
import com.cyvafen.model.collections.CustomActivity
import com.cyvafen.model.collections.ExploreContent

class ItemEntryToContentListTransformer(private val gson: Gson) {

    enum class Type(private val key: String) {
        ACTIVITY("Activity"),
        PRODUCT("Product"),
        SLIDESHOW("Slideshow"),
        ARTICLE("Article"),
        PLAN_ARTICLE("PlanArticle");

        companion object {
            /**
             * Lookup is an exact, case-sensitive string match, so "activity" in lowercase is not
             * found and throws.
             */
            private val map = Type.values().associateBy(Type::key)
            fun fromId(key: String): Type {
                return map[key] ?: throw IllegalArgumentException("Invalid key=$key")
            }
        }
    }

    /**
     * The type is resolved inside the loop, so an invalid type throws only for a non-empty list,
     * and an empty list simply returns empty.
     */
    fun transform(items: List<JsonElement>, type: String): List<ExploreContent> {
        return items.mapNotNull {
            when (Type.fromId(type)) {
                Type.ACTIVITY -> gson.fromJson(it.asJsonObject, ExploreContent.Activity::class.java)
                Type.ARTICLE, Type.PLAN_ARTICLE -> gson.fromJson(it.asJsonObject, ExploreContent.Article::class.java)
                Type.PRODUCT -> gson.fromJson(it.asJsonObject, ExploreContent.Product::class.java)
                Type.SLIDESHOW -> null
            }
        }.toMutableList().apply {
            // Products without a URL are dropped
            removeAll { item ->
                item is ExploreContent.Product && item.url.isNullOrEmpty()
            }
        }
    }

    fun transformCustomActivities(items: List<CustomActivity>): List<ExploreContent> {
        return mutableListOf<ExploreContent>().apply {
            items.forEach {
                // ageGroup joins the bounds with a hyphen, so minAge 3 and maxAge 5 become "3-5".
                // Only the size1 video thumbnail is kept.
                add(
                    ExploreContent.CustomActivity(
                        id = it.id,
                        activityType = it.activityType,
                        ageGroup = "${it.minAge}-${it.maxAge}",
                        areaId = it.areaId,
                        name = it.name,
                        description = it.description,
                        purpose = it.purpose,
                        thumbnail = it.videoThumbnails.size1,
                        movieUrl = it.movieUrl
                    )
                )
            }
        }
    }

    fun itemsTransform(items: List<CollectionItemsEntry>): List<ExploreContent> {
        return items.mapNotNull {
            // Unlike transform, this keeps products that have no URL.
            when (Type.fromId(it.type)) {
                Type.ACTIVITY -> gson.fromJson(it.content.asJsonObject, ExploreContent.Activity::class.java)
                Type.ARTICLE, Type.PLAN_ARTICLE -> gson.fromJson(it.content.asJsonObject, ExploreContent.Article::class.java)
                Type.PRODUCT -> gson.fromJson(it.content.asJsonObject, ExploreContent.Product::class.java)
                Type.SLIDESHOW -> null
            }
        }.toMutableList()
    }

    fun transformPartnerRealState(items: List<JsonElement>): List<ExploreContent> {
        return items.mapNotNull {
            // Each element is deserialized as it is, with no type key check. JSON null elements
            // come back as null and are skipped by mapNotNull.
            gson.fromJson(it, ExploreContent.PartnerRealState::class.java)
        }.toMutableList()
    }
}
