package com.cyvafen.fakepreviewdata

import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.classrooms.response.ClassroomActivity
import com.cyvafen.model.classrooms.response.ClassroomCustomActivity
import com.cyvafen.model.classrooms.response.ClassroomVideoMedia
import com.cyvafen.model.classrooms.response.ClassroomVideoThumbnails
import com.cyvafen.model.dap.indaps.Image
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.dap.indaps.enums.BannerType
import com.cyvafen.model.dap.materials.Material
import com.cyvafen.model.dap.previousplan.Activities
import com.cyvafen.model.dap.previousplan.ActivityPlan
import com.cyvafen.model.dap.previousplan.Data
import com.cyvafen.model.dap.previousplan.Day
import com.cyvafen.model.plan.Activity
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.tap.Circle
import com.cyvafen.model.tap.Content
import com.cyvafen.model.tap.ContentResponse
import com.cyvafen.model.tap.Item
import com.cyvafen.model.tap.ItemResponse
import com.cyvafen.model.tap.ItemType
import com.cyvafen.model.tap.Regular
import com.cyvafen.model.tap.SkillIcon
import com.cyvafen.model.tap.Slideshow
import com.cyvafen.model.tap.Thumbnails
import com.cyvafen.model.tap.VideoUrls
import com.cyvafen.model.tap.WithoutBackground
import com.cyvafen.tapv2.item.materialsbottomsheet.state.MaterialSheetState
import com.cyvafen.tapv2.item.pastplansbottomsheet.state.PastPlansSheetState
import com.cyvafen.tapv2.state.TapState

/**
 * Preview state with isLoading, isRefreshing and isError all false and every collection filled.
 * The two events share modality and differ in id, title, color and host. The last argument of the
 * three banners runs 1, 3, 2 while their ids run 1, 2, 3, so sorting by that field gives a
 * different order from the list order. In plansData, the skipped, started and mastered plans hold
 * 3, 4 and 5 skills and 2, 1 and 2 contents, so each variant can be told apart on screen. The
 * default carousel mixes a completed item, an item with a null fifth argument and an item whose
 * first flag is true. itemsCollection puts an Activity and a CustomActivity both at position 1.
 * contents mixes three Item entries, one ItemResponse whose content is null, and one Slideshow.
 * The Items differ only in id and ageLabel, and the Slideshow is placed last with isLastItem true.
 */
internal val fakeTapStatePreviewData = TapState(
    isLoading = false,
    isRefreshing = false,
    isError = false,
    events = listOf(
        Event(
            "evt_12345",
            "Benefits of Establishing Routines From the beginning",
            isLive = false,
            isRegistered = false,
            description = "",
            startDate = "024-07-18T07:00:00.000-06:00",
            endDate = "024-07-18T08:00:00.000-06:00",
            modality = "online",
            link = "",
            categories = emptyList(),
            imageUrl = "",
            thumbnailUrl = "",
            color = "#0086D8",
            hostName = "Dr. Profesor Patricio"
        ),
        Event(
            "evt_123456",
            "Teaching your baby to sleep through the night",
            isLive = false,
            isRegistered = false,
            description = "",
            startDate = "024-07-18T08:00:00.000-06:00",
            endDate = "024-07-18T07:09:00.000-06:00",
            modality = "online",
            link = "",
            categories = emptyList(),
            imageUrl = "",
            thumbnailUrl = "",
            color = "#0149D8",
            hostName = "Bob Toronja"
        )
    ),
    banners = listOf(
        InTapInDapBannerResponse(
            1,
            BannerType.InTap,
            Image("https://www.verywellfamily.com/thmb/Kr2NZrazz35XU7qrpsR0vYhPWFo=/1500x0/filters:no_upscale():max_bytes(150000):strip_icc()/babys-first-year-hr-01-5b63679b46e0fb002c568ddd.png"),
            "",
            "",
            1
        ),
        InTapInDapBannerResponse(
            2,
            BannerType.InTap,
            Image("https://www.verywellfamily.com/thmb/Kr2NZrazz35XU7qrpsR0vYhPWFo=/1500x0/filters:no_upscale():max_bytes(150000):strip_icc()/babys-first-year-hr-01-5b63679b46e0fb002c568ddd.png"),
            "",
            "",
            3
        ),
        InTapInDapBannerResponse(
            3,
            BannerType.InTap,
            Image("https://www.verywellfamily.com/thmb/Kr2NZrazz35XU7qrpsR0vYhPWFo=/1500x0/filters:no_upscale():max_bytes(150000):strip_icc()/babys-first-year-hr-01-5b63679b46e0fb002c568ddd.png"),
            "",
            "",
            2
        )
    ),
    withCustomEvent = true,
    plansData = PlansData(
        false,
        "Activities to boost your Viki’s skills",
        "this is subtitle",
        PlansData.Dap(
            dapSkipped = PlansData.Dap.Plan(
                physicalSkills = listOf(
                    PlansData.Skill(1, "Crawling 21"),
                    PlansData.Skill(1, "Crawling 22"),
                    PlansData.Skill(1, "Crawling 23")
                ),
                subtitle = "Physical plan",
                contents = listOf(
                    PlansData.Content(
                        1,
                        PlansData.Content.ContentType.Activity,
                        "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo?",
                        PlansData.Content.Thumbnails("", "", ""),
                        "10",
                        1,
                        0,
                        "",
                        "Babbling",
                        false,
                        false,
                        false,
                        isCompleted = false
                    ),
                    PlansData.Content(
                        1,
                        PlansData.Content.ContentType.Activity,
                        "333 Crianças pequenas conseguem aprender",
                        PlansData.Content.Thumbnails("", "", ""),
                        "3",
                        2,
                        0,
                        "",
                        "Babbling",
                        false,
                        false,
                        false,
                        isCompleted = false
                    )
                ),
                skillTag = "skill tag",
            ),
            dapStarted = PlansData.Dap.Plan(
                physicalSkills = listOf(
                    PlansData.Skill(1, "Crawling 11"),
                    PlansData.Skill(1, "Crawling 12"),
                    PlansData.Skill(1, "Crawling 13"),
                    PlansData.Skill(1, "Crawling 14")
                ),
                subtitle = "Physical plan",
                contents = listOf(
                    PlansData.Content(
                        1,
                        PlansData.Content.ContentType.Slideshow,
                        "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo? 222",
                        PlansData.Content.Thumbnails("", "", ""),
                        "10",
                        2,
                        0,
                        "",
                        "Babbling",
                        false,
                        false,
                        false,
                        isCompleted = false
                    )
                ),
                skillTag = "skill tag",
            ),
            dapMastered = PlansData.Dap.Plan(
                physicalSkills = listOf(
                    PlansData.Skill(1, "Crawling 21"),
                    PlansData.Skill(1, "Crawling 22"),
                    PlansData.Skill(1, "Crawling 23"),
                    PlansData.Skill(1, "Crawling 24"),
                    PlansData.Skill(1, "Crawling 25")
                ),
                subtitle = "Physical plan",
                contents = listOf(
                    PlansData.Content(
                        1,
                        PlansData.Content.ContentType.Activity,
                        "Mastered video 1",
                        PlansData.Content.Thumbnails("", "", ""),
                        "10",
                        1,
                        0,
                        "",
                        "Babbling",
                        false,
                        false,
                        false,
                        isCompleted = false
                    ),
                    PlansData.Content(
                        1,
                        PlansData.Content.ContentType.Activity,
                        "Mastered video 2",
                        PlansData.Content.Thumbnails("", "", ""),
                        "3",
                        1,
                        0,
                        "",
                        "Babbling",
                        false,
                        false,
                        false,
                        isCompleted = false
                    )
                ),
                skillTag = "skill tag",
            ),
            dapDefault = PlansData.Dap.Default(
                defaultContentSubtitle = "Default plan caorusel",
                defaultContents = listOf(
                    PlansData.Content(
                        1,
                        PlansData.Content.ContentType.Activity,
                        "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo?",
                        PlansData.Content.Thumbnails("", "", ""),
                        null,
                        3,
                        0,
                        "",
                        "Babbling",
                        false,
                        false,
                        false,
                        isCompleted = true
                    ),
                    PlansData.Content(
                        1,
                        PlansData.Content.ContentType.Slideshow,
                        "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo?",
                        PlansData.Content.Thumbnails("", "", ""),
                        "2",
                        2,
                        0,
                        "",
                        "Babbling",
                        false,
                        false,
                        false,
                        isCompleted = false
                    ),
                    PlansData.Content(
                        1,
                        PlansData.Content.ContentType.Activity,
                        "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo?",
                        PlansData.Content.Thumbnails("", "", ""),
                        "11",
                        2,
                        0,
                        "",
                        "Babbling",
                        true,
                        false,
                        false,
                        isCompleted = false
                    ),
                )
            )
        ),
        false,
        0,
        null,
        isFreeUser = true,
        carouselOptions = listOf("show carousel", "show list")
    ),
    itemsCollection = listOf(
        ItemType.Activity(
            id = 1,
            activity = ClassroomActivity(
                id = 1,
                title = "Activity One",
                summary = "",
                indicator = "",
                position = 1,
                weekStart = 0,
                type = "",
                materials = emptyList(),
                milestones = emptyList(),
                media = ClassroomVideoMedia("", "", "", "", "", ""),
                thumbnails = ClassroomVideoThumbnails("", "", "", "", "", ""),
                viewed = false,
                slideshow = false,
            ),
            position = 1
        ),
        ItemType.CustomActivity(
            id = 2,
            customActivity = ClassroomCustomActivity(
                id = 2,
                customId = 1,
                title = "Activity Two",
                indicator = "",
                summary = "",
                position = 1,
                weekStart = 0,
                locale = "en",
                longSummary = "",
                slug = "",
                type = "",
                duration = 1,
                materials = emptyList(),
                materialsListSelection = "custom",
                milestones = emptyList(),
                collections = emptyList(),
                media = null,
                thumbnails = null,
                asset = emptyList(),
            ),
            position = 1,
            viewed = true,
            isAssetDownloaded = false,
            isExpanded = true
        )
    ),
    contents = listOf(
        Item(
            content = Content(
                type = "activity",
                name = "activity",
                id = 1,
                description = "",
                priority = 0,
                hidden = false,
                started = false,
                configurable = true,
                notes = "",
                isFirst = false,
                hiddenUntilReleased = false,
                weekStart = 1,
                created = false,
                modified = false,
                unitId = 0,
                title = "Collecting the clothes pegs and the clothes stickers III",
                indicator = "For developing hand coordination",
                viewed = false,
                direct = false,
                baseIcon = "",
                section = "",
                skillIcon = SkillIcon(
                    circle = Circle("", "", ""),
                    regular = Regular(
                        "https://www.pngmart.com/files/4/The-Boss-Baby-PNG-Transparent-Image.png",
                        ""
                    ),
                    noBackground = WithoutBackground("", "", "")
                ),
                duration = 1,
                summary = "For developing hand coordination",
                thumbnails = Thumbnails(
                    logo = "",
                    xlarge = "",
                    large = "",
                    medium = "",
                    small = "",
                    xsmall = ""
                ),
                urls = VideoUrls("", "", "", ""),
                ageLabel = "3 min"
            ),
            weekPriority = 1,
            scheduledContentType = "activity",
            isExpanded = false,
            isAssetDownloaded = false,
        ),
        Item(
            content = Content(
                type = "activity",
                name = "activity",
                id = 2,
                description = "",
                priority = 0,
                hidden = false,
                started = false,
                configurable = true,
                notes = "",
                isFirst = false,
                hiddenUntilReleased = false,
                weekStart = 1,
                created = false,
                modified = false,
                unitId = 0,
                title = "Collecting the clothes pegs and the clothes stickers III",
                indicator = "For developing hand coordination",
                viewed = false,
                direct = false,
                baseIcon = "",
                section = "",
                skillIcon = SkillIcon(
                    circle = Circle("", "", ""),
                    regular = Regular(
                        "https://www.pngmart.com/files/4/The-Boss-Baby-PNG-Transparent-Image.png",
                        ""
                    ),
                    noBackground = WithoutBackground("", "", "")
                ),
                duration = 1,
                summary = "For developing hand coordination",
                thumbnails = Thumbnails(
                    logo = "",
                    xlarge = "",
                    large = "",
                    medium = "",
                    small = "",
                    xsmall = ""
                ),
                urls = VideoUrls("", "", "", ""),
                ageLabel = "6 min"
            ),
            weekPriority = 1,
            scheduledContentType = "activity",
            isExpanded = false,
            isAssetDownloaded = false,
        ),
        Item(
            content = Content(
                type = "activity",
                name = "activity",
                id = 3,
                description = "",
                priority = 0,
                hidden = false,
                started = false,
                configurable = true,
                notes = "",
                isFirst = false,
                hiddenUntilReleased = false,
                weekStart = 1,
                created = false,
                modified = false,
                unitId = 0,
                title = "Collecting the clothes pegs and the clothes stickers III",
                indicator = "For developing hand coordination",
                viewed = false,
                direct = false,
                baseIcon = "",
                section = "",
                skillIcon = SkillIcon(
                    circle = Circle("", "", ""),
                    regular = Regular(
                        "https://www.pngmart.com/files/4/The-Boss-Baby-PNG-Transparent-Image.png",
                        ""
                    ),
                    noBackground = WithoutBackground("", "", "")
                ),
                duration = 1,
                summary = "For developing hand coordination",
                thumbnails = Thumbnails(
                    logo = "",
                    xlarge = "",
                    large = "",
                    medium = "",
                    small = "",
                    xsmall = ""
                ),
                urls = VideoUrls("", "", "", ""),
                ageLabel = "2 min"
            ),
            weekPriority = 1,
            scheduledContentType = "activity",
            isExpanded = false,
            isAssetDownloaded = false,
        ),
        ItemResponse(
            responseData = ContentResponse(
                "activity",
                3,
                false,
                true,
                false,
                false,
                true,
                1,
                false,
                title = "How to find age appropriate toys for your little one",
                indicator = "",
                section = ""
            ),
            weekPriority = 1,
            scheduledContentType = "activity",
            isExpanded = true,
            isAssetDownloaded = false,
            content = null,
        ),
        Slideshow(
            id = 1,
            name = "Slideshow One",
            slideshow = false,
            viewed = true,
            imageUrl = "https://www.pngmart.com/files/4/The-Boss-Baby-PNG-Transparent-Image.png",
            canReorderSlideshow = false,
            isFinalOne = false,
            isLastItem = true,
            isAssetDownloaded = false
        )
    )
)

/**
 * Eight materials, each with the same two names. Ids are not unique: 1 appears in the first and
 * fifth entries, so code that keys rows by id gets a repeated key from this list.
 */
internal val fakeMaterialStatePreview = MaterialSheetState(
    listMaterial = listOf(
        Material(id = 1, name = listOf("Material 1", "Material 2")),
        Material(id = 2, name = listOf("Material 1", "Material 2")),
        Material(id = 3, name = listOf("Material 1", "Material 2")),
        Material(id = 4, name = listOf("Material 1", "Material 2")),
        Material(id = 1, name = listOf("Material 1", "Material 2")),
        Material(id = 5, name = listOf("Material 1", "Material 2")),
        Material(id = 6, name = listOf("Material 1", "Material 2")),
        Material(id = 7, name = listOf("Material 1", "Material 2")),
    )
)

/**
 * Built with apply because Data receives activityPlans through assignment after construction
 * rather than as a constructor argument.
 */
private val pastPlanData = Data().apply {
    // Three plans share plan 1 and unitId 1, and the fourth has plan 2 and unitId 2. Grouping by
    // plan therefore yields two groups, of sizes three and one.
    activityPlans = listOf(
        ActivityPlan(
            plan = 1,
            type = "",
            indicator = "",
            startDate = "",
            endDate = "",
            days = listOf(
                Day(
                    title = "",
                    unitId = 1,
                    activities = Activities(10, 7),
                    thumbnails = com.cyvafen.model.dap.previousplan.Thumbnails()
                )
            )
        ),
        ActivityPlan(
            plan = 1,
            type = "",
            indicator = "",
            startDate = "",
            endDate = "",
            days = listOf(
                Day(
                    title = "",
                    unitId = 1,
                    activities = Activities(10, 7),
                    thumbnails = com.cyvafen.model.dap.previousplan.Thumbnails()
                )
            )
        ),
        ActivityPlan(
            plan = 1,
            type = "",
            indicator = "",
            startDate = "",
            endDate = "",
            days = listOf(
                Day(
                    title = "",
                    unitId = 1,
                    activities = Activities(10, 7),
                    thumbnails = com.cyvafen.model.dap.previousplan.Thumbnails()
                )
            )
        ),
        ActivityPlan(
            plan = 2,
            type = "",
            indicator = "",
            startDate = "",
            endDate = "",
            days = listOf(
                Day(
                    title = "",
                    unitId = 2,
                    activities = Activities(10, 7),
                    thumbnails = com.cyvafen.model.dap.previousplan.Thumbnails()
                )
            )
        )
    )
}

/**
 * Three daily plans, each with totalActivities 10 and weekStart 8. Their activity lists hold 3, 1
 * and 1 entries, so the stated total and the list length differ. Activity id 1 recurs across
 * plans, and the first plan mixes video and non-video entries.
 */
internal val fakePastPlansStatePreview = PastPlansSheetState(
    activityPlans = listOf(
        com.cyvafen.model.plan.ActivityPlan(
            date = "2023-03-16",
            totalActivities = 10,
            weekStart = 8,
            activities = listOf(
                Activity(id = 1, title = "Activity One", unitId = 1, isVideo = false, 0),
                Activity(id = 2, title = "Activity One", unitId = 2, isVideo = true, 0),
                Activity(id = 3, title = "Article", unitId = 3, isVideo = false, 0),
            )
        ),
        com.cyvafen.model.plan.ActivityPlan(
            date = "2023-03-17",
            totalActivities = 10,
            weekStart = 8,
            activities = listOf(
                Activity(id = 1, title = "Activity Two", unitId = 2, isVideo = true, 0),
            )
        ),
        com.cyvafen.model.plan.ActivityPlan(
            date = "2023-03-18",
            totalActivities = 10,
            weekStart = 8,
            activities = listOf(
                Activity(id = 1, title = "Activity Three", unitId = 3, isVideo = false, 0),
            )
        )
    )
)
