package com.cyvafen.articledetail

import androidx.fragment.app.Fragment
import com.cyvafen.navigation.IArticleDetailNavigationProvider

/**
 * Callers pass the article id, the event source, the plan instance id (-1 for none), the deep
 * link source and the on-demand flag, in that order, and newInstance puts them in the arguments.
 */
class ArticleDetailNavigationProvider : IArticleDetailNavigationProvider {

    override fun provideArticleDetailFragment(
        articleId: Int,
        source: String,
        instanceId: Int,
        deeplinkSource: String?,
        isOnDemand: Boolean,
    ): Fragment = ArticleDetailFragment.newInstance(articleId, source, instanceId, deeplinkSource, isOnDemand)
}
