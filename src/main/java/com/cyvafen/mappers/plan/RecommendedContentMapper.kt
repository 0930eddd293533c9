package com.cyvafen.mappers.plan

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.plan.RecommendedContent
import com.cyvafen.model.tap.RecommendedContentResponse

/**
 * done falls back to read only when done is null. The response title and the content's own title
 * stay separate fields.
 */
fun RecommendedContentResponse.toRecommendedContent(): RecommendedContent =
    RecommendedContent(
        areaId = this.content.areaId,
        contentType = ContentType.fromString(this.contentType),
        id = this.content.id,
        thumbnail = this.content.thumbnail,
        interest = this.content.interestId,
        done = this.content.done ?: this.content.read,
        favorite = this.content.favorite,
        locked = this.content.locked,
        masterClassId = this.content.masterClassId,
        masterClassModuleId = this.content.masterClassModuleId,
        title = this.title,
        contentTitle = this.content.title,
        duration = this.content.videoLength,
        viewed = this.content.viewed,
    )
