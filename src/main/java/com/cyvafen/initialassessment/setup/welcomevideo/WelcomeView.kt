/*
 * Contract the fragment uses to get a view's root and release it.
 */
package com.cyvafen.initialassessment.setup.welcomevideo

import android.view.View

interface WelcomeView {
    fun getViewRoot(): View
    fun destroyView()
}
