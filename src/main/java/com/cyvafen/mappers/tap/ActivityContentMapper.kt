/*
 * Turns activity-plan and parenting-activities responses into GenericActivityContent items, and
 * the second also wraps them in a CarouselContent. Both map each content entry the same way: the
 * type string becomes a ContentType, and that type decides which completion flag fills done.
 */
package com.cyvafen.mappers.tap

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.tap.CarouselContent
import com.cyvafen.dto.tap.GenericActivityContent
import com.cyvafen.model.plan.ActivityPlanResponse
import com.cyvafen.model.tap.ParentingActivitiesResponse

fun ActivityPlanResponse.toGenericActivityContent(): List<GenericActivityContent> {
    return content.map {
        // Enum valueOf is case-sensitive and throws IllegalArgumentException for an unknown name,
        // so one bad type string makes the whole mapping throw.
        val typeContent = ContentType.valueOf(it.type)
        // Articles report completion through read, and every other type through done. The
        // master-class ids are always null here, unlike toCarouselContent, which copies them from
        // each entry.
        GenericActivityContent(
            id = it.id,
            contentType = typeContent,
            title = it.title,
            masterClassId = null,
            masterClassModuleId = null,
            duration = it.videoLength,
            done = if (typeContent == ContentType.Article) it.read else it.done,
            favorite = it.favorite,
            locked = it.locked,
            thumbnail = it.thumbnail,
            areaId = it.areaId,
            viewed = it.viewed
        )
    }
}

fun ParentingActivitiesResponse.toCarouselContent(): CarouselContent {
    // Activities keep the order of content, and an empty content list gives a carousel with no
    // activities.
    val list = content.map { value ->
        val contentType = ContentType.valueOf(value.type)
        GenericActivityContent(
            contentType = contentType,
            id = value.id,
            title = value.title,
            masterClassId = value.masterClassId,
            masterClassModuleId = value.masterClassModuleId,
            thumbnail = value.thumbnail,
            done = if (contentType == ContentType.Article) value.read else value.done,
            viewed = value.viewed,
            locked = value.locked,
            favorite = value.favorite,
            areaId = value.areaId,
            duration = value.videoLength,
        )
    }

    // The header comes from the response's own title, not from any entry.
    return CarouselContent(
        header = title,
        activities = list
    )
}
