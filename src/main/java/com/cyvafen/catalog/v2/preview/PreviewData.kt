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
 * content covers Activity, Article and Slideshow and mixes locked and unlocked items. The Category
 * arguments are positional, so their order must match the constructor's parameter order.
 */
internal val previewData = UiState(
    ageRanges = listOf(
        AgeRange(id = -1, range = "Prenatal", minAge = -1, maxAge = -1),
        AgeRange(id = 0, range = "0-3 Months", minAge = 0, maxAge = 3),
        AgeRange(id = 1, range = "4-6 Months", minAge = 4, maxAge = 6),
        AgeRange(id = 2, range = "7-9 Months", minAge = 7, maxAge = 9),
        AgeRange(id = 3, range = "10-12 Months", minAge = 10, maxAge = 12),
        AgeRange(id = 4, range = "13-18 Months", minAge = 13, maxAge = 18),
        AgeRange(id = 5, range = "19-24 Months", minAge = 19, maxAge = 24),
        AgeRange(id = 6, range = "2 Years", minAge = 12, maxAge = 24),
        AgeRange(id = 9, range = "3 Years", minAge = 24, maxAge = 36),
        AgeRange(id = 10, range = "4 Years", minAge = 36, maxAge = 48),
        AgeRange(id = 11, range = "5 Years", minAge = 48, maxAge = 60),
        AgeRange(id = 12, range = "6 Years", minAge = 60, maxAge = 72)
    ),
    masterClasses = listOf(
        MasterClassItem(id = 1, name = "Master Class 1", thumbnail = "https://via.placeholder.com/150"),
        MasterClassItem(id = 2, name = "Master Class 2", thumbnail = "https://via.placeholder.com/150"),
        MasterClassItem(id = 3, name = "Master Class 3", thumbnail = "https://via.placeholder.com/150")
    ),
    recentContentTitle = "Recent Content",
    recentContent = listOf(
        RecentAddedContent(
            contentType = ContentType.Activity,
            id = 1,
            title = "Collecting the clothes pegs and the clothes stickers III ",
            thumbnail = "https://via.placeholder.com/150",
            done = false,
            viewed = false,
            favorite = false,
            locked = false,
            areaId = 1
        ),
        RecentAddedContent(
            contentType = ContentType.Article,
            id = 2,
            title = "How to help your child to develop their fine motor skills",
            thumbnail = "https://via.placeholder.com/150",
            done = false,
            viewed = false,
            favorite = false,
            locked = true,
            areaId = null
        ),
        RecentAddedContent(
            contentType = ContentType.Slideshow,
            id = 3,
            title = "The importance of the fine motor skills in the development of the child",
            thumbnail = "https://via.placeholder.com/150",
            done = false,
            viewed = false,
            favorite = false,
            locked = true,
            areaId = 2
        )
    ),
    skills = listOf(
        BabySkill(
            skillId = 1,
            ageRange = "4-6 Months",
            areaId = 1,
            title = "Developing memory and attention",
            description = "This skill is important for the development of the child",
            icons = null,
            logo = "https://via.placeholder.com/150"
        ),
        BabySkill(
            skillId = 2,
            ageRange = "5-7 Months",
            areaId = 1,
            title = "Talking and listening",
            description = "This skill helps the child to develop their language",
            icons = null,
            logo = "https://via.placeholder.com/150"
        ),
        BabySkill(
            skillId = 3,
            ageRange = "1-7 Months",
            areaId = 1,
            title = "Baby's first steps",
            description = "This skill motivates the child to walk",
            icons = null,
            logo = "https://via.placeholder.com/150"
        )
    ),
    featuredCollections = listOf(
        FeaturedCollection(
            id = 1,
            title = "Curiosity moves us",
            isFeatured = true,
            image = "https://via.placeholder.com/150",
            partnerLogo = null,
            cardColor = "#0086D8"
        ),
        FeaturedCollection(
            id = 2,
            title = "Fine motor skills",
            isFeatured = true,
            image = "https://via.placeholder.com/150",
            partnerLogo = null,
            cardColor = "#D1296D"
        ),
        FeaturedCollection(
            id = 3,
            title = "Developing memory and attention",
            isFeatured = true,
            image = "https://via.placeholder.com/150",
            partnerLogo = null,
            cardColor = "#0086D8"
        )
    ),
    articleCollections = listOf(
        ArticleCollection(
            id = 1,
            title = "Baby Development Essentials",
            image = "https://via.placeholder.com/150",
            photo = "https://via.placeholder.com/150"
        ),
        ArticleCollection(
            id = 2,
            title = "teach your baby to walk",
            image = "https://via.placeholder.com/150",
            photo = "https://via.placeholder.com/150"
        ),
        ArticleCollection(
            id = 3,
            title = "Help yout toddler to develop mental skills",
            image = "https://via.placeholder.com/150",
            photo = "https://via.placeholder.com/150"
        ),
        ArticleCollection(
            id = 1,
            title = "How to brestfeed your baby",
            image = "https://via.placeholder.com/150",
            photo = "https://via.placeholder.com/150"
        )
    ),
    interestCategories = listOf(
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
    isLoading = false,
    livesBanner = LivesBanner(
        backgroundColor = "#FF0086D8",
        textColor = "#FFFFFFFF",
        title = "Available for individual purchase",
        showBanner = true
    ),
    searchCategoryTitle = "Categories list",
    searchCategories = listOf(
        SearchCategory("", -1, 0, "Category1", ""),
        SearchCategory("", -1, 0, "Category2", ""),
        SearchCategory("", -1, 0, "Category3", ""),
        SearchCategory("", -1, 0, "Category4", "")
    ),
)
