/*
 * Supplies one preview RecommendedContent for an Activity, filled positionally with literals,
 * including -1 in the fifth slot.
 */
package com.cyvafen.fakepreviewdata

import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.plan.RecommendedContent

val fakeRecommendedData = RecommendedContent(
    2,
    ContentType.Activity,
    18,
    "",
    -1,
    true,
    true,
    false,
    1,
    1,
    "Recommended for you for the week 4: Como e Quando Fazer o bebe bebeb",
    "How to be a better parent",
    "10 min",
    false
)
