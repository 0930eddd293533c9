/*
 * Gives each chat user role a color resource id; every role is a singleton object fixed to its own
 * R.color value.
 */
package com.cyvafen.classrooms.chat.message

import com.cyvafen.classrooms.R

sealed class ChatUserRole(val color: Int) {
    object Family : ChatUserRole(color = R.color.classrooms_member_other_parent)
    object School : ChatUserRole(color = R.color.classrooms_chat_family_username_color)
    object Me : ChatUserRole(color = R.color.classrooms_chat_me_username_color)
}
