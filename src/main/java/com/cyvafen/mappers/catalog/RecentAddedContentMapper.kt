/*
 * Turns raw Gson elements for recently added content into RecentAddedContent records. Each element
 * carries a "type" string, resolved through RecentlyContentType, and an "item" object read field
 * by field. The type decides the content type, the title key and the thumbnail source: the size3
 * video thumbnail for activities and classes, and the picture for slideshows and articles.
 */
package com.cyvafen.mappers.catalog

import com.google.gson.JsonElement
import com.cyvafen.dto.catalog.RecentAddedContent
import com.cyvafen.dto.plan.ContentType

/**
 * The output keeps the input's order and size. A missing key, a JSON null or a wrong shape throws
 * from Gson's accessors, which fails the whole list instead of skipping one item.
 */
fun transformToRecentContent(contentItems: List<JsonElement>): List<RecentAddedContent> {
    return contentItems.map {contentItem ->
        val itemDetails = contentItem.asJsonObject.get("item").asJsonObject
        // Articles arrive as "PlanArticle" in any case, so a bare "Article" matches no entry.
        val type = RecentlyContentType.fromString(contentItem.asJsonObject.get("type").asString)
        // The when covers all four enum entries, so it needs no else branch and always yields a
        // value for map.
        when (type) {
            RecentlyContentType.Activity,
            RecentlyContentType.Class -> {
                // Activity and Class share this branch, and the type check sends them to
                // ContentType.Activity or ContentType.Classes.
                RecentAddedContent(
                    contentType = if (type == RecentlyContentType.Activity) ContentType.Activity
                            else ContentType.Classes,
                    id = itemDetails.get("id").asInt,
                    title = itemDetails.get("name").asString,
                    thumbnail = itemDetails
                        .get("video_provider_thumbnails")
                        .asJsonObject
                        .get("size3").asString,
                    done = itemDetails.get("completed").asBoolean,
                    viewed = itemDetails.get("view").asBoolean,
                    favorite = itemDetails.get("faved").asBoolean,
                    locked = itemDetails.get("locked").asBoolean,
                    areaId = itemDetails.get("area_id").asInt
                )
            }
            RecentlyContentType.Slideshow -> {
                RecentAddedContent(
                    contentType = ContentType.Slideshow,
                    id = itemDetails.get("id").asInt,
                    title = itemDetails.get("name").asString,
                    thumbnail = itemDetails.get("picture").asString,
                    done = itemDetails.get("completed").asBoolean,
                    viewed = itemDetails.get("view").asBoolean,
                    favorite = itemDetails.get("faved").asBoolean,
                    locked = itemDetails.get("locked").asBoolean,
                    areaId = itemDetails.get("area_id").asInt
                )
            }
            // Articles carry their title under "title", not "name".
            RecentlyContentType.Article -> {
                RecentAddedContent(
                    contentType = ContentType.Article,
                    id = itemDetails.get("id").asInt,
                    title = itemDetails.get("title").asString,
                    thumbnail = itemDetails.get("picture").asString,
                    done = itemDetails.get("completed").asBoolean,
                    viewed = itemDetails.get("view").asBoolean,
                    favorite = itemDetails.get("faved").asBoolean,
                    locked = itemDetails.get("locked").asBoolean,
                    areaId = itemDetails.get("area_id").asInt
                )
            }
        }
    }
}
