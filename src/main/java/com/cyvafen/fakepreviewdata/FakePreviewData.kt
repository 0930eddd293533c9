/*
 * Holds two internal preview fixtures, a TapState and a TapBanner, built only from literals. The
 * TapState initializer hands its repetitive parts to three private builders further down. fakePlan
 * and fakePlanContent assemble the PlansData plans and carousel items, and fakeActivity produces
 * the Content wrapped by each Item in currentPlan. The builders are plain functions with no shared
 * state, so the initializer can call them above their declarations, and each call constructs new
 * objects. fakeTapBannerData uses none of the builders and does not read the TapState value. Being
 * internal, both fixtures are visible only inside their module.
 */
package com.cyvafen.fakepreviewdata

import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.classrooms.response.ClassroomActivity
import com.cyvafen.model.classrooms.response.ClassroomCustomActivity
import com.cyvafen.model.classrooms.response.ClassroomVideoMedia
import com.cyvafen.model.classrooms.response.ClassroomVideoThumbnails
import com.cyvafen.model.dap.indaps.Image
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.dap.indaps.enums.BannerType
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
import com.cyvafen.tapv2.state.TapState
import com.cyvafen.utilitiesandroid.leanplum.models.tap.TapBanner

/**
 * Preview state with isLoading false, no error and every collection filled. The two live classes
 * differ in id, title, color and expert. The last argument of the three banners runs 1, 3, 2 while
 * their ids run 1, 2, 3, so sorting by that field gives a different order from the list order. In
 * planData, the to-reinforce, on-track and mastered plans hold 3, 4 and 5 skills and 2, 1 and 2
 * contents, so each variant can be told apart on screen. The default carousel mixes a completed
 * item, an item with no skill name and a locked item. onDemandClasses holds an Activity and a
 * CustomActivity, both numbered 1. currentPlan mixes three Items, one ItemResponse and one
 * Slideshow; the Items differ only in id and video length, and the Slideshow is placed last.
 */
internal val fakeTapStatePreviewData = TapState(
    isLoading = false,
    error = false,
    todayLiveClasses = listOf(
        Event(
            "evt_12345",
            "Benefits of Establishing Routines From the beginning",
            allDay = false,
            multipleDays = false,
            description = "",
            startDate = "2024-07-18T07:00:00.000-06:00",
            endDate = "2024-07-18T08:00:00.000-06:00",
            color = "#0086D8",
            expertName = "Dr. Profesor Patricio"
        ),
        Event(
            "evt_123456",
            "Teaching your baby to sleep through the night",
            allDay = false,
            multipleDays = false,
            description = "",
            startDate = "2024-07-18T08:00:00.000-06:00",
            endDate = "2024-07-18T09:00:00.000-06:00",
            color = "#0149D8",
            expertName = "Bob Toronja"
        )
    ),
    inTapBanners = listOf(1 to 1, 2 to 3, 3 to 2).map { (id, position) ->
        InTapInDapBannerResponse(
            id,
            BannerType.InTap,
            Image("https://www.verywellfamily.com/thmb/Kr2NZrazz35XU7qrpsR0vYhPWFo=/1500x0/filters:no_upscale():max_bytes(150000):strip_icc()/babys-first-year-hr-01-5b63679b46e0fb002c568ddd.png"),
            "",
            "",
            position
        )
    },
    planData = PlansData(
        false,
        "Activities to boost your Viki’s skills",
        "this is subtitle",
        PlansData.Dap(
            toReinforce = fakePlan(
                listOf("Crawling 21", "Crawling 22", "Crawling 23"),
                fakePlanContent(PlansData.Content.ContentType.Activity, "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo?", "10", 1),
                fakePlanContent(PlansData.Content.ContentType.Activity, "333 Crianças pequenas conseguem aprender", "3", 2),
            ),
            onTrack = fakePlan(
                listOf("Crawling 11", "Crawling 12", "Crawling 13", "Crawling 14"),
                fakePlanContent(PlansData.Content.ContentType.Slideshow, "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo? 222", "10", 2),
            ),
            mastered = fakePlan(
                listOf("Crawling 21", "Crawling 22", "Crawling 23", "Crawling 24", "Crawling 25"),
                fakePlanContent(PlansData.Content.ContentType.Activity, "Mastered video 1", "10", 1),
                fakePlanContent(PlansData.Content.ContentType.Activity, "Mastered video 2", "3", 1),
            ),
            default = PlansData.Dap.Default(
                "Default plan caorusel",
                listOf(
                    fakePlanContent(PlansData.Content.ContentType.Activity, "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo?", "5", 1, completed = true),
                    fakePlanContent(PlansData.Content.ContentType.Slideshow, "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo?", "2", 2, skillName = null),
                    fakePlanContent(PlansData.Content.ContentType.Activity, "Crianças pequenas conseguem aprender e se relacionar em chamadas de vídeo?", "11", 2, locked = true),
                )
            )
        ),
        false,
        0,
        null,
        true,
        listOf("show carousel", "show list")
    ),
    onDemandClasses = listOf(
        ItemType.Activity(
            1,
            ClassroomActivity(
                1, "Activity One", "", "", 1, 0, "", emptyList(), emptyList(),
                ClassroomVideoMedia("", "", "", "", "", ""), ClassroomVideoThumbnails("", "", "", "", "", ""),
                completed = false, viewed = false
            ),
            1
        ),
        ItemType.CustomActivity(
            2,
            ClassroomCustomActivity(
                2, "Activity Two", 1, "", "", 0, 0, "en", "", "", null, 0, emptyList(), "",
                emptyList(), emptyList(), null, null, emptyList()
            ),
            1,
            completed = false,
            viewed = true
        )
    ),
    currentPlan = listOf(
        Item(fakeActivity(1, "3 min"), 1, "activity"),
        Item(fakeActivity(2, "6 min"), 2, "activity"),
        Item(fakeActivity(3, "2 min"), 3, "activity"),
        ItemResponse(
            ContentResponse(
                "activity", 3, false, true, false, false, true, 1, false,
                title = "How to find age appropriate toys for your little one",
                picture = "",
                shortDescription = ""
            ),
            4,
            "activity",
            isViewed = true
        ),
        Slideshow(
            id = 1,
            name = "Slideshow One",
            dapLifesChecked = false,
            faved = false,
            picture = "https://www.pngmart.com/files/4/The-Boss-Baby-PNG-Transparent-Image.png",
            done = false,
            completed = false,
            viewed = true,
            locked = false
        )
    )
)

/**
 * Wraps each skill name in PlansData.Skill with id 1, so skills in one plan share an id and differ
 * only by name; the onTrack call, for example, turns four names into four Skill objects all
 * numbered 1. An empty name list gives an empty skills list. The vararg contents become a List in
 * argument order, and a call with no contents gives an empty list. Carousel title and copy are
 * fixed literals, so only skills and contents tell the to-reinforce, on-track and mastered plans
 * apart.
 */
private fun fakePlan(skills: List<String>, vararg content: PlansData.Content) = PlansData.Dap.Plan(
    skills = skills.map { PlansData.Skill(1, it) },
    carouselTitle = "Physical plan",
    content = content.toList(),
    copy = "skill tag",
)

/**
 * Every content built here gets id 1, so contents cannot be told apart by id. It also gets an
 * empty Thumbnails, 0 and an empty string in the slots after areaId, and viewed false. The
 * completed flag fills two consecutive positional slots, so those two always agree: the
 * default-carousel call with completed = true sets both to true, and every other call sets both to
 * false. locked goes in the slot right after skillName. skillName defaults to "Babbling" but is
 * nullable, so skillName = null yields a content with no skill name. duration is passed through as
 * text such as "10".
 */
private fun fakePlanContent(
    type: PlansData.Content.ContentType,
    name: String,
    duration: String,
    areaId: Int,
    skillName: String? = "Babbling",
    completed: Boolean = false,
    locked: Boolean = false,
) = PlansData.Content(
    1, type, name, PlansData.Content.Thumbnails("", "", ""), duration, areaId, 0, "", skillName,
    locked, false, completed, completed, viewed = false
)

/**
 * Only id and videoLength come from the caller, and videoLength is passed through as the caller's
 * text. The three currentPlan calls give ids 1, 2 and 3 with "3 min", "6 min" and "2 min", while
 * name, description, purpose and skill icon stay identical. Of the icon variants, only regular
 * carries a picture URL; circle and withoutBackground hold empty strings. thumbnails names only
 * size3, and videoUrls holds an empty string. Every activity built here is unlocked, not
 * completed, not done and not faved.
 */
private fun fakeActivity(id: Int, videoLength: String) = Content(
    activityType = "activity",
    type = "activity",
    age = 0,
    ageGroup = "",
    areaId = 1,
    changed = false,
    completed = false,
    dapLifesChecked = false,
    description = "For developing hand coordination",
    done = false,
    faved = false,
    id = id,
    isOriginal = true,
    locked = false,
    minAge = 0,
    name = "Collecting the clothes pegs and the clothes stickers III",
    purpose = "For developing hand coordination",
    reinforced = false,
    shareable = false,
    shareableThumbnailUrl = "",
    shareableVideoUrl = "",
    skillIcon = SkillIcon(
        circle = Circle("", "", ""),
        regular = Regular("https://www.pngmart.com/files/4/The-Boss-Baby-PNG-Transparent-Image.png", ""),
        withoutBackground = WithoutBackground("", "", "")
    ),
    skillId = 0,
    skillTitle = "For developing hand coordination",
    thumbnails = Thumbnails(size3 = ""),
    videoUrls = VideoUrls(""),
    videoLength = videoLength
)

/** A banner that is shown with its call to action. */
internal val fakeTapBannerData = TapBanner(
    show = true,
    showCTA = true,
    bannerTitle = "Plan your week of activities",
    bannerColor = "#0086D8",
    bannerTitleTextColor = "#FFFFFF",
    bannerButtonTitle = "See more",
    bannerButtonColor = "#FFFFFF",
    bannerButtonTitleTextColor = "#0086D8",
    deeplink = ""
)
