/*
 * Supplies the catalog screens behind the navigation contract. Each override builds a new fragment
 * and forwards its arguments, mostly unchanged, to that fragment's factory or constructor. The
 * class holds no state, so calls can come in any order and each one returns a fresh instance.
 * Several overrides narrow the return type to the concrete fragment class, so a caller holding
 * this class gets that type while a caller using the interface gets its declared type.
 */
package com.cyvafen.catalog

import androidx.fragment.app.Fragment
import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailFragment
import com.cyvafen.catalog.explore.collections.CollectionsFragment
import com.cyvafen.catalog.explore.search.CatalogSearchFragment
import com.cyvafen.catalog.v2.activities.browsebyage.BrowseByAgeFragment
import com.cyvafen.catalog.v2.activities.browsebyage.details.CatalogAgeActivitiesFragment
import com.cyvafen.catalog.v2.activities.browsebyskill.BrowseBySkillFragment
import com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities.CatalogSkillCollectionFragment
import com.cyvafen.catalog.v2.classes.browsebycenter.CatalogCentersFragment
import com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities.CatalogCenterActivitiesFragment
import com.cyvafen.catalog.v2.browsebyinterests.CatalogInterestsFragment
import com.cyvafen.catalog.v2.browsebyinterests.interestactivities.CatalogInterestActivitiesFragment
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.SubcategoriesFragment
import com.cyvafen.catalog.v2.classes.browsebyexpert.CatalogBrowseByExpertsFragment
import com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.CatalogExpertDetailsFragment
import com.cyvafen.catalog.v2.classes.explorearticles.CatalogExploreArticlesFragment
import com.cyvafen.catalog.v2.currentAge.CurrentAgeFragment
import com.cyvafen.catalog.v2.favorites.CatalogFavoritesFragment
import com.cyvafen.catalog.v2.home.CatalogHomeFragment
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailFragment
import com.cyvafen.catalog.v2.searchandfilter.SearchFilterFragment
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.ICatalogNavigationProvider

class CatalogNavigationProvider : ICatalogNavigationProvider {

    /**
     * Forwards the three values by position, so the factory's parameter order must stay parentId,
     * source, tabSelected.
     */
    override fun provideCollectionDetail(
        parentId: Int,
        source: String,
        tabSelected: Int
    ): Fragment {
        return CollectionDetailFragment.newInstance(parentId, source, tabSelected)
    }

    /**
     * All thirteen values pass through by name, so a reordered factory signature still gets the
     * right values; only kidId changes name, landing in the factory's selectedKidId.
     */
    override fun provideCatalogHomeFragment(
        parentId: Int?,
        tabSelected: Int,
        source: String?,
        skillId: Int?,
        interestId: Int?,
        expertId: Int?,
        monthId: Int?,
        ageId: Int?,
        filterTags: String?,
        filterDuration: String?,
        filterType: String?,
        kidId: String?,
        isExclusiveKids: Boolean
    ): Fragment {
        return CatalogHomeFragment.newInstance(
            parentId = parentId,
            source = source,
            tabSelected = tabSelected,
            skillId = skillId,
            interestId = interestId,
            expertId = expertId,
            monthId = monthId,
            ageId = ageId,
            filterTags = filterTags,
            filterDuration = filterDuration,
            filterType = filterType,
            selectedKidId = kidId,
            isExclusiveKids = isExclusiveKids
        )
    }

    /**
     * Kotlin lets an override narrow its return type, so a caller typed on this class sees
     * CatalogSkillCollectionFragment rather than a plain Fragment.
     */
    override fun provideSkillCollectionActivitiesFragment(
        skillId: Int,
        source: String
    ): CatalogSkillCollectionFragment {
        return CatalogSkillCollectionFragment.newInstance(skillId, source)
    }

    override fun provideInterestsFragment(source: String): CatalogInterestsFragment {
        return CatalogInterestsFragment.newInstance(source)
    }

    override fun provideInterestActivitiesFragment(
        interestId: Int,
        source: String
    ): CatalogInterestActivitiesFragment {
        return CatalogInterestActivitiesFragment.newInstance(interestId, source)
    }

    /**
     * Built with the no-argument constructor, so this screen gets no source or other arguments
     * from this path.
     */
    override fun provideViewAllExpertsFragment(): CatalogBrowseByExpertsFragment {
        return CatalogBrowseByExpertsFragment()
    }

    /**
     * imageUrl is non-null here, unlike the master class detail path, and goes to the factory
     * after expertId and before source.
     */
    override fun provideViewAllExpertByIdFragment(
        expertId: Int,
        imageUrl: String,
        source: String
    ): CatalogExpertDetailsFragment {
        return CatalogExpertDetailsFragment.newInstance(expertId, imageUrl, source)
    }

    override fun provideViewAllBrowseAgeFragment(source: String): BrowseByAgeFragment {
        return BrowseByAgeFragment.newInstance(source)
    }

    /**
     * The whole AgeRange model goes to the fragment, not an id that would need looking up again.
     */
    override fun provideAgeActivitiesFragment(
        ageRange: AgeRange,
        source: String
    ): CatalogAgeActivitiesFragment {
        return CatalogAgeActivitiesFragment.newInstance(
            ageRange,
            source
        )
    }

    /**
     * Both ids are nullable, and a null one reaches the factory unchanged.
     */
    override fun provideBrowseBySkillFragment(
        skillParentId: Int?,
        interestId: Int?
    ): Fragment {
        return BrowseBySkillFragment.newInstance(
            areaId = skillParentId,
            age = interestId,
        )
    }

    /**
     * Named arguments let the factory take its parameters in a different order from this
     * signature. finishedCount and isEvent are always required, while the image and duration
     * values may be null.
     */
    override fun provideMasterClassDetailFragment(
        masterClassId: Int,
        imageUrl: String?,
        totalDuration: Int?,
        categoryImage: String?,
        finishedCount: Int,
        source: String,
        isEvent: Boolean
    ): Fragment {
        return MasterClassDetailFragment.newInstance(
            masterClassId = masterClassId,
            source = source,
            totalDuration = totalDuration,
            categoryImage = categoryImage,
            finishedCount = finishedCount,
            imageUrl = imageUrl,
            isEvent = isEvent
        )
    }

    /**
     * Both values may be null and are forwarded by position.
     */
    override fun provideCatalogFavoritesFragment(
        parent: String?,
        source: String?
    ): Fragment {
        return CatalogFavoritesFragment.newInstance(parent, source)
    }

    override fun provideSearchFilterFragment(): Fragment {
        return SearchFilterFragment.newInstance()
    }

    override fun provideCollectionsFragment(collectionType: Int): Fragment {
        return CollectionsFragment.newInstance(collectionType)
    }

    /**
     * Takes the Source event value type rather than a String, unlike most screens here.
     */
    override fun provideCatalogSearchFragment(source: Source): Fragment {
        return CatalogSearchFragment.newInstance(source)
    }

    override fun provideCenterActivitiesFragment(centerId: Int): Fragment {
        return CatalogCenterActivitiesFragment.newInstance(centerId)
    }

    /**
     * Like the experts list, this uses the plain constructor and passes nothing to the fragment.
     */
    override fun provideViewAllCenterFragment(): Fragment {
        return CatalogCentersFragment()
    }

    /**
     * The values go by position with source first, so swapping interestId and draftId, both Int,
     * would compile but reach the wrong parameters.
     */
    override fun provideInterestSubcategoriesFragment(
        source: String,
        interestId: Int,
        draftId: Int
    ): Fragment {
        return SubcategoriesFragment.newInstance(source, interestId, draftId)
    }

    override fun provideViewAllArticlesFragment(source: String): Fragment {
        return CatalogExploreArticlesFragment.newInstance(source = source)
    }

    /**
     * Like catalog search, this takes a Source value, not a String.
     */
    override fun provideCurrentAgeFragment(source: Source): Fragment {
        return CurrentAgeFragment.newInstance(source)
    }
}
