/*
 * Lists two banner kinds, InDap and InTap, with no extra data.
 */
package com.cyvafen.model.dap.indaps.enums

enum class BannerType {
    InDap,
    InTap,
}
