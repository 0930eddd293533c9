package com.cyvafen.mappers.plan

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.plan.RecommendedContent
import com.cyvafen.model.tap.RecommendedContentResponse

/**
 * isDone falls back to read only when done is null. The response title (stripeTitle) and the
 * content's own title stay separate fields.
 */
fun RecommendedContentResponse.toRecommendedContent(): RecommendedContent =
    RecommendedContent(
        areaId = this.content.areaId,
        contentType = ContentType.fromString(this.contentType),
        id = this.content.id,
        image = this.content.thumbnail,
        interest = this.content.interestId,
        isDone = this.content.done ?: this.content.read,
        isFavorite = this.content.favorite,
        locked = this.content.locked,
        masterClassId = this.content.masterClassId,
        masterClassModuleId = this.content.masterClassModuleId,
        stripeTitle = this.title,
        contentTitle = this.content.title,
        videoLength = this.content.videoLength,
        viewed = this.content.viewed,
    )
