package com.cyvafen.catalog.v2.preview

import com.cyvafen.catalog.v2.home.UiState
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.dto.catalog.RecentAddedContent
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.model.catalog.SearchCategory
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.catalog.v2.InterestCategories
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.utilitiesandroid.leanplum.models.livesbanner.LivesBanner

/**
 * Fixed home catalog state for Compose previews. Every list is built inline, so a preview renders
 * without network or storage, and every image field uses the same generic 150-pixel placeholder
 * image. Age range bounds are months, matching the labels: "4-6 Months" spans 4 to 6 and "4 Years"
 * spans 36 to 48. Prenatal uses -1 for its id and both bounds, which places it before month 0.
 * Most lists hold three or four entries, so horizontal rows show more than one card. Recent
 * content covers Activity, Article and Slideshow and mixes cyvafenPlus and featured-image flags.
 * Its sortOrder values (1, 3, 2) do not follow list order. The Category arguments are positional,
 * so their order must match the constructor's parameter order.
 */
internal val PreviewData = UiState(
    ageRangeList = listOf(
        AgeRange(id = -1, label = "Prenatal", coverageStart = -1, coverageEnd = -1),
        AgeRange(id = 0, label = "0-3 Months", coverageStart = 0, coverageEnd = 3),
        AgeRange(id = 1, label = "4-6 Months", coverageStart = 4, coverageEnd = 6),
        AgeRange(id = 2, label = "7-9 Months", coverageStart = 7, coverageEnd = 9),
        AgeRange(id = 3, label = "10-12 Months", coverageStart = 10, coverageEnd = 12),
        AgeRange(id = 4, label = "13-18 Months", coverageStart = 13, coverageEnd = 18),
        AgeRange(id = 5, label = "19-24 Months", coverageStart = 19, coverageEnd = 24),
        AgeRange(id = 6, label = "2 Years", coverageStart = 24, coverageEnd = 24),
        AgeRange(id = 9, label = "3 Years", coverageStart = 24, coverageEnd = 36),
        AgeRange(id = 10, label = "4 Years", coverageStart = 36, coverageEnd = 48),
        AgeRange(id = 11, label = "5 Years", coverageStart = 48, coverageEnd = 60),
        AgeRange(id = 12, label = "6 Years", coverageStart = 60, coverageEnd = 72)
    ),
    masterClassList = listOf(
        MasterClassItem(
            id = 1,
            title = "Master Class 1",
            coverUrl = "https://via.placeholder.com/150",
        ),
        MasterClassItem(
            id = 2,
            title = "Master Class 2",
            coverUrl = "https://via.placeholder.com/150",

            ),
        MasterClassItem(
            id = 3,
            title = "Master Class 3",
            coverUrl = "https://via.placeholder.com/150",

            ),
    ),
    recentAddedTitle = "Recent Content",
    recentContentList = listOf(
        RecentAddedContent(
            id = 1,
            title = "Collecting the clothes pegs and the clothes stickers III ",
            coverImage = "https://via.placeholder.com/150",
            cyvafenPlus = false,
            contentType = ContentType.Activity,
            hasSpanish = true,
            hasAudio = true,
            hasFeaturedImage = false,
            sortOrder = 1
        ),
        RecentAddedContent(
            id = 2,
            title = "How to help your child to develop their fine motor skills",
            coverImage = "https://via.placeholder.com/150",
            cyvafenPlus = true,
            contentType = ContentType.Article,
            hasSpanish = true,
            hasAudio = true,
            hasFeaturedImage = true,
            sortOrder = 3
        ),
        RecentAddedContent(
            id = 3,
            title = "The importance of the fine motor skills in the development of the child",
            coverImage = "https://via.placeholder.com/150",
            cyvafenPlus = true,
            contentType = ContentType.Slideshow,
            hasSpanish = true,
            hasAudio = true,
            hasFeaturedImage = false,
            sortOrder = 2
        )
    ),
    babySkillsList = listOf(
        BabySkill(
            id = 1,
            ageRangeName = "4-6 Months",
            ageRangeId = 4,
            skillName = "Developing memory and attention",
            skillDescription = "This skill is important for the development of the child",
            skillImageUrl = null,
            skillColor = ""
        ),
        BabySkill(
            id = 2,
            ageRangeName = "5-7 Months",
            ageRangeId = 1,
            skillName = "Talking and listening",
            skillDescription = "This skill helps the child to develop their language",
            skillImageUrl = null,
            skillColor = ""
        ),
        BabySkill(
            id = 3,
            ageRangeName = "1-7 Months",
            ageRangeId = 2,
            skillName = "Baby's first steps",
            skillDescription = "This skill motivates the child to walk",
            skillImageUrl = null,
            skillColor = ""
        )
    ),
    cyvafenCollections = listOf(
        FeaturedCollection(
            id = 1,
            name = "Curiosity moves us",
            noProductsAvailable = true,
            cyvafenPlusIconUrl = "https://via.placeholder.com/150",
            bannerImageUrl = "https://via.placeholder.com/150",
            themeColor = "#0086D8",
        ),
        FeaturedCollection(
            id = 2,
            name = "Fine motor skills",
            noProductsAvailable = true,
            cyvafenPlusIconUrl = "https://via.placeholder.com/150",
            bannerImageUrl = "https://via.placeholder.com/150",
            themeColor = "#D1296D"
        ),
        FeaturedCollection(
            id = 3,
            name = "Developing memory and attention",
            noProductsAvailable = true,
            cyvafenPlusIconUrl = "https://via.placeholder.com/150",
            bannerImageUrl = "https://via.placeholder.com/150",
            themeColor = "#0086D8"
        ),
    ),
    articlesCollections = listOf(
        ArticleCollection(
            id = 1,
            title = "Baby Development Essentials",
            coverImage = "https://via.placeholder.com/150",
            iconImage = "https://via.placeholder.com/150",
            cyvafenPlus = false
        ),
        ArticleCollection(
            id = 2,
            title = "teach your baby to walk",
            coverImage = "https://via.placeholder.com/150",
            iconImage = "https://via.placeholder.com/150",
            cyvafenPlus = false
        ),
        ArticleCollection(
            id = 3,
            title = "Help yout toddler to develop mental skills",
            coverImage = "https://via.placeholder.com/150",
            iconImage = "https://via.placeholder.com/150",
            cyvafenPlus = true
        ),
        ArticleCollection(
            id = 1,
            title = "How to brestfeed your baby",
            coverImage = "https://via.placeholder.com/150",
            iconImage = "https://via.placeholder.com/150",
            cyvafenPlus = true
        )
    ),
    categoryList = listOf(
        InterestCategories.Category(
            true,
            10,
            0,
            1,
            3,
            0,
            "Breastfeeding and Bottlefeeding",
            true,
            false,
            "https://via.placeholder.com/150"
        ),
        InterestCategories.Category(
            true,
            10,
            0,
            1,
            3,
            0,
            "Prenatal",
            true,
            false,
            "https://via.placeholder.com/150"
        ),
        InterestCategories.Category(
            true,
            10,
            0,
            1,
            3,
            0,
            "Newborn care",
            true,
            false,
            "https://via.placeholder.com/150"
        )
    ),
    isTooltipBannerVisible = false,
    livesBanner = LivesBanner(
        backgroundColor = "#FF0086D8",
        showCountdownPrimaryColor = "#FFFFFFFF",
        description = "Available for individual purchase",
        isActive = true
    ),
    showHeroBanner = true,
    categoriesTitle = "Categories list",
    areaFilters = listOf(
        SearchCategory("", -1, 0, "Category1", ""),
        SearchCategory("", -1, 0, "Category2", ""),
        SearchCategory("", -1, 0, "Category3", ""),
        SearchCategory("", -1, 0, "Category4", "")
    ),
)
