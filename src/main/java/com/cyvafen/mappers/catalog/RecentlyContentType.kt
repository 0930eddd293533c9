package com.cyvafen.mappers.catalog

/**
 * Article matches the type string "PlanArticle", not "Article".
 */
internal enum class RecentlyContentType(val typeName: String) {
    Activity("Activity"),
    Class("Class"),
    Article("PlanArticle"),
    Slideshow("Slideshow");

    companion object {
        // Case-insensitive lookup by type name; throws NoSuchElementException if none matches
        fun fromString(typeName: String): RecentlyContentType {
           return entries.first { it.typeName.lowercase() == typeName.lowercase() }
        }
    }
}
