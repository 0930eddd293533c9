/*
 * Defines the closed set of user actions the v2 catalog screen can report. Because UiEvent is
 * sealed, a when over it can be checked for exhaustiveness. Actions without a payload are data
 * objects, and the rest are data classes carrying ids, lock flags or model values, so two events
 * with equal payloads compare equal.
 */
package com.cyvafen.catalog.v2

import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.events.eventvalues.Source

sealed class UiEvent {
    data object OnFavoritesClick : UiEvent()
    data object OnSearchClick : UiEvent()
    data class OnMasterClassClick(val masterClass: MasterClassItem) : UiEvent()
    data class BrowseBySkillIdClick(val id: Int) : UiEvent()

    data class OnAgeRangeClick(val ageRange: AgeRange) : UiEvent()
    data class OnInterestCategoryClick(val categoryId: Int) : UiEvent()
    /**
     * As a data class constructor property, source takes part in equals, hashCode and toString.
     */
    data class OpenPP(val source: Source) : UiEvent()
    data class BrowseByInterestDetailsClick(val id: Int) : UiEvent()

    data class BrowseBySubjectCardClick(val id: Int, val isPrenatalCollection: Boolean): UiEvent()

    data class BrowseByNewContentClick(val id: Int, val areaId: Int, val isLocked: Boolean): UiEvent()
    data class BrowseClassByNewContentClick(val id: Int, val areaId: Int, val isLocked: Boolean): UiEvent()
    data class BrowseByNewContentSlideshowClick(val id: Int, val isLocked: Boolean): UiEvent()
    data class BrowseByExpertClick(val id: Int): UiEvent()
    /**
     * imageUrl is nullable while name and colorHex are not, so a center can be reported without an
     * image.
     */
    data class BrowseByCentersClick(val id: Int, val imageUrl: String?, val name: String, val colorHex: String): UiEvent()
    data class BrowseByArticleClick(val id: Int, val isLocked: Boolean): UiEvent()
    data class BrowseByArticleDetailsClick(val id: Int): UiEvent()
    data class ArticleCollectionClicked(val id: Int): UiEvent()
    /**
     * Callers that omit isPrenatalCollection get false, unlike BrowseBySubjectCardClick where the
     * flag must be given.
     */
    data class ArticleCollectionDetailClicked(val id: Int, val isPrenatalCollection: Boolean = false): UiEvent()
    data class BrowseByAgeCardClick(val ageRange: AgeRange) : UiEvent()
    data class BrowseFeatureCollectionClick(val id: Int): UiEvent()

    // Groups the "view all" events; they still extend UiEvent directly.
    object ViewAllClick {
        // This is referenced as UiEvent.ViewAllClick.ArticleViewAllClicked. Each of these seven
        // objects counts among UiEvent's sealed subtypes, so an exhaustive when must list them
        // all.
        data object ArticleViewAllClicked : UiEvent()
        data object BrowseByInterests : UiEvent()
        data object BrowseByAge : UiEvent()
        data object BrowseBySkill : UiEvent()
        data object BrowseBySubject : UiEvent()
        data object BrowseByExperts : UiEvent()
        data object BrowseByCenters : UiEvent()
    }

}
