/*
 * Two constants, OB_INVITE and DAP_INVITE, naming invite entry points; neither carries extra data.
 */
package com.cyvafen.model

enum class InviteEntryPoint {
    OB_INVITE,
    DAP_INVITE,
}
