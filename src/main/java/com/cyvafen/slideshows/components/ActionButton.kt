/*
 * Defines the set of action buttons. Each one pairs a string resource label with two drawable
 * resources, one for its off look and one for its on look.
 */
package com.cyvafen.slideshows.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.cyvafen.slideshows.R

/**
 * Sealed, so subclasses are limited to this module and package. The resource IDs of each object
 * below are fixed, and the caller picks offIcon or onIcon to show its state.
 */
sealed class ActionButton(
    @StringRes val label: Int,
    @DrawableRes val offIcon: Int,
    @DrawableRes val onIcon: Int,
) {
    object Done :
        ActionButton(
            label = R.string.done_action_menu,
            offIcon = R.drawable.ic_done_action_off,
            onIcon = R.drawable.ic_done_action_on,
        )

    object Save :
        ActionButton(
            label = R.string.save_action_menu,
            offIcon = R.drawable.ic_save_action_off,
            onIcon = R.drawable.ic_save_action_on,
        )

    object Share :
        ActionButton(
            label = R.string.share_action_menu,
            offIcon = R.drawable.ic_share_action_off,
            onIcon = R.drawable.ic_share_action_on,
        )
}
