/*
 * Checks toRecommendedContent, which maps a recommendation response to the app's content item. It
 * picks the ContentType from the API type name, keeps both the outer and the inner title, and
 * derives isDone from done or read.
 */
package com.cyvafen.mappers.plan

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.tap.RecommendedContentResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class RecommendedContentMapperTest {

    /**
     * Only the type, done and read vary; the outer title should land in stripeTitle and the inner
     * one in contentTitle.
     */
    private fun response(contentType: String, done: Boolean?, read: Boolean?) = RecommendedContentResponse(
        content = RecommendedContentResponse.Content(
            areaId = null, done = done, expertName = null, favorite = true, id = 5,
            interestId = null, locked = false, mainSkill = null, masterClassId = null,
            masterClassModuleId = null, masterClassModuleTitle = null, masterClassTitle = null,
            read = read, thumbnail = "t.png", title = "Own title", videoLength = null, viewed = null
        ),
        contentType = contentType,
        title = "For this week"
    )

    @Test
    fun doneFallsBackToReadOnlyWhenDoneIsMissing() {
        // done null with read true gives true, but done false with read true gives false, so read
        // is used only when done is absent and is not or-ed with it.
        assertEquals(true, response("PlanArticle", done = null, read = true).toRecommendedContent().isDone)
        assertEquals(false, response("PlanArticle", done = false, read = true).toRecommendedContent().isDone)
    }

    @Test
    fun theApiTypeNameAndBothTitlesAreKept() {
        val content = response("PlanArticle", done = null, read = null).toRecommendedContent()

        // The API name PlanArticle maps to ContentType.Article, so the name is translated rather
        // than matched against enum constant names.
        assertEquals(ContentType.Article, content.contentType)
        assertEquals("For this week", content.stripeTitle)
        assertEquals("Own title", content.contentTitle)
    }
}
