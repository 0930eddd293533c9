/*
 * Models a plan card by type string, optional Item, day position, skills and favorite flag; the
 * companion reorders card lists to put articles first.
 */
package com.cyvafen.model.dap.plan

import com.cyvafen.model.dap.currentplan.FirstCardSkills
import com.cyvafen.model.dap.currentplan.Item

open class CardItem(
    val type: String,
    val item: Item?,
    val currentDay: CurrentDay? = null,
    val firstCardSkills: List<FirstCardSkills>? = null,
    var isFavorite: Boolean? = false,
) {
    companion object {
        const val ACTIVITY_TYPE = "activity"
        const val ARTICLE_TYPE = "article"
        const val INDAP_TYPE = "UserPendingMessage"
        private const val ARTICLE_PRIORITY = -1
        private const val DEFAULT_PRIORITY = 1

        // Moves article cards ahead of the other cards.
        fun arrangeFirstArticles(list: List<CardItem>?): List<CardItem> {
            // Articles rank -1 and every other type ranks 1; the stable sort turns [activity,
            // article, UserPendingMessage, article] into [article, article, activity,
            // UserPendingMessage].
            val comparator =
                Comparator<CardItem> { a, b ->
                    val priorityA = if (a?.type == ARTICLE_TYPE) ARTICLE_PRIORITY else DEFAULT_PRIORITY
                    val priorityB = if (b?.type == ARTICLE_TYPE) ARTICLE_PRIORITY else DEFAULT_PRIORITY
                    priorityA.compareTo(priorityB)
                }
            val result = mutableListOf<CardItem>()
            // A null input returns an empty list; otherwise sorting happens on a fresh copy, so
            // the caller's list stays unchanged.
            result.addAll(list ?: return emptyList())
            result.sortWith(comparator)
            return result.toList()
        }
    }
}
