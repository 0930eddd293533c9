/*
 * Maps each content kind to its string value; ARTICLE's value is not its name.
 */
package com.cyvafen.model.catalog

enum class ContentType(val value: String) {
    ACTIVITY("Activity"),
    SLIDESHOW("Slideshow"),
    ARTICLE("PlanArticle"),
    MASTER_CLASS("MasterClassLesson")
}
