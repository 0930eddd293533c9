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
}
