/*
 * Development areas with numeric ids and string names, looked up by id or by name, with UNKNOWN
 * returned for null or unmatched input. Two helpers turn an area and an activity-type string into
 * the area name to report. Both compare the string with the ActivityType values for webinar and
 * interactive sessions and report PARENTING's name on a match.
 */
package com.cyvafen.model.common

import com.cyvafen.model.events.eventvalues.ActivityType

enum class CyvafenArea(val id: Int, val areaName: String) {
    PHYSICAL(1, "physical"),
    COGNITIVE(2, "cognitive"),
    LINGUISTIC(3, "linguistic"),
    SOCIAL_EMOTIONAL(4, "socialEmotional"),
    HEALTH(5, "health"),
    PARENTING(6, "parenting"),
    PRENATAL(7, "prenatal"),
    /**
     * UNKNOWN is the fallback for both fromId and fromName, so neither lookup returns null.
     */
    UNKNOWN(100, "");


    companion object {
        private val map: Map<Int, CyvafenArea> = CyvafenArea.values().associateBy(CyvafenArea::id)
        private val mapName: Map<String, CyvafenArea> = CyvafenArea.values().associateBy(CyvafenArea::areaName)
        fun fromId(integer: Int?): CyvafenArea = map[integer] ?: UNKNOWN
        /**
         * Matches the lowercase areaName, not the constant name, so "socialEmotional" resolves but
         * "SOCIAL_EMOTIONAL" gives UNKNOWN.
         */
        fun fromName(areaName: String): CyvafenArea = mapName[areaName] ?: UNKNOWN
        /**
         * The area name an event reports for an activity of this event type: sessions (webinar,
         * interactive) count as PARENTING, anything else as its own area.
         */
        fun getEventAreaName(area: CyvafenArea, eventActivityType: String): String = when (eventActivityType) {
            ActivityType.WEBINAR_SESSION.value, ActivityType.INTERACTIVE_SESSION.value -> PARENTING.areaName
            else -> area.areaName
        }

        /**
         * Unlike getEventAreaName, this never reads the receiver area: any content type other than
         * the two session values yields UNKNOWN's name.
         */
        fun CyvafenArea.getContentTypeAreaName(contentType: String): String {
            return when (contentType) {
                ActivityType.WEBINAR_SESSION.value, ActivityType.INTERACTIVE_SESSION.value -> PARENTING.areaName
                else -> UNKNOWN.areaName
            }
        }
    }
}
