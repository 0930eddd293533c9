/*
 * Declares the factory methods through which callers get catalog screens as Fragments. Each method
 * takes only the ids, titles or Source that its screen needs. Callers depend on this interface
 * alone, and the class that supplies the fragments is chosen outside it. Many parameters have
 * defaults, so call sites usually name the arguments they set.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment

import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.events.eventvalues.Source

interface ICatalogNavigationProvider {
    /**
     * ageId is the only parameter here without a default. It follows an optional categoryId, so
     * calls must either name ageId or pass categoryId first. Filters left null stay unset, and
     * isFavorite defaults to false.
     */
    fun provideCatalogHomeFragment(
        categoryId: Int? = null,
        ageId: Int,
        query: String? = null,
        skillId: Int? = null,
        interestId: Int? = null,
        subcategoryId: Int? = null,
        collectionId: Int? = null,
        tagId: Int? = null,
        title: String? = null,
        subtitle: String? = null,
        section: String? = null,
        filter: String? = null,
        isFavorite: Boolean = false
    ): Fragment
    fun provideBrowseBySkillFragment(skillId: Int? = null, categoryId: Int? = null): Fragment
    fun provideAgeActivitiesFragment(ageRange: AgeRange, title: String): Fragment
    fun provideInterestActivitiesFragment(interestId: Int, title: String): Fragment
    fun provideSkillCollectionActivitiesFragment(skillId: Int, title: String): Fragment
    fun provideCollectionDetail(collectionId: Int, title: String, categoryId: Int): Fragment
    /**
     * lessonCount and author are required, while title, ageId and subtitle may be left null.
     */
    fun provideMasterClassDetailFragment(
        masterClassId: Int,
        title: String? = null,
        ageId: Int? = null,
        subtitle: String? = null,
        lessonCount: Int,
        author: String,
        isFavorite: Boolean = false
    ): Fragment
    fun provideCatalogFavoritesFragment(query: String? = null, title: String? = null): Fragment
    fun provideViewAllArticlesFragment(title: String): Fragment
    fun provideSearchFilterFragment(): Fragment
    fun provideCollectionsFragment(collectionType: Int): Fragment
    fun provideCatalogSearchFragment(source: Source): Fragment
    fun provideCenterActivitiesFragment(centerId: Int): Fragment
    fun provideViewAllCenterFragment(): Fragment
    fun provideInterestsFragment(title: String): Fragment
    fun provideCurrentAgeFragment(source: Source): Fragment
    /**
     * categoryId defaults to 0 here, not to null as in provideCatalogHomeFragment.
     */
    fun provideInterestSubcategoriesFragment(title: String, interestId: Int, categoryId: Int = 0): Fragment
    fun provideViewAllBrowseAgeFragment(title: String): Fragment
    fun provideViewAllExpertsFragment(): Fragment
    fun provideViewAllExpertByIdFragment(expertId: Int, name: String, title: String): Fragment
}
