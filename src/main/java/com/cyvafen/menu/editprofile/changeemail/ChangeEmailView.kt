/*
 * Exposes the root view that a dialog returns from onCreateView.
 */
package com.cyvafen.menu.editprofile.changeemail

import android.view.View

interface ChangeEmailView {
    val viewRoot: View
}
