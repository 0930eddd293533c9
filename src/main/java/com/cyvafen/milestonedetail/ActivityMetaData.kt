/*
 * Holds an activity id with its area, and defines equality, hashing and text form over both
 * fields, so equal pairs match as map keys or set members.
 */
package com.cyvafen.milestonedetail

import com.cyvafen.model.common.CyvafenArea

class ActivityMetaData(
    val activityId: Int,
    val area: CyvafenArea
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityMetaData) return false

        if (activityId != other.activityId) return false
        return area == other.area
    }

    override fun hashCode(): Int {
        var result = activityId
        // Uses the usual 31-multiplier combine; for example, id 2 with an area hash of 5 gives
        // 31*2+5 = 67.
        result = 31 * result + area.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityMetaData(activityId=$activityId, area=$area)"
    }
}
