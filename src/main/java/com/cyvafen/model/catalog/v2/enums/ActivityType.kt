/*
 * Activity kinds in the catalog, read by Gson or looked up by name.
 */
package com.cyvafen.model.catalog.v2.enums

import com.google.gson.annotations.SerializedName

enum class ActivityType {

    /**
     * Gson maps the alternate spellings here, so "interactive_session" becomes Interactive, not
     * INTERACTIVE_SESSION.
     */
    @SerializedName(value = "Interactive", alternate =  ["interactive", "interactive_session"]) Interactive,
    @SerializedName(value = "Webinar", alternate =  ["webinar", "webinar_session"]) Webinar,
    @SerializedName(value = "Activity", alternate = ["activity"]) Activity,
    @SerializedName("recipe") Recipe,
    @SerializedName("tip") Tip,
    INTERACTIVE_SESSION,
    WEBINAR_SESSION,
    PlanArticle,
    Slideshow,
    MasterClass;

    companion object{
        /**
         * Keyed by constant names: "WEBINAR_SESSION" finds WEBINAR_SESSION, but "webinar_session"
         * falls to the default.
         */
        private val areaName = values().associateBy(ActivityType::name)

        // Exact name first, then the lowercase form, else the given default
        fun fromString(value: String, defaultValue: ActivityType = Activity): ActivityType {
            return areaName[value] ?: areaName[value.lowercase()] ?: defaultValue
        }
    }
}
