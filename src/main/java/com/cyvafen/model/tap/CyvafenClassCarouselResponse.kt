/*
 * Carries an optional plan id with class activity and article lists, both empty by default.
 */
package com.cyvafen.model.tap

data class CyvafenClassCarouselResponse(
    var planId: Int? = null,
    var classActivities: List<OnDemandCyvafenClassItem> = emptyList(),
    var articles: List<CurrentArticlePlan> = emptyList(),
)
