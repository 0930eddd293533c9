/*
 * Sealed set of user inputs: two argument-free data objects plus click classes that carry ids.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.state

import com.cyvafen.model.events.eventvalues.Source

sealed interface UiAction {
    data object OnRetryClick : UiAction
    data object OnBackClick : UiAction
    data class OnSubcategoryClick(val subcategoryId: Int) : UiAction
    /**
     * Bundles both class ids with the lock flag, source and a raw contentType string into one
     * value.
     */
    data class OnClassClick(
        val classId: Int,
        val masterClassId: Int,
        val subCategoryId: Int,
        val isLocked: Boolean,
        val source: Source,
        val contentType: String
    ) : UiAction
}
