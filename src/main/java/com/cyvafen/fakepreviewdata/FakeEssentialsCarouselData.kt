/*
 * Defines a preview list of three GenericActivityContent items, one each of Activity, Slideshow
 * and Article, built entirely from positional literals.
 */
package com.cyvafen.fakepreviewdata

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.tap.GenericActivityContent

/**
 * No two items share a set of flags: the four Boolean slots run F,F,F,T, then F,T,T,F, then
 * T,T,T,F. The final integers are 4, 7 and 2.
 */
val fakeEssentialsCarouselData = listOf(
    GenericActivityContent(
        ContentType.Activity,
        0,
        "How to be a better parent",
        1,
        1,
        null,
        "",
        false,
        false,
        false,
        true,
        4
    ),
    GenericActivityContent(
        ContentType.Slideshow,
        1,
        "Help your child to be more independent",
        2,
        2,
        null,
        "",
        false,
        true,
        true,
        false,
        7
    ),
    GenericActivityContent(
        ContentType.Article,
        1,
        "Eating habits for your pregnancy",
        3,
        3,
        null,
        "",
        true,
        true,
        true,
        false,
        2
    )
)
