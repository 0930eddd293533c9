/*
 * A view that exposes its root and can switch the data-sharing toggle.
 */
package com.cyvafen.menu.userprofile

import android.view.View

interface UserProfileView {
    val viewRoot: View
    fun toggleShareData(isEnable: Boolean)
}
