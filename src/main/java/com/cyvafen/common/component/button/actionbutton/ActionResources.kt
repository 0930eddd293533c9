/*
 * Maps each Action to the drawable and string resource ids shown on its button. Both functions
 * return their when directly, so each when must be exhaustive. Adding an Action value stops
 * compiling until both mappings cover it.
 */
package com.cyvafen.common.component.button.actionbutton

import com.cyvafen.common.R

fun Action.icon(): Int {
    return when (this) {
        Action.COMMENT -> R.drawable.common_icon_comment
        Action.RATE -> R.drawable.common_icon_rate
        Action.SHARE -> R.drawable.common_icon_share
        // The three activity actions share one icon and differ only in their label strings.
        Action.CHANGE_ACTIVITY -> R.drawable.common_icon_change_activity
        Action.PREVIOUS_ACTIVITY -> R.drawable.common_icon_change_activity
        Action.NEW_ACTIVITY -> R.drawable.common_icon_change_activity
    }
}

/**
 * Returns a resource id rather than text; ActionButtonUiView.setName turns it into the label.
 */
fun Action.name(): Int {
    return when (this) {
        Action.COMMENT -> R.string.common_action_button_comments_text
        Action.RATE -> R.string.common_action_button_rate_text
        Action.SHARE -> R.string.common_action_button_share_text
        Action.CHANGE_ACTIVITY -> R.string.common_action_button_change_activity_text
        Action.PREVIOUS_ACTIVITY -> R.string.common_action_button_previous_activity_text
        Action.NEW_ACTIVITY -> R.string.common_action_button_new_activity_text
    }
}
