/*
 * Immutable state for the catalog home screen, holding skills, featured and subject collections,
 * age ranges, new content and a loading flag.
 */
package com.cyvafen.catalog.v2.activities.state

import com.cyvafen.dto.catalog.NewContent
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.collections.FeaturedCollection

data class UiState(
    val homeSkills: List<BabySkill> = emptyList(),
    val homeFeaturedCollections: List<FeaturedCollection> = emptyList(),
    val collectionsBySubject: List<SubjectCollection> = emptyList(),
    val ageRanges: List<AgeRange> = emptyList(),
    val newActivityContent: List<NewContent> = emptyList(),
    val isLoading: Boolean = true
) {
    /**
     * Clears only the new content and marks loading, so skills, collections and age ranges stay
     * shown until they are replaced.
     */
    fun reset():UiState{
        return copy(newActivityContent = emptyList(), isLoading = true)
    }
}
