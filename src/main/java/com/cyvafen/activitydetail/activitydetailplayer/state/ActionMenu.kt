package com.cyvafen.activitydetail.activitydetailplayer.state

/**
 * Only Favorite carries data, its flag; the other actions are stateless singletons.
 */
sealed class ActionMenu {
    data class Favorite(val isFavorite: Boolean) : ActionMenu()
    object Share : ActionMenu()
    object Rate : ActionMenu()
    object Done : ActionMenu()
    object Change : ActionMenu()
}
