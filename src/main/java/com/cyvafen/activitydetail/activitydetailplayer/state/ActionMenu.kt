/*
 * A closed set of actions for the activity player menu. Each action fixes a string resource for
 * its title and a drawable resource for its icon through the base class constructor.
 */
package com.cyvafen.activitydetail.activitydetailplayer.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvafen.activitydetail.R

sealed class ActionMenu(@StringRes val title: Int, @DrawableRes val icon: Int) {
    /**
     * Only this action carries data. The title and icon it passes to the base class stay the same
     * whatever isFavorite holds.
     */
    data class Favorite(val isFavorite: Boolean) : ActionMenu(R.string.action_favorite, R.drawable.ic_favorite_off)
    object Share : ActionMenu(R.string.activity_player_action_menu_share, R.drawable.ic_share_off)
    object Rate : ActionMenu(R.string.activity_player_action_menu_rate, R.drawable.ic_rate_off)
    object Done : ActionMenu(R.string.activity_player_action_menu_done, R.drawable.ic_done_off)
    object Change : ActionMenu(R.string.activity_player_action_menu_change, R.drawable.ic_round_change)
}
