package com.cyvafen.fakepreviewdata

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.tap.CarouselContent
import com.cyvafen.dto.tap.GenericActivityContent

/**
 * Carousel preview with a header and three activities, one each of Activity, Slideshow and Article.
 * The arguments are positional, so any change to GenericActivityContent's parameter order has to
 * be mirrored in this list.
 */
val fakeParentingCarouselData = CarouselContent(
    header = "Getting ready for my baby",
    activities = listOf(
        GenericActivityContent(
            ContentType.Activity,
            0,
            "Teach your child to be more responsible",
            1,
            1,
            null,
            "",
            false,
            false,
            false,
            true,
            1
        ),
        GenericActivityContent(
            ContentType.Slideshow,
            1,
            "Your baby's first year",
            2,
            2,
            null,
            "",
            false,
            true,
            true,
            false,
            2
        ),
        GenericActivityContent(
            ContentType.Article,
            1,
            "Playing with your baby is important for their development",
            3,
            3,
            null,
            "",
            true,
            true,
            true,
            false,
            6
        )
    )
)
