package com.cyvafen.activitydetail

import com.cyvafen.activitydetail.activitydetailplayer.UiState
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.activity.player.ActivityPlayerResource
import com.cyvafen.model.activity.player.ActivityToy
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.activity.v4.SuggestedContent
import com.cyvafen.model.common.CyvafenArea

/**
 * Fixed UiState built entirely from hard-coded values. description mixes HTML tags (h3, b, i, ul
 * and li) with text, so whatever renders it receives markup, not plain text. bullets and toys each
 * hold ten entries with ids 1 to 10, while materials holds a single resource whose type is ".pdf".
 * videoUrl is null and practiceCount is 0. The skill has id 0, and its onTarget, notMeet and
 * notOnTarget icons all point at the same image in all three sizes. The three suggested items
 * share suggestedActivityId 1 and the label "Webinar", and their two boolean flags run through
 * true/false, false/true and false/false. bullets and materials are mutable lists held by a
 * top-level val, so every reader of previewState sees the same list instances.
 */
val previewState: UiState = UiState(
        data = ActivityDetailPlayerData(
            activityId = 1,
            activityName = "Playtime with your baby",
            categoryId = CyvafenArea.PHYSICAL.id,
            description = "<h3>Learn</h3><b>How to</b> encourage <i>vocabulary</i> building through play, and other techniques to foster heatlhy language development.<ul> <li> Coffee</li> <li>Tea</li></ul>",
            objective = "Improve your baby skills",
            isFavorite = false,
            bullets = mutableListOf(
                ActivityDetail.Activity.Materials(
                    id = 1,
                    name = "Material 1",
                    type = 1,
                    categoryName = "Worksheet 1",
                    description = "Material 1 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 2,
                    name = "Material 2",
                    type = 1,
                    categoryName = "Worksheet 2",
                    description = "Material 2 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 3,
                    name = "Material 3",
                    type = 1,
                    categoryName = "worksheet 3",
                    description = "Material 3 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 4,
                    name = "Material 4",
                    type = 1,
                    categoryName = "worksheet 4",
                    description = "Material 4 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 5,
                    name = "Material 5",
                    type = 1,
                    categoryName = "worksheet 5",
                    description = "Material 5 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 6,
                    name = "Material 6",
                    type = 1,
                    categoryName = "worksheet 6",
                    description = "Material 6 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 7,
                    name = "Material 7",
                    type = 1,
                    categoryName = "worksheet 7",
                    description = "Material 7 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 8,
                    name = "Material 8",
                    type = 1,
                    categoryName = "worksheet 8",
                    description = "Material 8 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 9,
                    name = "Material 9",
                    type = 1,
                    categoryName = "worksheet 9",
                    description = "Material 9 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 10,
                    name = "Material 10",
                    type = 1,
                    categoryName = "worksheet 10",
                    description = "Material 10 description",
                ),
            ),
            materials = mutableListOf(
                ActivityPlayerResource(
                    0,
                    name = "Resource 1",
                    description = "Resource 1 description",
                    null,
                    type = ".pdf",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            ),
            duration = 3,
            practiceCount = 0,
            toys = listOf(
                ActivityToy(
                    id = 1,
                    name = "Toy 1",
                    "",
                    "",
                ),
                ActivityToy(
                    id = 2,
                    name = "Toy 2",
                    "",
                    "",
                ),
                ActivityToy(
                    id = 3,
                    name = "Toy 3",
                    "",
                    "",
                ),
                ActivityToy(
                    id = 4,
                    name = "Toy 4",
                    "",
                    "",
                ),
                ActivityToy(
                    id = 5,
                    name = "Toy 5",
                    "",
                    "",
                ),
                ActivityToy(
                    id = 6,
                    name = "Toy 6",
                    "",
                    "",
                ),
                ActivityToy(
                    id = 7,
                    name = "Toy 7",
                    "",
                    "",
                ),
                ActivityToy(
                    id = 8,
                    name = "Toy 8",
                    "",
                    "",
                ),
                ActivityToy(
                    id = 9,
                    name = "Toy 9",
                    "",
                    "",
                ),
                ActivityToy(
                    id = 10,
                    name = "Toy 10",
                    "",
                    "",
                ),
            ),
            skill = ActivityDetail.Activity.Skill(
                id = 0,
                name = "Aprendizaje de conceptos y pensalmiento lógico",
                images = ActivityDetail.Activity.Skill.SkillIcons(
                    onTarget = ActivityDetail.Activity.Image(
                        smallImage = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        mediumImage = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        bigImage = "https://cdn.app.example/assets/activities/ico_area_1.png",
                    ),
                    notMeet = ActivityDetail.Activity.Image(
                        smallImage = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        mediumImage = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        bigImage = "https://cdn.app.example/assets/activities/ico_area_1.png",
                    ),
                    notOnTarget = ActivityDetail.Activity.Image(
                        smallImage = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        mediumImage = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        bigImage = "https://cdn.app.example/assets/activities/ico_area_1.png",
                    ),
                ),
            ),
            videoUrl = null,
            suggestedPack = listOf(
                SuggestedContent(
                    id = 1,
                    name = "Suggested Content 1",
                    "",
                    "",
                    true,
                    false,
                    "Webinar",
                    suggestedActivityId = 1,
                ),
                SuggestedContent(
                    id = 2,
                    name = "Suggested Content 2",
                    "",
                    "",
                    false,
                    true,
                    "Webinar",
                    suggestedActivityId = 1,
                ),
                SuggestedContent(
                    id = 3,
                    name = "Suggested Content 3",
                    "",
                    "",
                    false,
                    false,
                    "Webinar",
                    suggestedActivityId = 1,
                ),
            ),
        )
    )
