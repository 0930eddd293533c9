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
 * and li) with text, so whatever renders it receives markup, not plain text. materials and toys
 * each hold ten entries with ids 1 to 10, while resources holds a single resource whose file type
 * is ".pdf". There are no videos. The skill has id 0, and its circle, regular and
 * without-background icons all point at the same image in all three sizes. The three suggested
 * items share subcategory 1 and the label "Webinar", and their two boolean flags run through
 * true/false, false/true and false/false. materials and resources are mutable lists held by a
 * top-level val, so every reader of previewState sees the same list instances.
 */
val previewState: UiState = UiState(
        activityDetail = ActivityDetailPlayerData(
            id = 1,
            name = "Playtime with your baby",
            areaId = CyvafenArea.PHYSICAL.id,
            description = "<h3>Learn</h3><b>How to</b> encourage <i>vocabulary</i> building through play, and other techniques to foster heatlhy language development.<ul> <li> Coffee</li> <li>Tea</li></ul>",
            purpose = "Improve your baby skills",
            faved = false,
            isCustomActivity = false,
            materials = mutableListOf(
                ActivityDetail.Activity.Materials(
                    id = 1,
                    name = "Material 1",
                    quantity = 1,
                    worksheet = "Worksheet 1",
                    description = "Material 1 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 2,
                    name = "Material 2",
                    quantity = 1,
                    worksheet = "Worksheet 2",
                    description = "Material 2 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 3,
                    name = "Material 3",
                    quantity = 1,
                    worksheet = "worksheet 3",
                    description = "Material 3 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 4,
                    name = "Material 4",
                    quantity = 1,
                    worksheet = "worksheet 4",
                    description = "Material 4 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 5,
                    name = "Material 5",
                    quantity = 1,
                    worksheet = "worksheet 5",
                    description = "Material 5 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 6,
                    name = "Material 6",
                    quantity = 1,
                    worksheet = "worksheet 6",
                    description = "Material 6 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 7,
                    name = "Material 7",
                    quantity = 1,
                    worksheet = "worksheet 7",
                    description = "Material 7 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 8,
                    name = "Material 8",
                    quantity = 1,
                    worksheet = "worksheet 8",
                    description = "Material 8 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 9,
                    name = "Material 9",
                    quantity = 1,
                    worksheet = "worksheet 9",
                    description = "Material 9 description",
                ),
                ActivityDetail.Activity.Materials(
                    id = 10,
                    name = "Material 10",
                    quantity = 1,
                    worksheet = "worksheet 10",
                    description = "Material 10 description",
                ),
            ),
            resources = mutableListOf(
                ActivityPlayerResource(
                    id = 0,
                    name = "Resource 1",
                    description = "Resource 1 description",
                    type = null,
                    fileType = ".pdf",
                    linkUrl = null,
                    authorId = null,
                    authorName = null,
                    organizationId = null,
                    photo = null,
                    attachment = null,
                    canDelete = null
                )
            ),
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
            skillMilestones = ActivityDetail.Activity.Skill(
                skillId = 0,
                skillTitle = "Aprendizaje de conceptos y pensalmiento lógico",
                skillIcons = ActivityDetail.Activity.Skill.SkillIcons(
                    circle = ActivityDetail.Activity.Image(
                        size1 = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        size2 = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        size3 = "https://cdn.app.example/assets/activities/ico_area_1.png",
                    ),
                    regular = ActivityDetail.Activity.Image(
                        size1 = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        size2 = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        size3 = "https://cdn.app.example/assets/activities/ico_area_1.png",
                    ),
                    withoutBackground = ActivityDetail.Activity.Image(
                        size1 = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        size2 = "https://cdn.app.example/assets/activities/ico_area_1.png",
                        size3 = "https://cdn.app.example/assets/activities/ico_area_1.png",
                    ),
                ),
            ),
            suggestedContent = listOf(
                SuggestedContent(
                    id = 1,
                    title = "Suggested Content 1",
                    thumbnail = "",
                    duration = "",
                    completed = true,
                    locked = false,
                    activityType = "Webinar",
                    subCategoryId = 1,
                ),
                SuggestedContent(
                    id = 2,
                    title = "Suggested Content 2",
                    thumbnail = "",
                    duration = "",
                    completed = false,
                    locked = true,
                    activityType = "Webinar",
                    subCategoryId = 1,
                ),
                SuggestedContent(
                    id = 3,
                    title = "Suggested Content 3",
                    thumbnail = "",
                    duration = "",
                    completed = false,
                    locked = false,
                    activityType = "Webinar",
                    subCategoryId = 1,
                ),
            ),
        )
    )
