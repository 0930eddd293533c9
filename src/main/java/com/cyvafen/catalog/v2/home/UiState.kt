/*
 * Holds one immutable snapshot of catalog screen data: content lists, search query and categories,
 * an optional banner, the selected age range, and loading and prenatal flags. Consumers change it
 * only by building a new instance.
 */
package com.cyvafen.catalog.v2.home

import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.dto.catalog.RecentAddedContent
import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.model.catalog.RecommendedContentItem
import com.cyvafen.model.catalog.SearchCategory
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.catalog.v2.InterestCategories
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.utilitiesandroid.leanplum.models.livesbanner.LivesBanner

/**
 * Every property has a default, so UiState() is an empty starting state with isLoading true. New
 * states come from copy(). skills is private but still takes part in copy, equals and hashCode.
 */
internal data class UiState(
    val ageRanges: List<AgeRange> = emptyList(),
    val masterClasses: List<MasterClassItem> = emptyList(),
    val recentContentTitle: String = "",
    val recentContent: List<RecentAddedContent> = emptyList(),
    private val skills: List<BabySkill> = emptyList(),
    val featuredCollections: List<FeaturedCollection> = emptyList(),
    val interestCategories: List<InterestCategories.Category> = emptyList(),
    val articleCollections: List<ArticleCollection> = emptyList(),
    val isPrenatal: Boolean = false,
    val isLoading: Boolean = true,
    val livesBanner: LivesBanner? = null,
    val displaySearch: Boolean = false,
    val searchQuery: String = "",
    val searchCategoryTitle: String = "",
    val searchCategories: List<SearchCategory> = emptyList(),
    val recommendedContent: List<RecommendedContentItem>? = emptyList(),
    val recommendedContentTitle: String = "",
    val ageRange: AgeRange = AgeRange(0, "", -1, -1),
)
