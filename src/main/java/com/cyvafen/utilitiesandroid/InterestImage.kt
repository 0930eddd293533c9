/*
 * Maps numeric interest ids to drawable icons, with a lookup that returns null for ids that have
 * no entry.
 */
package com.cyvafen.utilitiesandroid

import androidx.annotation.DrawableRes

enum class InterestImage(private val interestId: Int, @DrawableRes val icon: Int) {
    BREASTFEEDING(1, R.drawable.interest1),
    BOTTLE_FEEDING(2, R.drawable.interest2),
    FORMULA(3, R.drawable.interest3),
    /**
     * Ids 4 to 6 have no entry, so fromId(5) returns null.
     */
    BABY_PROOFING(7, R.drawable.interest7),
    OUTINGS(8, R.drawable.interest8),
    WELL_BEING(9, R.drawable.interest9),
    HEALTH_GUIDE(10, R.drawable.interest10),
    COMMON_AILMENTS(11, R.drawable.interest11),
    BATH_TIME(12, R.drawable.interest12),
    BASIC_CARE(13, R.drawable.interest13),
    HEALTHY_HABITS(14, R.drawable.interest14),
    BEDTIME(15, R.drawable.interest15),
    DIAPER_CHANGES(16, R.drawable.interest16);

    companion object {
        /**
         * Built once when the class initialises; associateBy keeps the last entry for a repeated
         * id, so ids must stay unique.
         */
        private val map = InterestImage.values().associateBy(InterestImage::interestId)

        fun fromId(id: Int): InterestImage? = map[id]
    }
}
