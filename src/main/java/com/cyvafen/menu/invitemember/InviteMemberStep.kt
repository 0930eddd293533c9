/*
 * Pairs a step's string resource with its indicator colour resource.
 */
package com.cyvafen.menu.invitemember

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class InviteMemberStep(
    @StringRes val text: Int,
    @ColorRes val indicatorColor: Int
)
