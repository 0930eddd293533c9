package com.cyvafen.catalog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.R as AppR
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailFragment
import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailViewModel
import com.cyvafen.catalog.v2.home.CatalogHomeFragment
import com.cyvafen.catalog.v2.home.CatalogHomeViewModel
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.MasterClassLessonFragment
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.MasterClassLessonViewModel
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.UiAction
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.slideshows.SlideshowDetailFragment
import com.cyvafen.slideshows.SlideshowDetailViewModel
import com.cyvafen.stubs.backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.addFullScreenFragment
import java.time.Duration

/**
 * The catalog's jobs in the started app: MainActivity's catalog section, the screens the catalog
 * navigation provider of the app's graph opens over it, and the on-demand links MainActivity routes
 * to the slideshow and master class lesson screens, with the backend stand-in behind the app's
 * Retrofit services and a signed-in account with a 10-month-old baby.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class CatalogJobsTest {

    companion object {
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer(port)

    @Before
    fun signIn() {
        server.start()
        StandInAccount.signIn(app, withBaby = true)
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper (loading shimmers animate forever, so by time) until [done] holds. */
    private fun settleUntil(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun main(link: String? = null): MainActivity {
        val intent = Intent(app, MainActivity::class.java).apply { link?.let { data = Uri.parse(it) } }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { settleUntil { it.supportFragmentManager.fragments.isNotEmpty() } }
    }

    private inline fun <reified F : Fragment> MainActivity.top(): F {
        settleUntil { supportFragmentManager.fragments.any { it is F } }
        return supportFragmentManager.fragments.last { it is F } as F
    }

    private fun MainActivity.open(fragment: Fragment) {
        addFullScreenFragment(fragment)
        settleUntil { fragment.isResumed }
    }

    private fun catalogHome(): Pair<MainActivity, CatalogHomeViewModel> {
        val activity = main()
        activity.findViewById<BottomNavigationView>(AppR.id.bottomNavigationView).selectedItemId = AppR.id.action_catalog
        val vm = ViewModelProvider(activity.top<CatalogHomeFragment>())[CatalogHomeViewModel::class.java]
        settleUntil { !vm.state.value.isLoading }
        return activity to vm
    }

    @Test
    fun theCatalogTabShowsTheHomeOfABornBabyWithItsSearchCategories() {
        val (_, vm) = catalogHome()
        val state = vm.state.value
        assertFalse(state.isPrenatal)
        assertEquals(listOf("Play", "Parenting"), state.searchCategories.map { it.name })
    }

    @Test
    fun aCollectionOpensItsDetailAndAnUnknownOneShowsTheError() {
        val (activity, _) = catalogHome()
        activity.open(activity.catalogNavigationProvider.provideCollectionDetail(501, Source.CATALOG_LC.value, 0))
        val detail = ViewModelProvider(activity.top<CollectionDetailFragment>())[CollectionDetailViewModel::class.java]
        settleUntil { detail.uiState.value?.showLoading == false }
        assertEquals("First months", detail.uiState.value!!.collectionTitle)
        assertFalse(detail.uiState.value!!.showError)

        detail.loadCollectionDetail(999_999)
        settleUntil { detail.uiState.value?.showLoading == false }
        assertTrue(detail.uiState.value!!.showError)
    }

    @Test
    fun anOnDemandSlideshowLinkOpensTheSlideshowWithItsSlidesInOrder() {
        val activity = main("https://babyapp.example/app/on_demand?view=slideshow&id=3001")
        val vm = ViewModelProvider(activity.top<SlideshowDetailFragment>())[SlideshowDetailViewModel::class.java]
        settleUntil { !vm.uiState.value.isLoading }
        val slideshow = vm.uiState.value.slideshow!!
        assertEquals("Five ways to play with a box", slideshow.name)
        assertEquals(listOf(1, 2), slideshow.content.map { it.sortOrder })
        assertFalse(vm.uiState.value.error)
    }

    @Test
    fun anOnDemandMasterClassLinkOpensTheLessonWhichIsMarkedDoneAndRated() {
        val activity = main("https://babyapp.example/app/on_demand?view=masterclass&id=8011")
        val vm = ViewModelProvider(activity.top<MasterClassLessonFragment>())[MasterClassLessonViewModel::class.java]
        settleUntil { vm.uiState.value.masterClassLessonDetail != null && !vm.uiState.value.isLoading }
        assertEquals("Sleep cycles", vm.uiState.value.masterClassLessonDetail!!.name)
        assertFalse(vm.uiState.value.showErrorState)

        vm.dispatchUiAction(UiAction.OnMaskAsDone(8011))
        vm.dispatchUiAction(UiAction.OnSubmitRating(rate = true, comment = "Clear"))
        settleUntil { vm.uiState.value.masterClassLessonDetail!!.let { it.completed == true && it.rate == true } }
        assertEquals(true, vm.uiState.value.masterClassLessonDetail!!.completed)
        assertEquals(true, vm.uiState.value.masterClassLessonDetail!!.rate)
    }
}
