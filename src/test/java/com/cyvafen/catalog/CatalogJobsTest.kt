/*
 * Drives the app's catalog end to end under Robolectric against a local BackendServer. The
 * companion picks a free port and writes it into a system property before the app builds its
 * Retrofit clients. Each test then starts a server on that port and signs in, and the server is
 * stopped after the test. The helpers main, top and open build MainActivity (optionally with a
 * link), wait for a screen of a given type, or add a screen and wait until it resumes. Tests then
 * fetch the screen's view model through ViewModelProvider and assert on its state once settleUntil
 * sees the condition hold.
 */
package com.cyvafen.catalog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.cyvafen.articledetail.ArticleDetailFragment
import com.cyvafen.articledetail.ArticleDetailViewModel
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.R as AppR
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.click
import com.cyvafen.appkinedu.clickText
import com.cyvafen.catalog.v2.searchandfilter.SearchFilterFragment
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.model.common.ActivityContentType
import com.google.gson.Gson
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.catalog.databinding.CatalogExploreActivityListItemBinding
import com.cyvafen.catalog.databinding.CatalogFragmentSearchResultV2Binding
import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailFragment
import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailType
import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailViewModel
import com.cyvafen.catalog.explore.feedback.FeedbackDialog
import com.cyvafen.catalog.explore.listitems.ExploreListCustomActivityItem
import com.cyvafen.catalog.v2.activities.browsebyage.BrowseByAgeFragment
import com.cyvafen.catalog.v2.activities.browsebyage.BrowseByAgeViewModel
import com.cyvafen.catalog.v2.activities.browsebyage.details.CatalogAgeActivitiesFragment
import com.cyvafen.catalog.v2.activities.browsebyage.details.CatalogAgeActivitiesViewModel
import com.cyvafen.catalog.v2.activities.browsebyskill.BrowseBySkillFragment
import com.cyvafen.catalog.v2.activities.browsebyskill.BrowseBySkillViewModel
import com.cyvafen.catalog.v2.browsebyinterests.CatalogInterestsFragment
import com.cyvafen.catalog.v2.browsebyinterests.CatalogInterestsViewModel
import com.cyvafen.catalog.v2.browsebyinterests.interestactivities.CatalogInterestActivitiesFragment
import com.cyvafen.catalog.v2.browsebyinterests.interestactivities.CatalogInterestActivitiesViewModel
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.SubcategoriesFragment
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.SubcategoriesViewModel
import com.cyvafen.catalog.v2.classes.CatalogClassesFragment
import com.cyvafen.catalog.v2.classes.CatalogClassesViewModel
import com.cyvafen.catalog.v2.classes.browsebyexpert.CatalogBrowseByExpertsFragment
import com.cyvafen.catalog.v2.classes.browsebyexpert.CatalogBrowseByExpertsViewModel
import com.cyvafen.catalog.v2.home.CatalogHomeFragment
import com.cyvafen.catalog.v2.home.CatalogHomeViewModel
import com.cyvafen.catalog.v2.masterclasses.MasterClassesFragment
import com.cyvafen.catalog.v2.masterclasses.MasterClassesViewModel
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailFragment
import com.cyvafen.catalog.v2.masterclasses.detail.lesson.LessonFragment
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.MasterClassLessonFragment
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.MasterClassLessonViewModel
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.UiAction
import com.cyvafen.catalog.v2.searchandfilter.SearchFilterViewModel
import com.cyvafen.catalog.v2.searchcategorydetail.SearchCategoryDetailFragment
import com.cyvafen.catalog.v2.searchcategorydetail.SearchCategoryDetailViewmodel
import com.cyvafen.menu.MenuScreens.nodes
import com.cyvafen.menu.MenuScreens.text
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.cyvafen.catalog.v2.searchandfilter.searchresult.SearchFilterResultsFragment
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.catalog.v2.MasterClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.premiumprocess.PremiumProcessActivity
import com.cyvafen.slideshows.SlideshowDetailFragment
import com.cyvafen.slideshows.SlideshowDetailViewModel
import com.cyvafen.slideshows.state.UiAction as SlideshowAction
import com.cyvafen.stubs.backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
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
import org.robolectric.annotation.GraphicsMode
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment
import java.time.Duration

/**
 * The catalog's jobs in the started app: MainActivity's catalog section, the screens the catalog
 * navigation provider of the app's graph opens over it (search, browse by age, skill, expert and
 * interest, collections), and the on-demand links MainActivity routes to the slideshow, article and
 * master class lesson screens, with the backend stand-in behind the app's Retrofit services and a
 * signed-in, unpaid account with a 10-month-old baby.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class CatalogJobsTest {

    companion object {
        /**
         * Port 0 asks the system for any free port; the socket is closed right after reading it,
         * so BackendServer can bind the same port later.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        /** The app builds its Retrofits at start, before @Before: the address is set first. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // The same port is given to every test's BackendServer, so every Retrofit the app
            // builds sends its calls to the server the test started.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    /**
     * The Robolectric application, used as the context for the intents, preferences and string
     * resources below.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance builds its own server on the shared port. It listens only between signIn
     * and stop, so no two servers hold the port at once.
     */
    private val server = BackendServer(port)

    @Before
    fun signIn() {
        // Started before any activity is built, so the app's first requests find the server
        // listening.
        server.start()
        // The account gets a baby. Tests that need a pregnancy set it prenatal afterwards through
        // BabyPrefs, before building the screen.
        StandInAccount.signIn(app, withBaby = true)
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper (loading shimmers animate forever, so by time) until [done] holds. */
    private fun settleUntil(done: () -> Boolean) {
        // 400 rounds: at most 20 s of looper time, plus 400 × 60 ms = 24 s of real sleep, before
        // the test fails.
        repeat(400) {
            // Advances the paused main looper's clock by 50 ms and runs every task due within it,
            // so delayed posts run without waiting for an idle moment.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The check comes right after idling, so a condition that already holds costs no real
            // sleep.
            if (done()) return
            // The stand-in's replies come on other threads in real time: up to ~25 s in all on a loaded machine.
            Thread.sleep(60)
        }
        // Reached only when all 400 checks returned false.
        throw AssertionError("timed out")
    }

    private fun main(link: String? = null): MainActivity {
        // With a link, the intent's data carries it and MainActivity routes to the screen it
        // names; without one, the activity opens its default screen.
        val intent = Intent(app, MainActivity::class.java).apply { link?.let { data = Uri.parse(it) } }
        // setup() takes the activity through create, start, resume and visible. The wait then
        // needs at least one fragment, so callers can go on to look for their own screen.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { settleUntil { it.supportFragmentManager.fragments.isNotEmpty() } }
    }

    private inline fun <reified F : Fragment> MainActivity.top(): F {
        // Screens reached through links and clicks are added asynchronously, so the helper waits
        // until some fragment of type F is attached.
        settleUntil { supportFragmentManager.fragments.any { it is F } }
        // last picks the most recently added F. With two screens of one type stacked, such as two
        // category details, callers get the newer one.
        return supportFragmentManager.fragments.last { it is F } as F
    }

    private fun MainActivity.open(fragment: Fragment) {
        // The screen is added with the app's own full-screen helper, the way the app opens screens
        // itself.
        addFullScreenFragment(fragment)
        // Once the fragment is resumed, its view and view model exist, so callers can read them
        // straight away.
        settleUntil { fragment.isResumed }
    }

    private fun catalogHome(): Pair<MainActivity, CatalogHomeViewModel> {
        val activity = main()
        // Setting selectedItemId acts as a tap on the catalog tab, which attaches
        // CatalogHomeFragment.
        activity.findViewById<BottomNavigationView>(AppR.id.bottomNavigationView).selectedItemId = AppR.id.action_catalog
        // The view model is scoped to the home fragment, so this is the instance the screen itself
        // uses.
        val vm = ViewModelProvider(activity.top<CatalogHomeFragment>())[CatalogHomeViewModel::class.java]
        // The home's data comes from the server, so callers get the state only after loading has
        // ended.
        settleUntil { !vm.state.value.isLoading }
        return activity to vm
    }

    @Test
    fun theCatalogTabShowsTheHomeOfABornBabyWithItsSearchCategories() {
        val (_, vm) = catalogHome()
        val state = vm.state.value
        // The signed-in account has a born baby, so the home is not the prenatal one.
        assertFalse(state.isPrenatal)
        // The names must match the server's categories and come in the server's order.
        assertEquals(listOf("Play", "Parenting"), state.searchCategories.map { it.name })
    }

    @Test
    fun eachSearchCategoryOfTheHomeOpensItsOwnContent() {
        val (activity, _) = catalogHome()
        // Taps the category called name, waits for its detail screen and returns the ids of the
        // loaded content, in list order.
        fun opened(name: String): List<Int?> {
            // The home is read through Compose semantics: the tap goes to a node whose Text
            // property has an entry equal to name.
            click(activity.top<CatalogHomeFragment>().requireView()) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
            // Each tap adds a new detail screen over the earlier one, so the count is 1 after Play
            // and 2 after Parenting. Waiting on the count keeps the second call from reading
            // Play's screen, which is also why Play must be opened first.
            settleUntil { activity.supportFragmentManager.fragments.count { it is SearchCategoryDetailFragment } == (if (name == "Play") 1 else 2) }
            // top returns the newest detail, the one just opened.
            val detail = ViewModelProvider(activity.top<SearchCategoryDetailFragment>())[SearchCategoryDetailViewmodel::class.java]
            settleUntil { detail.uiState.value.content.isNotEmpty() }
            return detail.uiState.value.content.map { it.id }
        }
        // The two lists differ, showing that each category loads its own content and not the first
        // one's.
        assertEquals(listOf(1001, 1003, 1005, 1008, 3001), opened("Play"))
        assertEquals(listOf(2001, 2003, 2004, 3002), opened("Parenting"))
    }

    @Test
    fun aCollectionLinkOpensItsDetailWithItsActivitiesAndAnUnknownOneShowsTheError() {
        // A catalog link with section activities and an id opens the collection detail for that
        // id.
        val activity = main("https://babyapp.example/app/catalog?section=activities&id=502")
        val detail = ViewModelProvider(activity.top<CollectionDetailFragment>())[CollectionDetailViewModel::class.java]
        // uiState is null until the first load, hence the safe calls and the comparison with true.
        settleUntil { detail.uiState.value?.contentList?.isNotEmpty() == true }
        assertEquals("Little explorers", detail.uiState.value!!.collectionTitle)
        // Every item of this collection is an activity, so the cast holds for each of them.
        assertEquals(listOf(1003, 1004, 1005), detail.uiState.value!!.contentList.map { (it as ExploreContent.Activity).id })
        // Once content has arrived, neither the error nor the empty state may be shown.
        assertFalse(detail.uiState.value!!.showError || detail.uiState.value!!.showEmptyState)
        // Each activity reads its own ages, as its detail does: Peekaboo blanket is for 4 to 12 months.
        val items = activity.top<CollectionDetailFragment>().requireView().findViewById<RecyclerView>(R.id.contentList)
        // The row exists only after the RecyclerView has laid out, which the looper rounds bring
        // about.
        settleUntil { items.findViewHolderForAdapterPosition(0) != null }
        // The expected text is built from the same string resource as the row, so the check
        // compares only the filled-in range and holds in any locale.
        assertEquals(app.getString(R.string.catalog_range_age, "4-12"), items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.ageRange).text.toString())

        // A collection with an article opens from its link on the combined tab, which lists its activities and its article.
        val talkScreen = main("https://babyapp.example/app/catalog?section=activities&id=503").top<CollectionDetailFragment>()
        val talk = ViewModelProvider(talkScreen)[CollectionDetailViewModel::class.java]
        settleUntil { talk.uiState.value?.contentList?.isNotEmpty() == true }
        // The list mixes kinds, so each item is read as an activity or else as an article. Any
        // other kind would fail the cast.
        assertEquals(listOf(1006, 1007, 2002), talk.uiState.value!!.contentList.map { (it as? ExploreContent.Activity)?.id ?: (it as ExploreContent.Article).id })

        // Its only tab, checked, stays checked when tapped again, and its list keeps its items.
        val list = talkScreen.requireView().findViewById<RecyclerView>(R.id.contentList)
        // The adapter must have items before the tap, so the check below compares against a filled
        // list.
        settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // This taps the toggle that is already checked; the check below needs it to stay checked
        // with items still listed.
        talkScreen.requireView().findViewById<MaterialButton>(R.id.activitiesAndArticles).performClick()
        // Runs the click's queued main-thread work without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(talkScreen.requireView().findViewById<MaterialButton>(R.id.activitiesAndArticles).isChecked && list.adapter!!.itemCount > 0)

        // The same collection has the articles tab, which lists the article.
        detail.loadCollectionDetail(503)
        // The first collection's content is still present, so the changed title is what marks the
        // new load.
        settleUntil { detail.uiState.value?.collectionTitle == "Talk together" }
        // This collection has two tab sections, activities first and then articles.
        assertEquals(listOf(CollectionDetailType.ACTIVITIES, CollectionDetailType.ARTICLES), detail.uiState.value!!.tabSections)
        // Changing the tab loads the list again for the articles section.
        detail.changeCollectionType(CollectionDetailType.ARTICLES)
        // Content from the activities tab can still be listed, so the wait is for an article to
        // appear.
        settleUntil { detail.uiState.value?.contentList.orEmpty().any { it is ExploreContent.Article } }
        assertEquals(listOf(2002), detail.uiState.value!!.contentList.filterIsInstance<ExploreContent.Article>().map { it.id })

        // The server has no collection under this id.
        detail.loadCollectionDetail(999_999)
        // showLoading turning false marks the end of the failed load; showError is checked only
        // after that.
        settleUntil { detail.uiState.value?.showLoading == false }
        assertTrue(detail.uiState.value!!.showError)
    }

    @Test
    fun aCustomActivityRowWithAYoutubeLinkWithAStartTimeLoadsTheVideosThumbnail() {
        // The row is inflated with the activity as context and no parent, then bound directly
        // without any list.
        val row = CatalogExploreActivityListItemBinding.bind(LayoutInflater.from(main()).inflate(R.layout.catalog_explore_activity_list_item, null))
        // The video link has both an id parameter and a start time; the thumbnail must be built
        // from the id alone.
        val custom = ExploreContent.CustomActivity(7, "activity", "0-12", null, "Stacking cups", "", "Hand skills", null, "https://www.youtube.com/watch?v=abc123&t=30s")
        // Binding at position 0 starts Glide's image load into row.image.
        ExploreListCustomActivityItem(custom, null, null, null, null).bind(row, 0)
        // Glide keeps the image's request on it; the request names the URL it loads.
        val request = row.image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        // The expected URL is the youtube_thumbnail resource filled with abc123. The comma after
        // it makes sure the model ends there, so a URL that still carried the start time would not
        // match. The request string is also the failure message, so a failure shows what was
        // actually loaded.
        assertTrue(request, request.contains("[model=" + app.getString(com.cyvafen.utilitiesandroid.R.string.youtube_thumbnail, "abc123") + ","))
    }

    @Test
    fun aCollectionTabThatFailedDoesNotStopTheNextCollectionsTabFromLoading() {
        // The test starts on a collection that loads, so the view model has a working state before
        // the failures.
        val activity = main("https://babyapp.example/app/catalog?section=activities&id=502")
        val detail = ViewModelProvider(activity.top<CollectionDetailFragment>())[CollectionDetailViewModel::class.java]
        settleUntil { detail.uiState.value?.contentList?.isNotEmpty() == true }
        // An unknown collection's articles tab fails to load (the stand-in answers 404) ...
        detail.loadCollectionDetail(999_999)
        // The next step waits until the failed load has ended, so the tab change does not overlap
        // it.
        settleUntil { detail.uiState.value?.showLoading == false }
        // Changing the tab on the unknown collection makes a second failing request.
        detail.changeCollectionType(CollectionDetailType.ARTICLES)
        // This also ends with loading off, the state the next load starts from.
        settleUntil { detail.uiState.value?.showLoading == false }
        // ... and the next collection's articles tab still loads.
        detail.loadCollectionDetail(503)
        settleUntil { detail.uiState.value?.collectionTitle == "Talk together" }
        // The articles tab for collection 503, now requested after the two failures.
        detail.changeCollectionType(CollectionDetailType.ARTICLES)
        settleUntil { detail.uiState.value?.contentList.orEmpty().any { it is ExploreContent.Article } }
        // Collection 503 lists only article 2002, as in the previous test.
        assertEquals(listOf(2002), detail.uiState.value!!.contentList.filterIsInstance<ExploreContent.Article>().map { it.id })
    }

    @Test
    fun theCatalogLinkWithoutACategoryOpensTheFirstSearchCategorysDetailWithItsContent() {
        // A catalog link with no query parameters at all.
        val activity = main("https://babyapp.example/app/catalog")
        val detail = ViewModelProvider(activity.top<SearchCategoryDetailFragment>())[SearchCategoryDetailViewmodel::class.java]
        settleUntil { detail.uiState.value.content.isNotEmpty() }
        // Only checks that this one title is present, not the whole list or its order.
        assertTrue(detail.uiState.value.content.any { it.title == "Tummy time with a mirror" })
    }

    @Test
    fun anOnDemandSlideshowLinkOpensTheSlideshowWithItsSlidesInOrder() {
        // view=slideshow with id 3001 routes to the slideshow detail.
        val activity = main("https://babyapp.example/app/on_demand?view=slideshow&id=3001")
        val vm = ViewModelProvider(activity.top<SlideshowDetailFragment>())[SlideshowDetailViewModel::class.java]
        settleUntil { !vm.uiState.value.isLoading }
        // A slideshow must be present once loading has ended; the !! fails the test otherwise.
        val slideshow = vm.uiState.value.slideshow!!
        assertEquals("Five ways to play with a box", slideshow.name)
        // Slides come in sortOrder order: 1, then 2.
        assertEquals(listOf(1, 2), slideshow.content.map { it.sortOrder })
        // error false shows that the load succeeded and did not just end.
        assertFalse(vm.uiState.value.error)
    }

    @Test
    fun aSlideshowMarkedDoneStaysDoneWhenItsDoneIsTappedAgain() {
        val activity = main("https://babyapp.example/app/on_demand?view=slideshow&id=3001")
        val screen = activity.top<SlideshowDetailFragment>()
        val vm = ViewModelProvider(screen)[SlideshowDetailViewModel::class.java]
        settleUntil { !vm.uiState.value.isLoading }
        // The action goes through the fragment, as a tap on Done would, with the slideshow shown
        // at that moment.
        screen.dispatchUiAction(SlideshowAction.OnDoneClick(vm.uiState.value.slideshow!!))
        // Waits until the answer has been applied and the slideshow reads as completed.
        settleUntil { vm.uiState.value.slideshow!!.completed }

        // Done tapped again on the slideshow shown done: the backend keeps it done, and so does the screen.
        screen.dispatchUiAction(SlideshowAction.OnDoneClick(vm.uiState.value.slideshow!!))
        // There is no change to wait for, so this runs 40 fixed rounds (2 s of looper time, about
        // 2.4 s of real time) before checking. A tap that cleared the flag would have been applied
        // by then.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(60)
        }
        assertTrue(vm.uiState.value.slideshow!!.completed)
    }

    @Test
    fun anOnDemandMasterClassLinkOpensAPayingFamilysLessonWithItsPlayerAndTagWhichIsMarkedDoneAndRated() {
        // Marks the signed-in user's default family as paid in the server's store before the
        // activity starts, so the premium lesson opens. The user id comes from the app's stored
        // preferences.
        server.store().markPaid(server.store().defaultFamily(UserPrefsV2(app, UserPrefs(app, Gson()), Gson()).userId)!!.get("id").asInt, "premium_yearly")
        // view=masterclass with id 8012 routes to the lesson screen.
        val activity = main("https://babyapp.example/app/on_demand?view=masterclass&id=8012")
        val lesson = activity.top<MasterClassLessonFragment>()
        val vm = ViewModelProvider(lesson)[MasterClassLessonViewModel::class.java]
        // Needs the detail present and loading over together, so an early, half-loaded state is
        // not read.
        settleUntil { vm.uiState.value.masterClassLessonDetail != null && !vm.uiState.value.isLoading }
        assertEquals("Naps by age", vm.uiState.value.masterClassLessonDetail!!.name)
        assertFalse(vm.uiState.value.showErrorState)
        // The premium lesson plays for the paying family, under its category's tag.
        settleUntil { lesson.requireView().allViews.any { it is StyledPlayerView } }
        // nodes reads the view's semantics nodes, and the tag's text must match exactly.
        assertTrue(nodes(lesson.requireView()).any { it.text() == "Parenting" })

        // Done and the rating are dispatched back to back, and both updates must reach the same
        // detail.
        vm.dispatchUiAction(UiAction.OnMaskAsDone(8012))
        vm.dispatchUiAction(UiAction.OnSubmitRating(rate = true, comment = "Clear"))
        // Both flags must be true in one state, as the two answers can arrive at different times.
        settleUntil { vm.uiState.value.masterClassLessonDetail!!.let { it.completed == true && it.rate == true } }
        assertEquals(true, vm.uiState.value.masterClassLessonDetail!!.completed)
        assertEquals(true, vm.uiState.value.masterClassLessonDetail!!.rate)
    }

    @Test
    fun aPremiumLessonIsLockedForAFreeFamilyInItsMasterClassAndInTheLessonPlayersComingUp() {
        // A pregnancy's catalog home lists the master classes; a card opens the class's lessons.
        BabyPrefs(app, UserPrefs(app, Gson())).setPrenatal(true)
        val (activity, home) = catalogHome()
        // The pregnancy's home lists exactly one master class.
        assertEquals(listOf("Understanding baby sleep"), home.state.value.masterClasses.map { it.name })
        // clickText taps the card whose text is the class name.
        clickText(activity.top<CatalogHomeFragment>().requireView(), "Understanding baby sleep")
        val lessons = activity.top<MasterClassDetailFragment>().requireView()
        // The lesson list renders only after its load, so the test waits for the first lesson's
        // text.
        settleUntil { nodes(lessons).any { "Sleep cycles" in it.text() } }
        // Its duration once, then "min".
        assertTrue(nodes(lessons).any { it.text() == "Sleep cycles, 6:00, min" })
        // Naps by age is a premium lesson, and this family has not paid.
        clickText(lessons, "Naps by age")
        // Instead of playing, the tap starts another activity, which Robolectric records without
        // launching it.
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // Reading nextStartedActivity also removes that intent, so the later empty check sees only
        // activities started after this point.
        assertEquals(PremiumProcessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The free lesson plays (the player reads the class loaded above); its coming-up premium lesson is locked too.
        clickText(lessons, "Sleep cycles")
        val player = activity.top<LessonFragment>().requireView()
        // No activity was started: the free lesson did not lead to the premium process.
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null)
        // Taps the premium lesson listed as coming up inside the player.
        clickText(player, "Naps by age")
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PremiumProcessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchListsTheContentThatHoldsTheQueryAndAQueryWithNoResultShowsTheEmptyState() {
        // Each query in its own started app (the view model is the activity's): loads are not
        // cancelled, so an answer of an earlier search could otherwise land in the next one's results.
        fun searchFor(query: String): Pair<SearchFilterViewModel, android.view.View> {
            val (activity, _) = catalogHome()
            // The search screen comes from the app's catalog navigation provider and is opened
            // over the home.
            activity.open(activity.catalogNavigationProvider.provideSearchFilterFragment())
            // Scoped to the activity, this is the view model that the search and results screens
            // share.
            val search = ViewModelProvider(activity)[SearchFilterViewModel::class.java]
            // The query is set before the results screen opens, which then starts the search.
            search.updateQuery(query)
            // As the search button does: the results screen starts the search.
            val results = SearchFilterResultsFragment.newInstance().also { activity.open(it) }
            // Returns the view model and the empty state's root view, so callers can check its
            // visibility.
            return search to CatalogFragmentSearchResultV2Binding.bind(results.requireView()).llEmptyState.root
        }

        val (tummy, tummyEmptyState) = searchFor("tummy")
        // Needs results present and loading over together, so a half-filled list is not read.
        settleUntil { tummy.state.value.searchResults.isNotEmpty() && !tummy.state.value.isLoading }
        // Exactly ids 1001 and 2001 hold the query, in this order.
        assertEquals(listOf(1001, 2001), tummy.state.value.searchResults.map { it.id })
        assertFalse(tummyEmptyState.isVisible)

        val (zebra, zebraEmptyState) = searchFor("zebra")
        // An empty result list holds before any answer arrives, so the wait also needs
        // currentPageNumber above 1 and the empty state shown.
        settleUntil { zebra.state.value.currentPageNumber > 1 && zebraEmptyState.isVisible }
        assertTrue(zebraEmptyState.isVisible)
        assertTrue(zebra.state.value.searchResults.isEmpty())

        // The premium activity 1004 is found locked for a free family and open once the family paid.
        fun ball() = searchFor("ball").first.also { settleUntil { it.state.value.searchResults.any { c -> c.id == 1004 } } }
            .state.value.searchResults.single { it.id == 1004 }.isLocked
        // The family has not paid yet.
        assertTrue(ball())
        // Paying in the server's store between the two searches; the second search's answer must
        // show 1004 unlocked.
        server.store().markPaid(server.store().defaultFamily(UserPrefsV2(app, UserPrefs(app, Gson()), Gson()).userId)!!.get("id").asInt, "premium_yearly")
        assertFalse(ball())
    }

    @Test
    fun aThumbsUpOnTheSearchResultsSendsThePositiveFeedbackThoughItsSheetClosesAtOnce() {
        val (activity, _) = catalogHome()
        activity.open(activity.catalogNavigationProvider.provideSearchFilterFragment())
        // The query is set before the results screen opens, as in searchFor.
        ViewModelProvider(activity)[SearchFilterViewModel::class.java].updateQuery("tummy")
        val results = SearchFilterResultsFragment.newInstance().also { activity.open(it) }
        val list = CatalogFragmentSearchResultV2Binding.bind(results.requireView()).rvResults
        // The rating row's frame is looked up afresh on each call, since the list can recycle or
        // remove its views.
        val thumbsUp = { list.findViewById<android.view.View>(R.id.catalogThumbsUpFrame) }
        // The rating row comes last, after the query's chip and the two results: the user scrolls down to it.
        settleUntil { list.adapter!!.itemCount == 4 && list.childCount > 0 }
        // Position 3 is the last item, the rating row, which is laid out only after scrolling.
        list.scrollToPosition(3)
        settleUntil { thumbsUp() != null }
        // A slow network: the request waits on io until the sheet, which closes at once, is gone.
        val io = TestScheduler()
        // From here on, all work RxJava schedules on io goes to the test scheduler.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            // After the tap, the sheet must close without waiting for the request.
            thumbsUp()!!.performClick()
            // Both the rating row and any FeedbackDialog must be gone while the request is still
            // held.
            settleUntil { thumbsUp() == null && activity.supportFragmentManager.fragments.none { it is FeedbackDialog } }
            // Only now does the held request run, after the sheet has closed.
            io.triggerActions()
        } finally {
            // Puts back the default io scheduler even when the wait times out, so later tests are
            // not affected.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        val userId = UserPrefsV2(app, UserPrefs(app, Gson()), Gson()).userId
        // Reads lastFeedback from the user the server has stored; it is null until the feedback
        // arrives.
        val sent = { server.store().user(userId)!!.get("lastFeedback")?.asString }
        // A timeout is swallowed here, so a failure shows up in the assertion below, which reports
        // the value actually stored.
        runCatching { settleUntil { sent() != null } }
        // The stored feedback must equal the app's positive feedback string.
        assertEquals(app.getString(R.string.catalog_search_result_feedback_positive), sent())
    }

    @Test
    fun aPregnancysSearchButtonOpensTheFiltersWhereAContentTypeWithoutAreasDropsTheAreaAndNarrowsTheResults() {
        // As the splash stores a pregnancy: its catalog home's search button opens search with filters.
        BabyPrefs(app, UserPrefs(app, Gson())).setPrenatal(true)
        // The home is built after prenatal was stored, so it loads as a pregnancy's.
        val (activity, home) = catalogHome()
        assertTrue(home.state.value.isPrenatal)
        // The search bar's first button (it has no label) opens search with filters.
        val homeView = activity.top<CatalogHomeFragment>().requireView()
        // The click is retried until it no longer throws, as the home's nodes may not be ready
        // yet.
        settleUntil { runCatching { click(homeView) { true } }.isSuccess }
        // Only waits for the filter screen to attach; the fragment itself is not used.
        activity.top<SearchFilterFragment>()
        val search = ViewModelProvider(activity)[SearchFilterViewModel::class.java]
        // The area filters load from the server, and one of them is picked next.
        settleUntil { search.state.value.areasFilters.isNotEmpty() }

        search.updateQuery("tummy")
        // Picks the physical area from the loaded filters.
        search.updateFilter(search.state.value.areasFilters.first { it.data == CyvafenArea.PHYSICAL })
        // Articles have no areas, so adding this type drops the area picked just before.
        search.updateFilter(SearchQuery.ContentTypeFilter(ActivityContentType.ARTICLES))
        // canShowAreaFilters turning false marks that the area was dropped.
        settleUntil { !search.state.value.canShowAreaFilters }
        // Only the content type is left selected.
        assertEquals(listOf(SearchQuery.ContentTypeFilter(ActivityContentType.ARTICLES)), search.state.value.selectedFilters)

        // The results screen searches with the shared view model's query and filter.
        activity.open(SearchFilterResultsFragment.newInstance())
        settleUntil { search.state.value.searchResults.isNotEmpty() }
        // Of the two results for tummy found without filters, only article 2001 remains.
        assertEquals(listOf(2001), search.state.value.searchResults.map { it.id })
    }

    @Test
    fun removingTheContentTypeWithoutAreasFromTheSearchShowsTheAreaFiltersAgain() {
        val (activity, _) = catalogHome()
        activity.open(activity.catalogNavigationProvider.provideSearchFilterFragment())
        val search = ViewModelProvider(activity)[SearchFilterViewModel::class.java]
        settleUntil { search.state.value.areasFilters.isNotEmpty() }

        search.updateQuery("tummy")
        // Articles first hide the area filters, giving the state to undo.
        search.updateFilter(SearchQuery.ContentTypeFilter(ActivityContentType.ARTICLES))
        settleUntil { !search.state.value.canShowAreaFilters }
        // As the results screen's chip does: with no content type left, areas apply again.
        search.removeQuery(SearchQuery.ContentTypeFilter(ActivityContentType.ARTICLES))
        settleUntil { search.state.value.canShowAreaFilters }
        // Nothing is left selected, yet the search with its query stays valid.
        assertTrue(search.state.value.selectedFilters.isEmpty())
        assertTrue(search.state.value.isValidSearch)
    }

    @Test
    fun browseByAgeListsTheAgeRangesAndARangeShowsTheContentOfItsFirstMonthsForTheBaby() {
        val (activity, _) = catalogHome()
        // Opens the browse-by-age screen over the home, passing the catalog source value.
        activity.open(activity.catalogNavigationProvider.provideViewAllBrowseAgeFragment(Source.CATALOG_LC.value))
        val ages = ViewModelProvider(activity.top<BrowseByAgeFragment>())[BrowseByAgeViewModel::class.java]
        settleUntil { !ages.state.value.isLoading }
        // Three ranges, in this order.
        assertEquals(listOf("0-6 months", "6-12 months", "12-24 months"), ages.state.value.results.map { it.range })

        // The first range, 0-6 months, is opened.
        activity.open(activity.catalogNavigationProvider.provideAgeActivitiesFragment(ages.state.value.results.first(), Source.CATALOG_LC.value))
        val vm = ViewModelProvider(activity.top<CatalogAgeActivitiesFragment>())[CatalogAgeActivitiesViewModel::class.java]
        settleUntil { !vm.state.value.isLoading }
        // Every item is cast to an activity item, so any other kind of item would fail the test.
        assertEquals(listOf(1001, 1002, 1008), vm.state.value.items.map { (it as ItemBase.ActivityItem).id })
    }

    @Test
    fun anAgeLinkShowsAPregnancyTheActivitiesOfTheLinksMonth() {
        BabyPrefs(app, UserPrefs(app, Gson())).setPrenatal(true)
        val activity = main("https://babyapp.example/app/catalog?section=activities&search_by=age&age=10")
        // The test has no assertion: it passes if the activities arrive before settleUntil times
        // out.
        val vm = ViewModelProvider(activity.top<CatalogAgeActivitiesFragment>())[CatalogAgeActivitiesViewModel::class.java]
        // A pregnancy has no baby for the baby's content by age: the month's activities come from its search.
        settleUntil { !vm.state.value.isLoading && vm.state.value.activities.isNotEmpty() }
    }

    @Test
    fun aCatalogHomeWithOnlyAnAgeOpensTheAgeScreenOfTheRangeThatHoldsIt() {
        val activity = main()
        // The home's eighth argument is the age (months); the others are a link's other ids, none given.
        activity.open(CatalogHomeFragment.newInstance(null, null, 0, null, null, null, null, 10, null, null, null, null, false))
        val vm = ViewModelProvider(activity.top<CatalogAgeActivitiesFragment>())[CatalogAgeActivitiesViewModel::class.java]
        // uiState here is read directly, not through a flow's value, and is polled until the range
        // is set.
        settleUntil { vm.uiState.ageRange != null }
        assertEquals("6-12 months", vm.uiState.ageRange!!.range)
    }

    @Test
    fun theMasterClassesListLoadsAgainWhenRefreshed() {
        // Opened over a new MainActivity, with no other argument given.
        val list = MasterClassesFragment.newInstance(null, null, null, null).also { main().open(it) }
        val vm = ViewModelProvider(list)[MasterClassesViewModel::class.java]
        // Counts Refresh events, one for each new list the presenter receives.
        var lists = 0
        // A bare PagingDataPresenter receives the paging data the way the screen's list would, but
        // only counts refreshes.
        val pages = object : PagingDataPresenter<MasterClass>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MasterClass>) {
                if (event is PagingDataEvent.Refresh) lists++
            }
        }
        // Collected in the view model's scope; collectLatest moves on to each new PagingData the
        // flow emits.
        vm.viewModelScope.launch { vm.masterClassesFlow.collectLatest(pages::collectFrom) }
        // The first list has arrived.
        settleUntil { lists == 1 }
        // A refresh asks the pager for a new paging source, whose first page is a new list.
        pages.refresh()
        // The count must reach 2; a list that was not reloaded would leave it at 1.
        settleUntil { lists == 2 }
        // snapshot holds the latest list's loaded items, and the first is the one master class.
        assertEquals("Understanding baby sleep", pages.snapshot().first()!!.name)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's width
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words' real widths
    fun browseBySkillOpensOnCurrentSkillsAndAnAreaPagesItsSkillsForTheBabysAgeRange() {
        val (activity, _) = catalogHome()
        activity.open(activity.catalogNavigationProvider.provideBrowseBySkillFragment())
        val vm = ViewModelProvider(activity.top<BrowseBySkillFragment>())[BrowseBySkillViewModel::class.java]
        // Needs loading over and skills present together before the first checks.
        settleUntil { !vm.state.value.isLoading && vm.state.value.skills.isNotEmpty() }
        assertEquals(setOf(-1), vm.state.value.selectedAreaId)
        assertFalse(vm.state.value.showAgeRangeSpinner)
        // Each emission of the areas and age ranges loads the current skills again: wait until none is left (2 s quiet).
        var last = vm.state.value
        // quiet counts rounds in a row in which the state has not changed; any change resets it to
        // 0 and records the new state.
        var quiet = 0
        // 18 unchanged rounds of 50 ms looper time plus 60 ms sleep make about 2 s.
        settleUntil { (if (vm.state.value == last) ++quiet else 0.also { quiet = 0; last = vm.state.value }) >= 18 }
        // The areas stand in one row, each button as wide as its word: the first two side by side within the
        // screen's width, and each of the others, scrolled to, whole within it.
        val row = activity.top<BrowseBySkillFragment>().requireView().findViewById<RecyclerView>(R.id.rvAreas)
        // A button counts as on screen when its left edge in the window is at least 0 and its
        // right edge is no further than the root view's width. A position that is not laid out
        // counts as false.
        fun onScreen(i: Int) = row.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<android.view.View>(R.id.btnArea)
            ?.let { b -> IntArray(2).also { b.getLocationInWindow(it) }[0].let { it >= 0 && it + b.width <= row.rootView.width } } == true
        // The first two buttons must fit without any scrolling.
        assertTrue(onScreen(0) && onScreen(1))
        // Each later button must be whole once the row is scrolled to it; the loop runs up to the
        // number of areas.
        for (i in 2 until vm.state.value.areas.size) { row.scrollToPosition(i); settleUntil { onScreen(i) } }

        // Picks the physical area.
        vm.changeArea(CyvafenArea.PHYSICAL.id)
        // A late answer of the current skills' loads can land after the area is chosen: wait for the area's page.
        settleUntil { vm.state.value.let { it.selectedAreaId == setOf(CyvafenArea.PHYSICAL.id) && !it.isLoading && it.currentPage == 2 } }
        val state = vm.state.value
        // Once an area is chosen, the age range spinner is shown.
        assertTrue(state.showAgeRangeSpinner)
        assertFalse(state.showErrorState)
        assertEquals(2, state.currentPage)
        // Skills are present, and every skill belongs to the chosen area.
        assertTrue(state.skills.isNotEmpty() && state.skills.all { it.areaId == CyvafenArea.PHYSICAL.id })
    }

    @Test
    fun browseByExpertListsTheExperts() {
        val (activity, _) = catalogHome()
        activity.open(activity.catalogNavigationProvider.provideViewAllExpertsFragment())
        val vm = ViewModelProvider(activity.top<CatalogBrowseByExpertsFragment>())[CatalogBrowseByExpertsViewModel::class.java]
        settleUntil { !vm.state.value.isLoading }
        // A single expert is listed.
        assertEquals(listOf("Dr. Ana Ruiz"), vm.state.value.results.map { it.name })
    }

    @Test
    fun theClassesTabOfABornBabyShowsTheInterestCarousel() {
        val activity = main()
        val classes = CatalogClassesFragment.newInstance(null, null, null, null, null, null, false, null, null, false)
        // Opened directly over a new MainActivity, which has a born baby.
        activity.open(classes)
        val vm = ViewModelProvider(classes)[CatalogClassesViewModel::class.java]
        // The rows are checked only after loading has ended.
        settleUntil { !vm.state.value.isLoading }
        // The interests come first, before the new content, the articles and the centers.
        val rows = classes.requireView().findViewById<RecyclerView>(R.id.rvClasses)
        // Rows exist only after the list has laid out.
        settleUntil { rows.childCount > 0 }
        // The title is compared with the string resource, so the check holds in any locale.
        assertEquals(app.getString(R.string.catalog_browse_by_interest), rows.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvSectionTitle).text.toString())
    }

    @Test
    fun browseByInterestGoesToASubcategorysContentWhoseArticleOpensAndLockedClassOpensThePremiumProcess() {
        val (activity, _) = catalogHome()
        activity.open(activity.catalogNavigationProvider.provideInterestsFragment(Source.CATALOG_LC.value))
        val interests = ViewModelProvider(activity.top<CatalogInterestsFragment>())[CatalogInterestsViewModel::class.java]
        settleUntil { !interests.state.value.isLoading }
        // The first interest is used from here on; categories[1] comes in later.
        val category = interests.state.value.categories.first()
        // Each interest reads in a card of its own, in from the screen's edge.
        val title = { activity.top<CatalogInterestsFragment>().requireView().findViewById<RecyclerView>(R.id.rvContent).getChildAt(0)?.findViewById<android.widget.TextView>(R.id.tv_title) }
        settleUntil { title()?.text == category.name }
        // A left edge above 0 shows the card sits in from the window's edge.
        assertTrue(IntArray(2).also { title()!!.getLocationInWindow(it) }[0] > 0)

        // Opens the subcategories of the first interest.
        activity.open(activity.catalogNavigationProvider.provideInterestSubcategoriesFragment(Source.CATALOG_LC.value, category.id))
        val vm = ViewModelProvider(activity.top<SubcategoriesFragment>())[SubcategoriesViewModel::class.java]
        settleUntil { !vm.state.value.isLoading && vm.state.value.subcategories.isNotEmpty() }
        assertFalse(vm.state.value.occurredError)
        val subcategory = vm.state.value.subcategories.first()
        // Contents load per subcategory on request and are cached under the subcategory's id.
        vm.getSubcategoryContents(subcategory.id)
        // The cache entry appears once the load completes.
        settleUntil { vm.state.value.cachedSubcategoryClasses.containsKey(subcategory.id) }
        // The first interest has the single subcategory 911.
        assertEquals(listOf(911), vm.state.value.subcategories.map { it.id })
        assertEquals(listOf(1001, 1003, 1008), vm.state.value.cachedSubcategoryClasses.getValue(subcategory.id).map { it.id })

        // Article 2001, unlocked and on demand, opens the article screen; top waits for it.
        vm.validateOpenArticle(2001, isOnDemand = true, isLocked = false, source = Source.SUBCATEGORY)
        activity.top<ArticleDetailFragment>()
        // The unpaid user's paywall hands on to the premium process (the paywall stand-in presents none).
        vm.validateOpenClass(1001, subcategory.id, isLocked = true, source = Source.CAT_COLLECTION_VIEW)
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PremiumProcessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Another interest shows its own subcategories.
        activity.open(activity.catalogNavigationProvider.provideInterestSubcategoriesFragment(Source.CATALOG_LC.value, interests.state.value.categories[1].id))
        val other = ViewModelProvider(activity.top<SubcategoriesFragment>())[SubcategoriesViewModel::class.java]
        settleUntil { !other.state.value.isLoading && other.state.value.subcategories.isNotEmpty() }
        // The second interest has subcategory 912, not the first interest's 911.
        assertEquals(listOf(912), other.state.value.subcategories.map { it.id })
    }

    @Test
    fun twoInterestsListTheirOwnActivities() {
        val activity = main()
        // Movement and Language, each with the seed activities linked to it
        for ((interest, activities) in listOf(703 to listOf(1001, 1002, 1005), 702 to listOf(1006, 1007))) {
            // Each pass opens a new screen over the last one; top returns the newest, so the
            // second pass reads its own view model.
            activity.open(activity.catalogNavigationProvider.provideInterestActivitiesFragment(interest, Source.CATALOG_LC.value))
            val vm = ViewModelProvider(activity.top<CatalogInterestActivitiesFragment>())[CatalogInterestActivitiesViewModel::class.java]
            settleUntil { !vm.state.value.isLoading && vm.state.value.results.isNotEmpty() }
            // Ids and their order must match exactly.
            assertEquals(activities, vm.state.value.results.map { it.id })
        }
    }

    @Test
    fun anOnDemandArticleLinkOpensTheArticleAndAnUnknownOneShowsTheError() {
        // view=article with id 2001 routes to the article detail.
        val activity = main("https://babyapp.example/app/on_demand?view=article&id=2001")
        val vm = ViewModelProvider(activity.top<ArticleDetailFragment>())[ArticleDetailViewModel::class.java]
        settleUntil { !vm.uiState.value.isLoading }
        // occurredError false shows that the load succeeded and did not just end.
        assertFalse(vm.uiState.value.occurredError)
        assertEquals("Why tummy time matters", vm.uiState.value.article!!.title)

        // Reloads the same view model with an id the server does not know.
        vm.getArticleDetail(999_999, Source.CATALOG_LC.value)
        settleUntil { !vm.uiState.value.isLoading }
        // The error flag must be set once loading has ended.
        assertTrue(vm.uiState.value.occurredError)
    }
}
