package com.cyvafen.catalog.v2

import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.events.eventvalues.Source

/**
 * UI actions sent from the catalog screen. Because the class is sealed, a `when` over them can be
 * exhaustive.
 */
sealed class UiEvent {
    data object OnFavoritesClick : UiEvent()
    data object OnSearchClick : UiEvent()
    data class OnMasterClassClick(val masterClass: MasterClassItem) : UiEvent()
    /**
     * Equality and hash use only id, so two instances with the same id compare equal. toString
     * mimics a data class.
     */
    class BrowseBySkillIdClick protected constructor() : UiEvent() {
        var id: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrowseBySkillIdClick) return false
            return id == other.id
        }

        override fun hashCode(): Int = id

        override fun toString(): String = "BrowseBySkillIdClick(id=$id)"
    }

    data class OnAgeRangeClick(val ageRange: AgeRange) : UiEvent()
    data class OnInterestCategoryClick(val categoryId: Int) : UiEvent()
    /**
     * source is private, but as a data class constructor property it still takes part in equals,
     * hashCode and toString.
     */
    data class OpenPP(private val source: Source) : UiEvent()
    /**
     * Equality uses only id, as in BrowseBySkillIdClick.
     */
    class BrowseByInterestDetailsClick protected constructor() : UiEvent() {
        var id: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrowseByInterestDetailsClick) return false
            return id == other.id
        }

        override fun hashCode(): Int = id

        override fun toString(): String = "BrowseByInterestDetailsClick(id=$id)"
    }

    data class BrowseBySubjectCardClick(val id: Int, val isPrenatalCollection: Boolean): UiEvent()

    data class BrowseByNewContentClick(val id: Int, val areaId: Int, val isLocked: Boolean): UiEvent()
    data class BrowseClassByNewContentClick(val id: Int, val areaId: Int, val isLocked: Boolean): UiEvent()
    data class BrowseByNewContentSlideshowClick(val id: Int, val isLocked: Boolean): UiEvent()
    data class BrowseByExpertClick(val id: Int): UiEvent()
    data class BrowseByArticleClick(val id: Int, val isLocked: Boolean): UiEvent()
    data class BrowseByArticleDetailsClick(val id: Int): UiEvent()
    data class ArticleCollectionClicked(val id: Int): UiEvent()
    /**
     * isPrenatalCollection is false when the caller omits it.
     */
    data class ArticleCollectionDetailClicked(val id: Int, val isPrenatalCollection: Boolean = false): UiEvent()
    data class BrowseByAgeCardClick(val ageRange: AgeRange) : UiEvent()
    data class BrowseFeatureCollectionClick(val id: Int): UiEvent()

    // Groups the "view all" events; they still extend UiEvent directly.
    object ViewAllClick {
        data object ArticleViewAllClicked : UiEvent()
        data object BrowseByInterests : UiEvent()
    }

}
