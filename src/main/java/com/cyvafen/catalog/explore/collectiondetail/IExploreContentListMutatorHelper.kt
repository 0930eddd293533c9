/*
 * Declares the three list transforms that ExploreContentListMutatorHelper implements, each taking
 * a content list and returning the list to use afterwards.
 */
package com.cyvafen.catalog.explore.collectiondetail

import com.cyvafen.model.collections.ExploreContent

interface IExploreContentListMutatorHelper {

    fun setActivityAsVidasUnlocked(activityId: Int, contentList: List<ExploreContent>): List<ExploreContent>

    fun setAllActivitiesAsNotVidasUnlocked(contentList: List<ExploreContent>): List<ExploreContent>

    fun lockAllActivities(contentList: List<ExploreContent>): List<ExploreContent>

}
