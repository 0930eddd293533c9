/*
 * Screen contract: exposes its root view, renders a CollectionDetailUiModel, and clears itself.
 */
package com.cyvafen.catalog.explore.collectiondetail

import android.view.View

interface CollectionDetailView {
    fun getViewRoot(): View
    fun updateUi(uiModel: CollectionDetailUiModel)
    fun clear()
}
