/*
 * Checks MainSection.forLink on parsed links. The section is named by a path segment, with or
 * without the /app prefix, and query parameters don't change it. A null link, or one whose segment
 * names no section, such as prices, gives MY_PLAN.
 */
package com.cyvafen.appkinedu.ui.main

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Which section of the main screen a link opens on.
 */
@RunWith(RobolectricTestRunner::class)
class MainSectionTest {

    /**
     * A null link stays null instead of being parsed, so forLink itself receives null.
     */
    private fun sectionOf(link: String?) = MainSection.forLink(link?.let { Uri.parse(it) })

    @Test
    fun theFirstPathSegmentAfterTheAppPrefixNamesTheSection() {
        assertEquals(MainSection.CATALOG, sectionOf("https://babyapp.example/app/catalog?section=tab_activities"))
        assertEquals(MainSection.PROGRESS, sectionOf("https://babyapp.example/skills"))
        assertEquals(MainSection.PROGRESS, sectionOf("https://babyapp.example/app/milestones"))
        assertEquals(MainSection.FAMILY, sectionOf("https://babyapp.example/menu?section=faq"))
        assertEquals(MainSection.MY_PLAN, sectionOf("https://babyapp.example/app/classrooms?section=chat_home"))
    }

    @Test
    fun noLinkOrALinkToNoSectionOpensMyPlan() {
        assertEquals(MainSection.MY_PLAN, sectionOf(null))
        assertEquals(MainSection.MY_PLAN, sectionOf("https://babyapp.example/app/prices?sku=annual"))
    }
}
