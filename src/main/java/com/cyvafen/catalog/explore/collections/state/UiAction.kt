/*
 * Closed set of actions the collections screen can send, so a `when` over UiAction can cover every
 * case without an else branch.
 */
package com.cyvafen.catalog.explore.collections.state

import com.cyvafen.catalog.explore.collections.BabyAgeRange

sealed class UiAction {

    object ReloadData : UiAction()
    object LoadMoreCollections : UiAction()

    object BackClick : UiAction()
    object ViewAllCollectionsClick : UiAction()

    /**
     * The custom fields default to null, so a caller can give only the id.
     */
    data class OpenCollectionClick(
        val collectionId: Int,
        val customCollectionPhotoUrl: String? = null,
        val customCollectionTitle: String? = null,
        val customCollectionColor: String? = null,
    ) : UiAction()

    data class OnChangeBabyAgeRange(val babyAgeRange: BabyAgeRange) : UiAction()
}
