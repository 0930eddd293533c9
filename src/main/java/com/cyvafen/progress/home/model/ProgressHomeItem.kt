/*
 * Defines the closed set of item kinds a progress home list can hold, so a when over
 * ProgressHomeItem can cover every case without an else branch. Four of them are data classes with
 * generated value equality. VidasExperienceRoadMap instead writes its own equals, hashCode and
 * toString over three properties whose setters are private.
 */
package com.cyvafen.progress.home.model

import com.cyvafen.model.common.Gender

sealed class ProgressHomeItem {

    data class BabyRoadMap(
        val babyName: String,
        val babyAge: Int,
        val gender: Gender,
        val isDevelopmental: Boolean
    ) : ProgressHomeItem()

    data class CtaPremiumProcess(
        val babyName: String,
        val gender: Gender,
        val babyAge: Int
    ) : ProgressHomeItem()

    data class MonthDivider(
        val month: Int
    ) : ProgressHomeItem()

    data class SkillDetail(
        val areaId: Int,
        val babyAge: Int,
        val progress: ProgressHomeData,
        val fullSpanGrid: Boolean
    ) : ProgressHomeItem()

    class VidasExperienceRoadMap protected constructor() : ProgressHomeItem() {
        var babyAge: Int = 0
            private set
        var gender: Gender? = null
            private set
        var isDevelopmental: Boolean = false
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VidasExperienceRoadMap) return false

            if (babyAge != other.babyAge) return false
            if (gender != other.gender) return false
            return isDevelopmental == other.isDevelopmental
        }

        override fun hashCode(): Int {
            var result = babyAge
            // With babyAge 2, a gender hashing to 5 and isDevelopmental true, the result is
            // (2*31+5)*31+1231 = 3308. The !! throws NullPointerException while gender is still
            // null, although equals accepts two null genders as equal.
            result = 31 * result + gender!!.hashCode()
            result = 31 * result + isDevelopmental.hashCode()
            return result
        }

        override fun toString(): String {
            return "VidasExperienceRoadMap(babyAge=$babyAge, gender=$gender, isDevelopmental=$isDevelopmental)"
        }
    }
}
