/*
 * Defines how a caller gets the root view, pushes new state and releases the screen.
 */
package com.cyvafen.catalog.explore.skillcontent

import android.view.View

interface SkillContentView {
    fun getViewRoot(): View
    fun updateUi(uiModel: SkillContentUiModel)
    fun clear()
}
