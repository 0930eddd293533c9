/*
 * Checks toCarouselContent, which maps a titled list of parenting activities to a carousel. The
 * header comes from the title, each item's ContentType from its type string, and its done flag is
 * chosen by type.
 */
package com.cyvafen.mappers.tap

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.tap.ParentingActivitiesResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class ActivityContentMapperTest {

    private fun content(type: String, done: Boolean?, read: Boolean?) =
        ParentingActivitiesResponse.Content(
            type = type, id = 1, title = "t", masterClassId = 7, masterClassTitle = null,
            masterClassModuleId = 8, masterClassModuleTitle = null, expertName = null,
            videoLength = "3:00", thumbnail = "t.png", done = done, viewed = null,
            favorite = null, locked = false, read = read, areaId = null
        )

    @Test
    fun articlesAreDoneWhenReadOtherTypesWhenDone() {
        val carousel = ParentingActivitiesResponse(
            title = "For you",
            content = listOf(content("Article", done = false, read = true), content("Activity", done = false, read = true))
        ).toCarouselContent()

        assertEquals("For you", carousel.header)
        assertEquals(listOf(ContentType.Article, ContentType.Activity), carousel.activities.map { it.contentType })
        // Both items have done false and read true. The article counts as done and the activity
        // does not, so articles use read while other types use done.
        assertEquals(listOf(true, false), carousel.activities.map { it.done })
        // The master class id passes through unchanged.
        assertEquals(7, carousel.activities.first().masterClassId)
    }

    /**
     * Lower-case "activity" fails with IllegalArgumentException, the exception enum valueOf throws
     * for an unknown name, so the type must match a ContentType constant name exactly.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aTypeThatIsNoContentTypeNameFails() {
        ParentingActivitiesResponse("x", listOf(content("activity", null, null))).toCarouselContent()
    }
}
