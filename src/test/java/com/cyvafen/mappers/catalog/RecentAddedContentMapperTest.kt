/*
 * Checks transformToRecentContent, which turns raw JSON elements of a recent-content list into
 * typed items. The type string picks the ContentType and also decides which keys of the nested
 * item hold the title and the image.
 */
package com.cyvafen.mappers.catalog

import com.cyvafen.dto.plan.ContentType
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RecentAddedContentMapperTest {

    private fun json(text: String): JsonElement = JsonParser.parseString(text)

    /**
     * Status fields appended to every item; they map to done, viewed, favorite, locked and areaId,
     * which the first test checks on all three items.
     */
    private val flags = "\"completed\": true, \"view\": false, \"faved\": true, \"locked\": false, \"area_id\": 3"

    @Test
    fun eachTypeReadsItsOwnTitleAndImageKeys() {
        // A Class item reads name and the size3 video thumbnail, a slideshow reads name and
        // picture, and a PlanArticle reads title and picture, so each item uses a different pair
        // of keys.
        val content = transformToRecentContent(
            listOf(
                json("{\"type\": \"Class\", \"item\": {\"id\": 1, \"name\": \"Class\", \"video_provider_thumbnails\": {\"size3\": \"class.png\"}, $flags}}"),
                json("{\"type\": \"slideshow\", \"item\": {\"id\": 2, \"name\": \"Slides\", \"picture\": \"slides.png\", $flags}}"),
                json("{\"type\": \"PlanArticle\", \"item\": {\"id\": 3, \"title\": \"Article\", \"picture\": \"article.png\", $flags}}")
            )
        )

        assertEquals(listOf(ContentType.Classes, ContentType.Slideshow, ContentType.Article), content.map { it.contentType })
        assertEquals(listOf("Class", "Slides", "Article"), content.map { it.title })
        assertEquals(listOf("class.png", "slides.png", "article.png"), content.map { it.thumbnail })
        assertTrue(content.all { it.done && it.favorite && !it.viewed && it.areaId == 3 })
        assertFalse(content.any { it.locked })
    }

    /**
     * An unmatched type raises NoSuchElementException, so one bad element aborts the whole mapping
     * instead of being skipped.
     */
    @Test(expected = NoSuchElementException::class)
    fun anUnknownTypeFailsTheWholeList() {
        transformToRecentContent(listOf(json("{\"type\": \"Podcast\", \"item\": {}}")))
    }
}
