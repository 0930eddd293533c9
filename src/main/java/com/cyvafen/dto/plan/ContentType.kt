package com.cyvafen.dto.plan

/**
 * Kind of a content item as the catalog and plan screens tell them apart. typeName is the name the
 * API sends ("Activity", "PlanArticle", "Slideshow", "Class", "MasterClassLesson").
 */
enum class ContentType(val typeName: String) {
    Activity("Activity"),
    Article("PlanArticle"),
    Slideshow("Slideshow"),
    Classes("Class"),
    MasterClassLesson("MasterClassLesson");

    companion object {
        /**
         * Matches the API name or the constant name, ignoring case. An empty or unknown type is
         * read as Activity.
         */
        fun fromString(type: String): ContentType =
            entries.firstOrNull {
                it.typeName.equals(type, ignoreCase = true) || it.name.equals(type, ignoreCase = true)
            } ?: Activity
    }
}
