/*
 * Screen contract: render a collections state, clear it and expose the root view.
 */
package com.cyvafen.catalog.explore.collections

import android.view.View

interface CollectionsView {
    fun clear()
    fun updateUi(uiModel: CollectionsUiModel)
    fun getViewRoot(): View
}
