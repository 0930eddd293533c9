package com.cyvafen.activitydetail.recommendedActivity

import com.cyvafen.model.activity.v4.RecommendedActivity

/**
 * The three entries cover the validated/levelPromotable pairs false/true, true/false and
 * true/true. All three reuse one thumbnail URL.
 */
private val fakeChangeActivityData: List<RecommendedActivity> = listOf(
    RecommendedActivity(
        id = 3031,
        name = "name 1",
        validationQuestion = "",
        areaName = "",
        validated = false,
        type = "activity",
        duration = 1,
        levelPromotable = true,
        urlThumbnail = "https://cdn.example/activity_videos/es/thumbnails/3031_video_es_thumb.0000002.jpg"
    ),
    RecommendedActivity(
        id = 3029,
        name = "name 2",
        validationQuestion = "",
        areaName = "",
        validated = true,
        type = "activity",
        duration = 1,
        levelPromotable = false,
        urlThumbnail = "https://cdn.example/activity_videos/es/thumbnails/3031_video_es_thumb.0000002.jpg"
    ),
    RecommendedActivity(
        id = 3028,
        name = "name 3",
        validationQuestion = "",
        areaName = "",
        validated = true,
        type = "activity",
        duration = 1,
        levelPromotable = true,
        urlThumbnail = "https://cdn.example/activity_videos/es/thumbnails/3031_video_es_thumb.0000002.jpg"
    )
)

/**
 * Returns the same list instance on every call. Its List type is read-only, so callers cannot add
 * or remove entries through it.
 */
fun getFakeChangeActivityData(): List<RecommendedActivity> {
    return fakeChangeActivityData
}
