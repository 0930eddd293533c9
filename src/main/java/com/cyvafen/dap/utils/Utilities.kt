package com.cyvafen.dap.utils

object Utilities {
    /**
     * As an expression, this when must cover every Resource, so a new value must be mapped here.
     */
    fun getResourceValue(resource: Resource) = when (resource) {
        Resource.ACTIVITIES -> "activities"
        Resource.ARTICLES -> "articles"
        Resource.SLIDESHOWS -> "slideshows"
        Resource.PRENATAL_ACTIVITIES -> "prenatal_activities"
        Resource.PRENATAL_ARTICLES -> "prenatal_articles"
        Resource.PRENATAL_SLIDESHOWS -> "prenatal_slideshows"
    }

    /** The comments resource of a plan card's type ("article", "slideshow", else an activity). */
    fun getResource(type: String) = when (type) {
        "article" -> Resource.ARTICLES
        "slideshow" -> Resource.SLIDESHOWS
        else -> Resource.ACTIVITIES
    }
}
