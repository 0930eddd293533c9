/*
 * Returns updated copies of an ExploreContent list. Each method maps the input to a new list of
 * the same size and order, replaces Activity items with data-class copies carrying changed flags,
 * and passes every other item through unchanged.
 */
package com.cyvafen.catalog.explore.collectiondetail

import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.collections.ExploreContent.Activity

class ExploreContentListMutatorHelper: IExploreContentListMutatorHelper {

    /**
     * Every Activity whose id equals activityId is flagged, so duplicate ids all change. If none
     * matches, the result holds the same items as the input.
     */
    override fun setActivityAsVidasUnlocked(activityId: Int, contentList: List<ExploreContent>): List<ExploreContent> {
        return contentList.map { it ->
            if (it is Activity) {
                if (it.id == activityId) {
                    it.copy(
                        isUnlockedWithVidas = true
                    )
                } else it
            } else it
        }
    }

    override fun lockAllActivities(contentList: List<ExploreContent>): List<ExploreContent> {
        return contentList.map { it ->
            if (it is Activity) {
                // copy keeps the other Activity fields as they were, including isUnlockedWithVidas.
                it.copy(isLocked = true)
            } else {
                it
            }
        }
    }

    override fun setAllActivitiesAsNotVidasUnlocked(contentList: List<ExploreContent>): List<ExploreContent> {
        return contentList.map { it ->
            if (it is Activity) {
                // Only isUnlockedWithVidas is reset; isLocked keeps whatever value it had.
                it.copy(isUnlockedWithVidas = false)
            } else it
        }
    }
}
