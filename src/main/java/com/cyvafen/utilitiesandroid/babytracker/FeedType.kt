/*
 * Describes the feed entry tabs, pairing each tab id with a title resource and three string forms
 * of the feed type.
 */
package com.cyvafen.utilitiesandroid.babytracker

import com.cyvafen.utilitiesandroid.R

enum class FeedType(
    val id: Int,
    val title: Int,
    val type: String,
    val alternative: String,
    val paramName: String
) {
    BREASTFEED(
        1,
        R.string.breast_feed_entry_label,
        "breastfeed",
        "BreastFeeding",
        "breast"
    ),
    BOTTLE_FEED(2, R.string.bottle_feed_entry_label, "bottle_feed", "BottleFeeding", "bottle"),
    ALL(3, R.string.both_entry_label, "all", "All", "all");

    companion object {
        /**
         * Throws NoSuchElementException for any id other than 1, 2 or 3.
         */
        fun fromTabId(tabId: Int): FeedType {
            return entries.first { it.id == tabId }
        }

        fun getFeedTabs(): List<FeedType> {
            // ALL is left out, so only the two separate feed tabs are listed.
            return listOf(BREASTFEED, BOTTLE_FEED)
        }
    }
}
