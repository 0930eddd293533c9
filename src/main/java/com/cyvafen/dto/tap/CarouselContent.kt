/*
 * Pairs a header string with a list of GenericActivityContent entries.
 */
package com.cyvafen.dto.tap

data class CarouselContent(
    val header: String,
    val activities: List<GenericActivityContent>
)
