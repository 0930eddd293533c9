/*
 * Defines the sealed set of catalog UI actions passed to one listener, each carrying the ids the
 * handler needs; because the set is sealed, a when over UiEvent can be checked for exhaustiveness.
 */
package com.cyvafen.catalog.v2.classes.state

import com.cyvafen.model.events.eventvalues.Source

sealed class UiEvent {
    data class OpenPP(val source: Source) : UiEvent()
    data class BrowseByArticleDetailsClick(val id: Int) : UiEvent()
    data class ArticleCollectionDetailClicked(val id: Int, val isPrenatalCollection: Boolean = false): UiEvent()
    data class ArticleCollectionClicked(val id: Int) : UiEvent()
    data class BrowseByInterestDetailsClick(val id: Int) : UiEvent()
    data class BrowseByExpertClick(val id: Int) : UiEvent()
    data class BrowseByNewContentClick(val classesId: Int, val areaId: Int) : UiEvent()
    /**
     * Handlers can't read these three private fields, but the fields still count in equals,
     * hashCode and toString.
     */
    data class BrowseByCentersClick(
        val collectionId: Int,
        private val collectionPhotoUrl: String?,
        private val collectionTitle: String?,
        private val collectionColor: String?
    ) : UiEvent()

    /**
     * ViewAllClick is not itself a UiEvent; it only groups the singleton events nested in it.
     */
    object ViewAllClick {
        object BrowseByInterests : UiEvent()
        object BrowseByExperts : UiEvent()
        object BrowseByCenters : UiEvent()
        object ArticleViewAllClicked : UiEvent()
    }
}
