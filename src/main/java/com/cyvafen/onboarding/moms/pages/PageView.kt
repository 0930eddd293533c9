/*
 * Contract for a page view: exposes its root and renders one ScreenPages.
 */
package com.cyvafen.onboarding.moms.pages

import android.view.View

import com.cyvafen.onboarding.moms.ScreenPages

interface PageView {

    fun displayUi(screenQuestions: ScreenPages)
    val viewRoot: View

}
