package com.cyvafen.model.events.eventvalues

/**
 * String values for three share sources; only INVITE_FRIENDS starts with a capital letter.
 */
enum class ShareSource(val value: String) {
    SHARE_BTN("shareBtn"),
    INVITE_FRIENDS("InviteFriends"),
    MENU("menu")
}
