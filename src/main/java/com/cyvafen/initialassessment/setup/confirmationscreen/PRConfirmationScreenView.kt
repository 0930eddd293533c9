/*
 * Gives the fragment its root view and toggles loading and content visibility.
 */
package com.cyvafen.initialassessment.setup.confirmationscreen

import android.view.View

interface PRConfirmationScreenView {
    fun getViewRoot(): View

    fun showLoadingIndicator(isVisible: Boolean)

    fun showHideContent(isVisible: Boolean)
}
