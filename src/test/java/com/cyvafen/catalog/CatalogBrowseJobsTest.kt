package com.cyvafen.catalog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.activitydetail.ActivityDetailActivity
import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerViewModel
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.catalog.explore.collectiondetail.CollectionDetailFragment
import com.cyvafen.catalog.v2.activities.browsebyskill.BrowseBySkillFragment
import com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities.CatalogSkillCollectionFragment
import com.cyvafen.catalog.v2.activities.browsebyskill.skillactivities.CatalogSkillCollectionViewModel
import com.cyvafen.catalog.v2.activities.browsebysubject.CatalogBrowseBySubjectsFragment
import com.cyvafen.catalog.v2.activities.browsebysubject.CatalogBrowseBySubjectsViewModel
import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.CatalogSubjectCollectionWithSegmentControlFragment
import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.CatalogSubjectCollectionWithSegmentControlViewModel
import com.cyvafen.catalog.v2.browsebyinterests.interestactivities.CatalogInterestActivitiesFragment
import com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.CatalogExpertDetailsFragment
import com.cyvafen.catalog.v2.classes.browsebyexpert.expertdetails.CatalogExpertDetailsViewModel
import com.cyvafen.catalog.v2.favorites.CatalogFavoritesFragment
import com.cyvafen.catalog.v2.favorites.CatalogFavoritesViewModel
import com.cyvafen.catalog.v2.favorites.FavoritesSegmentType
import com.cyvafen.catalog.v2.home.CatalogHomeFragment
import com.cyvafen.catalog.v2.home.CatalogHomeViewModel
import com.cyvafen.catalog.v2.home.UiAction
import com.cyvafen.catalog.v2.searchResult.SearchResultFragment
import com.cyvafen.catalog.v2.searchResult.SearchResultViewModel
import com.cyvafen.catalog.v2.browsebyinterests.interestactivities.CatalogInterestActivitiesViewModel
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.utilitiesandroid.extensions.android.app.loadFullScreenFragment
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
import java.time.Duration

/**
 * Browse by subject and by skill, search, an interest's link and on-demand activities in the started app, through MainActivity's links,
 * with the backend stand-in and a signed-in, unpaid account with a 10-month-old baby.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class CatalogBrowseJobsTest {

    companion object {
        /**
         * Binding a ServerSocket to port 0 makes the OS choose a free port, and use closes the
         * socket at once so BackendServer can bind it. The value is computed once for the class,
         * so the property and every test's server share the same port.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // Runs once, before the first test and before any MainActivity is built.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Listens on the same port the property names.
     */
    private val server = BackendServer(port)

    @Before
    fun signIn() {
        server.start()
        // The account is signed in with a baby (withBaby = true), so age-dependent screens have an
        // age to start from.
        StandInAccount.signIn(app, withBaby = true)
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper by time (shimmers animate forever) until [done] holds. */
    private fun settleUntil(done: () -> Boolean) {
        // Each round advances the paused looper's clock by 50 ms and then sleeps 60 ms of real
        // time, so 150 rounds take at least 9 s. On timeout it returns without throwing, and the
        // assertion that follows reports the failure.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(60)
        }
    }

    /**
     * setup() creates, starts and resumes the activity, and the link travels as the intent's data
     * for MainActivity to route.
     */
    private fun main(link: String): MainActivity {
        val intent = Intent(app, MainActivity::class.java).apply { data = Uri.parse(link) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * reified lets the type check against F run at runtime. The method waits for a resumed F, then
     * returns the last F in the fragment list. If none exists, last throws NoSuchElementException.
     */
    private inline fun <reified F : Fragment> MainActivity.top(): F {
        settleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.last { it is F } as F
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's width
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words' real widths
    fun aSubjectLinkListsTheSubjectsOfTheBabysAgeAnotherAgeRelistsThemAndASubjectOpensItsActivities() {
        val activity = main("https://babyapp.example/app/catalog?section=activities&search_by=subject")
        val vm = ViewModelProvider(activity.top<CatalogBrowseBySubjectsFragment>())[CatalogBrowseBySubjectsViewModel::class.java]
        settleUntil { !vm.state.value.isLoading }
        // 10 months: the 6-12 range, whose subjects are those with activities for those months.
        assertEquals(6 to 12, vm.state.value.selectedMinAgeFilter to vm.state.value.selectedMaxAgeFilter)
        assertEquals(listOf("Talk together", "Little explorers"), vm.state.value.results.map { it.title })
        // The ages stand in one row, each checkbox as wide as its words, all of them whole on the screen at once.
        val results = activity.top<CatalogBrowseBySubjectsFragment>().requireView().findViewById<RecyclerView>(R.id.rv_results)
        // True only when the ages row (child 0 of the results list) is laid out and every age's
        // cbAge lies wholly inside the window: its left x is at least 0 and x + width is at most
        // the root view's width. For example, a checkbox at x = 300 with width 100 fails on a
        // 360-wide root. A missing row or an unbound holder also gives false.
        fun agesOnScreen() = results.getChildAt(0)?.findViewById<RecyclerView>(R.id.rvCarousel)?.let { row ->
            vm.state.value.ages.indices.all { i -> row.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<android.view.View>(R.id.cbAge)
                ?.let { b -> IntArray(2).also { b.getLocationInWindow(it) }[0].let { it >= 0 && it + b.width <= row.rootView.width } } == true }
        } == true
        settleUntil { agesOnScreen() }
        // The range must offer exactly three ages, all of them fully visible.
        assertTrue(vm.state.value.ages.size == 3 && agesOnScreen())

        // Selecting 0-6 triggers a reload. The expected ids 501, 503, 502 are not in ascending
        // order, so the server's order must be kept.
        vm.updateSelectedAgeFilter(0, 6)
        settleUntil { !vm.state.value.isLoading && vm.state.value.results.size == 3 }
        assertEquals(listOf(501, 503, 502), vm.state.value.results.map { it.id })

        // Tap the "Little explorers" card.
        val list = activity.top<CatalogBrowseBySubjectsFragment>().requireView().findViewById<RecyclerView>(R.id.rv_results)
        // Only attached children are searched, so this returns null until the card is laid out.
        fun card() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == "Little explorers" }
        settleUntil { card() != null }
        // Clicking the card is expected to open the subject's own screen, which top() then waits
        // for.
        card()!!.performClick()
        val subject = ViewModelProvider(activity.top<CatalogSubjectCollectionWithSegmentControlFragment>())[
            CatalogSubjectCollectionWithSegmentControlViewModel::class.java]
        settleUntil { !subject.state.value.isLoading }
        assertEquals("Little explorers", subject.state.value.title)
        assertEquals(listOf(1003, 1004, 1005, 3001), subject.state.value.activities.map { it.id })
        // This subject is expected to show no segment control.
        assertFalse(subject.state.value.shouldShowSegmentControl)
    }

    @Test
    fun anAgeCheckedInBrowseBySubjectOpenedWithAnAgeStaysCheckedWhenASubjectOpenedFromItIsClosed() {
        // As the activities tab's "view all" opens it, with a link's 2 months: over the whole screen, so a subject
        // opened from it takes its place and its view is made again on the way back.
        val activity = main("https://babyapp.example/app/catalog?section=activities")
        activity.loadFullScreenFragment(CatalogBrowseBySubjectsFragment.newInstance(2, null), "subjects")
        val subjects = activity.top<CatalogBrowseBySubjectsFragment>()
        val vm = ViewModelProvider(subjects)[CatalogBrowseBySubjectsViewModel::class.java]
        val list = subjects.requireView().findViewById<RecyclerView>(R.id.rv_results)
        // The 2 months check 0-6; the user then checks 6-12 in the ages' row and opens a subject of it.
        settleUntil { vm.state.value.selectedMinAgeFilter == 0 && !vm.state.value.isLoading }
        // first throws if no attached checkbox has exactly this text.
        list.getChildAt(0).findViewById<RecyclerView>(R.id.rvCarousel).allViews.first { it is CheckBox && it.text == "6-12 months" }.performClick()
        settleUntil { vm.state.value.selectedMinAgeFilter == 6 && !vm.state.value.isLoading }
        fun card() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == "Talk together" }
        settleUntil { card() != null }
        card()!!.performClick()
        // Called only to wait for the subject screen to resume; its return value is unused.
        activity.top<CatalogSubjectCollectionWithSegmentControlFragment>()
        // Back pops the subject screen, and the subjects fragment builds its view again.
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil { subjects.isResumed }
        // Half a second of extra looper time lets the rebuilt view settle before uiState is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(6 to 12, vm.uiState.selectedMinAgeFilter to vm.uiState.selectedMaxAgeFilter)
    }

    @Test
    fun anAgeWithNoSubjectsLeavesNoSubjectListed() {
        val subjects = main("https://babyapp.example/app/catalog?section=activities&search_by=subject").top<CatalogBrowseBySubjectsFragment>()
        val vm = ViewModelProvider(subjects)[CatalogBrowseBySubjectsViewModel::class.java]
        val list = subjects.requireView().findViewById<RecyclerView>(R.id.rv_results)
        // The three adapter items are the ages row plus two subject cards.
        settleUntil { !vm.state.value.isLoading && list.adapter?.itemCount == 3 }
        // no subject has activities for 30 to 48 months: only the ages' row stays
        vm.updateSelectedAgeFilter(30, 48)
        settleUntil { !vm.state.value.isLoading && list.adapter?.itemCount == 1 }
        // The pair puts the results and the item count into one failure message. The one remaining
        // item is the ages row.
        assertEquals(emptyList<Any>() to 1, vm.state.value.results to list.adapter?.itemCount)
    }

    @Test
    fun anInterestLinkOpensTheInterestsActivitiesNotACollection() {
        val activity = main("https://babyapp.example/app/catalog?section=classes&search_by=interest&id=701")
        val vm = ViewModelProvider(activity.top<CatalogInterestActivitiesFragment>())[CatalogInterestActivitiesViewModel::class.java]
        settleUntil { !vm.state.value.isLoading }
        assertEquals("Sleep", vm.state.value.title)
        // The check looks at the fragments present at this moment only.
        assertFalse(activity.supportFragmentManager.fragments.any { it is CollectionDetailFragment })
        val rows = activity.top<CatalogInterestActivitiesFragment>().requireView().findViewById<RecyclerView>(R.id.rv_results)
        // Waits for the rows to be laid out; the assertion that follows gives the failure its
        // message.
        settleUntil { rows.childCount > 0 }
        assertTrue("the interest's activities are shown as rows", rows.childCount > 0)
    }

    @Test
    fun aSkillLinkListsTheSkillsContent() {
        val activity = main("https://babyapp.example/app/catalog?section=activities&search_by=skill&id=11")
        val vm = ViewModelProvider(activity.top<CatalogSkillCollectionFragment>())[CatalogSkillCollectionViewModel::class.java]
        settleUntil { !vm.state.value.isLoading }
        assertEquals("Head control", vm.state.value.title)
        // filterIsInstance keeps only the activity items and skips any other ItemBase kinds in
        // items.
        assertEquals(listOf(1001, 1002), vm.state.value.items.filterIsInstance<ItemBase.ActivityItem>().map { it.id })
    }

    @Test
    fun browseBySkillShowsEachSkillsOwnAges() {
        val activity = main("https://babyapp.example/app/catalog?view=browse_by_categories")
        val list = activity.top<BrowseBySkillFragment>().requireView().findViewById<RecyclerView>(R.id.rvCollections)
        // Maps each attached row's title to its age-range text; a repeated title keeps the last
        // row's text.
        fun ages() = (0 until list.childCount).map { list.getChildAt(it) }
            .associate { it.findViewById<TextView>(R.id.tvTitle).text.toString() to it.findViewById<TextView>(R.id.tvAgeRange).text.toString() }
        settleUntil { ages().isNotEmpty() }
        assertEquals("0-4 months" to "6-10 months", ages()["Head control"] to ages()["Crawling"])
    }

    @Test
    fun theCatalogSearchCountsOneResultAsOne() {
        // Each call opens a fresh MainActivity, sends the query through the home view model's
        // OnSearchSend, and waits for the SearchResultFragment's summary.
        fun summary(query: String): String {
            val activity = main("https://babyapp.example/app/catalog")
            ViewModelProvider(activity.top<CatalogHomeFragment>())[CatalogHomeViewModel::class.java].dispatchUiAction(UiAction.OnSearchSend(query))
            val results = ViewModelProvider(activity.top<SearchResultFragment>())[SearchResultViewModel::class.java]
            settleUntil { results.uiState.value.summary.isNotEmpty() }
            return results.uiState.value.summary
        }
        // One result must read "result" in the singular, and two must read "results".
        assertEquals("Found 1 result for \"rattle\"", summary("rattle"))
        assertEquals("Found 2 results for \"mirror\"", summary("mirror"))
    }

    @Test
    fun theSavedContentLinkOpensTheFavoritesWhoseArticlesTabLoadsTheSavedArticles() {
        val activity = main("https://babyapp.example/app/family?view=favorites")
        val fragment = activity.top<CatalogFavoritesFragment>()
        val vm = ViewModelProvider(fragment)[CatalogFavoritesViewModel::class.java]
        settleUntil { !vm.uiState.isLoading }
        assertEquals(FavoritesSegmentType.Activities, vm.uiState.contentType)
        // Tapping the articles button switches the segment, which must reload and end on Articles.
        fragment.requireView().findViewById<android.view.View>(R.id.btn_fav_articles).performClick()
        settleUntil { vm.uiState.contentType == FavoritesSegmentType.Articles && !vm.uiState.isLoading }
        assertEquals(FavoritesSegmentType.Articles, vm.uiState.contentType)
    }

    @Test
    fun anExpertLinkOpensTheExpertsDetailNotACollection() {
        val activity = main("https://babyapp.example/app/catalog?section=classes&search_by=expert&id=601")
        val fragment = activity.top<CatalogExpertDetailsFragment>()
        val vm = ViewModelProvider(fragment)[CatalogExpertDetailsViewModel::class.java]
        val screen = fragment.requireView()
        val classes = screen.findViewById<RecyclerView>(R.id.rv_content)
        fun shownClasses() = (0 until classes.childCount).map { classes.getChildAt(it).findViewById<TextView>(R.id.result_title_tv).text.toString() }
        // The test waits for both the expert in state and at least one bound class row.
        settleUntil { vm.state.value.expert != null && shownClasses().isNotEmpty() }
        assertEquals(601, vm.state.value.expertId)
        assertEquals("Dr. Ana Ruiz", screen.findViewById<TextView>(R.id.tv_name).text.toString())
        // The stand-in answers every seed activity as an expert's classes; the first of them fill the screen.
        val all = listOf("Tummy time with a mirror", "Follow the rattle", "Peekaboo blanket", "Where did the ball go?",
            "Crawl to the pillow", "Copy my sounds", "Picture book naming", "Smile mirror game")
        // Every class is expected in state, even though only some of them are shown.
        assertEquals(all.size, vm.state.value.expertClasses.size)
        // take(n), with n the number of rows shown, requires the visible rows to be the first
        // classes, in order.
        assertEquals(all.take(shownClasses().size), shownClasses())
        assertFalse(activity.supportFragmentManager.fragments.any { it is CollectionDetailFragment })
    }

    @Test
    fun anOnDemandActivityLinkOpensTheActivitysDetail() {
        val activity = main("https://babyapp.example/app/on_demand?view=activity&id=1003")
        var started: Intent? = null
        // nextStartedActivity returns null once the queue is empty, which ends the sequence.
        // Intents for other activities are consumed and dropped along the way.
        settleUntil {
            started = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == ActivityDetailActivity::class.java.name }
            started != null
        }
        // Robolectric only records started intents, so the detail activity is built here from the
        // captured intent.
        val detail = Robolectric.buildActivity(ActivityDetailActivity::class.java, started).setup().get()
        val vm = ViewModelProvider(detail)[ActivityDetailPlayerViewModel::class.java]
        // The test waits for the detail to load, then checks that the activity named in the link
        // is the one shown.
        settleUntil { vm.uiState.value.activityDetail != null }
        assertEquals("Peekaboo blanket", vm.uiState.value.activityDetail!!.name)
    }
}
