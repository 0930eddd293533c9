/*
 * Provides a fixed list of three sample recommended activities through a single public getter. All
 * three are in area 1, with type "activity" and empty purpose and description. The list itself is
 * private, so callers can reach it only through that function.
 */
package com.cyvafen.activitydetail.recommendedActivity

import com.cyvafen.model.activity.v4.RecommendedActivity

/**
 * The three entries cover the dapLifesChecked/locked pairs false/false, true/true and
 * true/false. All three reuse one thumbnail URL.
 */
private val fakeChangeActivityData: List<RecommendedActivity> = listOf(
    RecommendedActivity(
        id = 3031,
        name = "name 1",
        purpose = "",
        description = "",
        locked = false,
        activityType = "activity",
        areaId = 1,
        dapLifesChecked = false,
        thumbnail = "https://cdn.example/activity_videos/es/thumbnails/3031_video_es_thumb.0000002.jpg"
    ),
    RecommendedActivity(
        id = 3029,
        name = "name 2",
        purpose = "",
        description = "",
        locked = true,
        activityType = "activity",
        areaId = 1,
        dapLifesChecked = true,
        thumbnail = "https://cdn.example/activity_videos/es/thumbnails/3031_video_es_thumb.0000002.jpg"
    ),
    RecommendedActivity(
        id = 3028,
        name = "name 3",
        purpose = "",
        description = "",
        locked = false,
        activityType = "activity",
        areaId = 1,
        dapLifesChecked = true,
        thumbnail = "https://cdn.example/activity_videos/es/thumbnails/3031_video_es_thumb.0000002.jpg"
    )
)

/**
 * Returns the same list instance on every call instead of building a new one. Because it is typed
 * as a read-only List, callers cannot add or remove entries through it.
 */
fun getFakeChangeActivityData(): List<RecommendedActivity> {
    return fakeChangeActivityData
}
