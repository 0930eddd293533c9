package com.cyvafen.fakepreviewdata

import com.cyvafen.model.dap.materials.Material
import com.cyvafen.model.dap.previousplan.Activities
import com.cyvafen.model.dap.previousplan.ActivityPlan
import com.cyvafen.model.dap.previousplan.Data
import com.cyvafen.model.dap.previousplan.Day
import com.cyvafen.model.plan.Activity
import com.cyvafen.tapv2.item.materialsbottomsheet.state.MaterialSheetState
import com.cyvafen.tapv2.item.pastplansbottomsheet.state.PastPlansSheetState

/**
 * Eight days of materials, each with the same two names. Days are not unique: 1 appears in the
 * first and fifth entries, so code that keys rows by day gets a repeated key from this list.
 */
internal val fakeMaterialStatePreview = MaterialSheetState(
    isLoading = false,
    planMaterials = listOf(
        Material(day = 1, materials = listOf("Material 1", "Material 2")),
        Material(day = 2, materials = listOf("Material 1", "Material 2")),
        Material(day = 3, materials = listOf("Material 1", "Material 2")),
        Material(day = 4, materials = listOf("Material 1", "Material 2")),
        Material(day = 1, materials = listOf("Material 1", "Material 2")),
        Material(day = 5, materials = listOf("Material 1", "Material 2")),
        Material(day = 6, materials = listOf("Material 1", "Material 2")),
        Material(day = 7, materials = listOf("Material 1", "Material 2")),
    )
)

/**
 * Built with apply because Data receives activityPlans through assignment after construction
 * rather than as a constructor argument.
 */
private val pastPlanData = Data().apply {
    // Three plans share id 1 and day 1, and the fourth has id 2 and day 2. Grouping by id
    // therefore yields two groups, of sizes three and one.
    activityPlans = listOf(
        ActivityPlan(
            id = 1,
            beginsAt = "",
            endsAt = "",
            days = listOf(
                Day(
                    date = "",
                    day = 1,
                    activities = Activities(10, 7),
                    thumbnails = com.cyvafen.model.dap.previousplan.Thumbnails()
                )
            )
        ),
        ActivityPlan(
            id = 1,
            beginsAt = "",
            endsAt = "",
            days = listOf(
                Day(
                    date = "",
                    day = 1,
                    activities = Activities(10, 7),
                    thumbnails = com.cyvafen.model.dap.previousplan.Thumbnails()
                )
            )
        ),
        ActivityPlan(
            id = 1,
            beginsAt = "",
            endsAt = "",
            days = listOf(
                Day(
                    date = "",
                    day = 1,
                    activities = Activities(10, 7),
                    thumbnails = com.cyvafen.model.dap.previousplan.Thumbnails()
                )
            )
        ),
        ActivityPlan(
            id = 2,
            beginsAt = "",
            endsAt = "",
            days = listOf(
                Day(
                    date = "",
                    day = 2,
                    activities = Activities(10, 7),
                    thumbnails = com.cyvafen.model.dap.previousplan.Thumbnails()
                )
            )
        )
    )
}

/**
 * Three daily plans, each with 10 activities of which 8 done. Their activity lists hold 3, 1
 * and 1 entries, so the stated total and the list length differ. Activity id 1 recurs across
 * plans, and the first plan mixes done and not-done entries.
 */
internal val fakePastPlansStatePreview = PastPlansSheetState(
    isLoading = false,
    pastPlans = listOf(
        com.cyvafen.model.plan.ActivityPlan(
            date = "2023-03-16",
            activitiesTotal = 10,
            activitiesDone = 8,
            activities = listOf(
                Activity(id = 1, name = "Activity One", areaId = 1, done = false, instanceId = 0),
                Activity(id = 2, name = "Activity One", areaId = 2, done = true, instanceId = 0),
                Activity(id = 3, name = "Article", areaId = 3, done = false, instanceId = 0),
            )
        ),
        com.cyvafen.model.plan.ActivityPlan(
            date = "2023-03-17",
            activitiesTotal = 10,
            activitiesDone = 8,
            activities = listOf(
                Activity(id = 1, name = "Activity Two", areaId = 2, done = true, instanceId = 0),
            )
        ),
        com.cyvafen.model.plan.ActivityPlan(
            date = "2023-03-18",
            activitiesTotal = 10,
            activitiesDone = 8,
            activities = listOf(
                Activity(id = 1, name = "Activity Three", areaId = 3, done = false, instanceId = 0),
            )
        )
    )
)
