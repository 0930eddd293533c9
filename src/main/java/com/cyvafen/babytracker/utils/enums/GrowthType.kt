/*
 * Lists the growth measurement kinds, each with a tab id, a title string and a one-character
 * initial string.
 */
package com.cyvafen.babytracker.utils.enums

import com.cyvafen.babytracker.R

enum class GrowthType(val typeId: Int, val title: Int, val initialChar: Int) {
    WEIGHT(1, R.string.baby_tracker_weight, R.string.baby_tracker_initial_weight_char),
    HEIGHT(2, R.string.baby_tracker_height, R.string.baby_tracker_initial_height_char),
    HEAD(3, R.string.baby_tracker_head, R.string.baby_tracker_initial_head_char);

    companion object {

        fun fromTabId(tabId: Int?): GrowthType {
            // A null or unmatched tab id falls back to WEIGHT, so fromTabId(null) and fromTabId(7)
            // both return WEIGHT and this never throws.
            return entries.firstOrNull { tabId != null && it.typeId == tabId } ?: WEIGHT
        }
    }
}
