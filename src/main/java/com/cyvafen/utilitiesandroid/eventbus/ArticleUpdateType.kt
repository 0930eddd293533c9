/*
 * Two article event kinds, completed and favorite, each holding an id and an on-demand flag.
 */
package com.cyvafen.utilitiesandroid.eventbus

sealed class ArticleUpdateType {
    data class Completed(private val id: Int, private val isOnDemand: Boolean) : ArticleUpdateType()
    data class Favorite(private val id: Int, private val isOnDemand: Boolean) : ArticleUpdateType()
}
