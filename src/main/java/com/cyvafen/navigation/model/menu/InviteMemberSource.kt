package com.cyvafen.navigation.model.menu

/**
 * Where an invitation to the family was started from; it travels in the invite screen's
 * arguments.
 */
enum class InviteMemberSource {
    NONE,
    ADD_MEMBER_BUTTON,
    ADD_MEMBER_BANNER,
    PAYMENT_CONFIRMATION,
}
