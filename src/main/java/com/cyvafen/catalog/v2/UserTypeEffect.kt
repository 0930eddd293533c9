/*
 * Closed set of effects that a handler can match exhaustively with when.
 */
package com.cyvafen.catalog.v2

import com.cyvafen.model.catalog.v2.BaseActivity

sealed class UserTypeEffect {
    data object OnEmptyTags : UserTypeEffect()
    /**
     * This is a plain class rather than a data class, so each instance compares equal only to
     * itself.
     */
    class OnLoadPP : UserTypeEffect()
    data class OnLoadActivity(val activity: BaseActivity) : UserTypeEffect()
    data object ResetPagerCount : UserTypeEffect()
    class OnLoadArticle(val article: BaseActivity) : UserTypeEffect()
}
