/*
 * Checks content rules that need no running app. The tag helpers set a flag only on the item whose
 * id matches and hand back any other item as the very same instance. The explore favorite helper
 * can clear a favorite as well as set one. ExploreContentListMutatorHelper sets a Vidas unlock on
 * one activity, and locking then keeps that flag. CatalogContentType turns a tab's resource id
 * back into its type.
 */
package com.cyvafen.catalog

import com.cyvafen.catalog.explore.collectiondetail.ExploreContentListMutatorHelper
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.CatalogContentType
import com.cyvafen.catalog.v2.utils.handleExploreFavoriteTag
import com.cyvafen.catalog.v2.utils.handleFavoriteTag
import com.cyvafen.catalog.v2.utils.handleViewedTag
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.enums.ActivityType
import com.cyvafen.model.collections.ExploreContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CatalogContentRulesTest {

    /**
     * Every flag starts false, so a flag read as true afterwards was set by the helper under test.
     */
    private fun slideshow(id: Int) = BaseActivity.Slideshow(
        id = id, dapLifesChecked = false, isLocked = false, areaId = 1,
        activityType = ActivityType.Activity, name = "s$id", picture = "",
        faved = false, completed = false, viewed = false
    )

    /**
     * Only faved can be preset, so the favorite helper's clearing can be tested from true.
     */
    private fun exploreActivity(id: Int, faved: Boolean = false) = ExploreContent.Activity(
        id = id, ageGroup = "", areaId = 1, name = "a$id", description = "", purpose = "",
        thumbnail = "", isLocked = false, isUnlockedWithVidas = false, viewed = false,
        completed = false, faved = faved
    )

    @Test
    fun tagsMarkOnlyTheContentWithThatId() {
        // Id 7 matches the slideshow's id 7, so viewed comes back true while completed stays
        // false.
        val viewed = handleViewedTag(slideshow(7), 7) as BaseActivity.Slideshow
        assertTrue(viewed.viewed)
        assertFalse(viewed.completed)

        val other = slideshow(8)
        // Id 8 does not match 7, and assertSame checks identity: the helper must hand back the
        // same object, not an equal one.
        assertSame(other, handleFavoriteTag(other, 7, true))
    }

    @Test
    fun favoriteTagCanClearTheFavoriteOnExploreContent() {
        val unfaved = handleExploreFavoriteTag(exploreActivity(3, faved = true), 3, false)
        assertFalse((unfaved as ExploreContent.Activity).faved)
    }

    @Test
    fun vidasUnlockFlagsOnlyTheMatchingActivityAndLockingLocksEveryActivity() {
        val helper = ExploreContentListMutatorHelper()
        val list = listOf(exploreActivity(1), exploreActivity(2))

        // Of ids 1 and 2, only 2 matches, so the flags in list order are [false, true].
        val unlocked = helper.setActivityAsVidasUnlocked(2, list).map { it as ExploreContent.Activity }
        assertEquals(listOf(false, true), unlocked.map { it.isUnlockedWithVidas })

        // Locking starts from the unlocked list, so the later check shows that locking keeps the
        // unlock flag on activity 2.
        val locked = helper.lockAllActivities(unlocked).map { it as ExploreContent.Activity }
        assertEquals(listOf(true, true), locked.map { it.isLocked })
        assertTrue(locked[1].isUnlockedWithVidas)
    }

    @Test
    fun checkedTabButtonMapsBackToItsContentType() {
        // Round trip: fromId applied to MasterClasses' own resourceId must give back
        // MasterClasses.
        assertEquals(
            CatalogContentType.MasterClasses,
            CatalogContentType.fromId(CatalogContentType.MasterClasses.resourceId)
        )
    }
}
