/*
 * Checks that DeepLinkHandler turns on-demand and catalog links into the expected list of
 * navigation events. Each test parses a link, feeds it to one shared handler and compares what the
 * handler's event stream emitted. Every collaborator of the handler is an interface proxy that
 * answers every call with null. So the tests only cover link paths that reach an event without a
 * real answer from a flag, preference, purchase or logger.
 */
package com.cyvafen.catalog

import android.net.Uri
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.appkinedu.ui.main.DeepLinkHandler
import com.cyvafen.appkinedu.ui.main.DeepLinkHandler.Event
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The on-demand links: the view picks the content's screen; a view the app doesn't know opens nothing.
 * The catalog's link to its master classes tab carries the same name as the on-demand master class.
 */
@RunWith(RobolectricTestRunner::class)
class OnDemandLinkRulesTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose handler returns null for every
     * method. It only works for interface types, and a proxied method with a primitive return type
     * throws NullPointerException when that null is unboxed.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val handler = DeepLinkHandler(
        none<ProgressFeatureFlags>(),
        UserExperienceHelper(none<IUserPrefsV2>(), none<IClassroomsPrefs>(), none<IFamilyPrefs>(), none<IBabyPrefs>()),
        none<IInappRepository>(),
        none<IEventLogger>()
    )

    /**
     * Subscribes with test() before handling the link, so anything emitted during handleDeepLink
     * is recorded; values() is a snapshot of what arrived by the time handleDeepLink returned.
     */
    private fun eventsOf(link: String): List<Event> {
        val events = handler.events().test()
        handler.handleDeepLink(Uri.parse(link), title = "", checkSku = false)
        return events.values()
    }

    @Test
    fun theViewPicksTheScreenAndTheLinkCarriesSubcategoryAndSource() {
        // The first link's subcategory and source come through as 911 and "push"; the masterclass
        // link carries neither, and the expected event gets 0 and the DEEPLINK source value
        // instead.
        val base = "https://babyapp.example/app/on_demand"
        assertEquals(
            listOf(Event.OpenOnDemandSlideshow(3001, 911, "push")),
            eventsOf("$base?view=slideshow&id=3001&subcategory=911&source=push")
        )
        assertEquals(
            listOf(Event.OpenOnDemandMasterClass(8011, 0, Source.DEEPLINK.value)),
            eventsOf("$base?view=masterclass&id=8011")
        )
        // An unrecognised view value such as podcast must emit nothing at all, not a fallback
        // screen.
        assertEquals(emptyList<Event>(), eventsOf("$base?view=podcast&id=1"))
    }

    @Test
    fun aCatalogMasterClassLinkOpensTheCatalogsMasterClassesTab() {
        // Two events are expected in this order: the move to the catalog, then the tab section,
        // with sectionId 3 for section "masterclass" and tab and id copied from the query.
        assertEquals(
            listOf(Event.NavToCatalog, Event.OpenCatalogTabSection(sectionId = 3, id = 8011, tab = "modules", section = "masterclass", source = Source.DEEPLINK.value)),
            eventsOf("https://babyapp.example/app/catalog?section=masterclass&id=8011&tab=modules")
        )
    }
}
