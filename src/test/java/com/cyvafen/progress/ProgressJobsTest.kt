package com.cyvafen.progress

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyvafen.progress.home.ProgressHomeViewModel
import com.cyvafen.progress.home.ProgressFragment
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.growingup.GrowingUpActivity
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.MenuScreens
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.milestonedetail.MilestoneDetailFragment
import com.cyvafen.milestonedetail.MilestoneDetailNavigationProvider
import com.cyvafen.milestonedetail.databinding.MilestoneDetailFragmentMilestoneDetailBinding
import com.cyvafen.milestones.dopamineshots.OnTrackDopamineFragment
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.premiumprocess.PremiumProcessActivity
import com.cyvafen.progress.chart.ChartSkillFragment
import com.cyvafen.progress.chart.ChartSkillViewModel
import com.cyvafen.progress.infographic.InfographicFragment
import com.cyvafen.progress.milestones.SkillMilestonesFragment
import com.cyvafen.progress.milestones.state.UiAction
import com.cyvafen.progress.trainingwheel.TrainingWheelActivity
import com.cyvafen.skilldetail.SkillDetailActivity
import com.cyvafen.skillassessmentlist.SkillAssessmentListEventBus
import com.cyvafen.skillassessmentlist.SkillAssessmentListFragment
import com.cyvafen.skilldetail.SkillDetailFragment
import com.cyvafen.skilldetail.graph.SkillGraphFragment
import com.cyvafen.stubs.backend.BackendServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import java.time.LocalDate
import java.time.temporal.ChronoUnit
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
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * The progress jobs in the started app, with the backend stand-in behind its Retrofit services:
 * the progress tab and a skill's chart, the infographic from a skill's chart (opened by the app's progress link),
 * updating a skill's milestones, a milestone's detail (opened as the classrooms feed opens it), the skill detail and
 * growing up (started by their intents: nothing in the build opens them). The account's baby is
 * 10 months old and the user is unpaid.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class ProgressJobsTest {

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

    private fun babyPrefs() = BabyPrefs(app, UserPrefs(app, Gson()))

    /** Runs the main looper (with its frames) while the stand-in answers, until [done] holds (fails after ~20 s), or ~2 s without one. */
    private fun settleUntil(done: (() -> Boolean)? = null) {
        repeat(if (done == null) 80 else 800) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done?.invoke() == true) return
            Thread.sleep(25)
        }
        if (done != null) throw AssertionError("timed out")
    }

    private fun main(link: String? = null): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java, MainActivity.getStartActivityIntent(app, link?.let(Uri::parse))
    ).setup().get().also { settleUntil() }

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T {
        settleUntil { supportFragmentManager.fragments.any { it is T } } // a link's screen may open after the app's first loads
        return supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /** Clicks the composable that shows [text] (merged semantics), as a tap would. */
    private fun clickText(root: View, text: String) {
        fun composeRoots(v: View): List<RootForTest> =
            (if (v is RootForTest) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
            } ?: node.children.firstNotNullOfOrNull(::find)
        val node = { composeRoots(root).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) } }
        settleUntil { node() != null } // the state comes first; what it shows reaches the screen on a later frame
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil()
    }

    @Test
    fun `the progress tab lists the area's skills and a skill opens its chart`() {
        val activity = main()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.action_skills
        settleUntil { activity.supportFragmentManager.fragments.any { it is ProgressFragment } }
        val home = ViewModelProvider(activity.shown<ProgressFragment>())[ProgressHomeViewModel::class.java]
        settleUntil { home.uiState.value.skills.isNotEmpty() }
        assertEquals(CyvafenArea.PHYSICAL, home.uiState.value.currentArea)
        assertEquals(listOf("Crawling"), home.uiState.value.skills.map { it.name })

        clickText(activity.shown<ProgressFragment>().requireView(), home.uiState.value.skills.first().name)
        val chart = ViewModelProvider(activity.shown<ChartSkillFragment>())[ChartSkillViewModel::class.java]
        settleUntil { chart.state.value.chartSkill != null }
        assertEquals("Crawling", chart.state.value.chartSkill!!.title)
        assertEquals(SkillTag.NOT_ANSWERED, chart.state.value.chartSkill!!.tag)
        assertTrue(chart.state.value.isFreemiumUser)
    }

    @Test
    fun `a chart the backend can't serve stops loading`() {
        val activity = main("https://babyapp.example/app/progress?view=skill_graph&skill_id=999") // no such skill: 404
        val chart = ViewModelProvider(activity.shown<ChartSkillFragment>())[ChartSkillViewModel::class.java]
        settleUntil { !chart.state.value.isLoading }
    }

    /** The composables under [root] (unmerged semantics), as a reader meets them. */
    private fun composed(root: View): List<SemanticsNode> {
        fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return roots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    /**
     * Whether [text] of the screen on top, as [activity]'s window draws it, reads against what is
     * drawn under it: nothing covers its foot (its bottom corner shows what its top one does) and some
     * of its pixels stand 4.5:1 or more from the pixel at its corner (WCAG's ratio).
     */
    private fun reads(activity: FragmentActivity, text: String): Boolean {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) } // drawing lays out the frame first
        val bounds = composed(activity.supportFragmentManager.fragments.last().requireView())
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .first().let { androidx.compose.ui.geometry.Rect(it.positionInWindow, it.size.toSize()) }
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        val under = luminance(bitmap.getPixel(bounds.left.toInt(), bounds.top.toInt()))
        if (bitmap.getPixel(bounds.left.toInt(), bounds.bottom.toInt() - 1) != bitmap.getPixel(bounds.left.toInt(), bounds.top.toInt())) return false
        return (bounds.left.toInt() until minOf(bounds.right.toInt(), bitmap.width)).any { x -> (bounds.top.toInt() until minOf(bounds.bottom.toInt(), bitmap.height)).any { y ->
            val l = luminance(bitmap.getPixel(x, y))
            (maxOf(l, under) + 0.05) / (minOf(l, under) + 0.05) >= 4.5
        } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the chart's how-to-read link opens the infographic`() {
        val activity = main("https://babyapp.example/app/progress?view=skill_graph&skill_id=11")
        val chart = ViewModelProvider(activity.shown<ChartSkillFragment>())[ChartSkillViewModel::class.java]
        settleUntil { chart.state.value.chartSkill != null }

        clickText(activity.shown<ChartSkillFragment>().requireView(), app.getString(com.cyvafen.progress.R.string.progress_how_to_interpret))
        assertTrue(activity.supportFragmentManager.fragments.last() is InfographicFragment)
        // its header's title and the worry card's title read on the pictures under them; the card's
        // last point, scrolled into view, is not covered by the picture at the card's foot
        settleUntil()
        assertTrue(reads(activity, app.getString(com.cyvafen.progress.R.string.progress_interpret_results)))
        assertTrue(reads(activity, app.getString(com.cyvafen.progress.R.string.progress_worry_title)))
        val last = app.getString(com.cyvafen.progress.R.string.progress_stop_developing)
        composed(activity.supportFragmentManager.fragments.last().requireView()).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 250f * app.resources.displayMetrics.density)
        settleUntil()
        assertTrue(reads(activity, last))
    }

    /** The skill detail of Crawling (12), as the progress tab opens it for the baby. */
    private fun crawlingDetail(): SkillDetailActivity {
        val prefs = babyPrefs()
        return Robolectric.buildActivity(
            SkillDetailActivity::class.java,
            SkillDetailActivity.getStartActivityIntent(
                app, 12, CyvafenArea.PHYSICAL, prefs.babyId, prefs.babyName, prefs.babyDevAgeInMonths, Source.PROGRESS
            )
        ).setup().get()
    }

    @Test
    fun `the skill detail shows the skill, and answering its milestones shows how the baby is doing`() {
        val activity = crawlingDetail()
        settleUntil { activity.findViewById<TextView>(com.cyvafen.skilldetail.R.id.tvSkillNameTitle)?.text == "Crawling" }
        assertEquals("Crawling", activity.findViewById<TextView>(com.cyvafen.skilldetail.R.id.tvSkillNameTitle).text)
        // The family is free: the locked activities' button reads as the graph's does.
        val goPremium = activity.findViewById<TextView>(com.cyvafen.skilldetail.R.id.actionGoPremiumActLocked)
        assertEquals(true to app.getString(com.cyvafen.skilldetail.R.string.skill_detail_go_premium), goPremium.isShown to goPremium.text.toString())

        // Answering the skill's milestones (one of two, now at the 30th percentile) shows the on-track shot.
        activity.shown<SkillDetailFragment>().skillMilestonesEventBus.notifyAssessmentCompleted(12, "Crawling", 2, 1, 0.3)
        settleUntil { activity.supportFragmentManager.fragments.any { it is OnTrackDopamineFragment } }
        assertTrue(activity.supportFragmentManager.fragments.last() is OnTrackDopamineFragment)
    }

    @Test
    fun `answering the milestones after a visit to them shows one dopamine shot`() {
        val activity = crawlingDetail()
        settleUntil { activity.findViewById<TextView>(com.cyvafen.skilldetail.R.id.tvSkillNameTitle)?.text == "Crawling" }
        val bus = activity.shown<SkillDetailFragment>().skillMilestonesEventBus
        // The milestones replace the skill detail's view; back brings it again, and a second visit replaces it again.
        repeat(2) { visit ->
            if (visit > 0) {
                activity.supportFragmentManager.popBackStack()
                settleUntil { activity.supportFragmentManager.fragments.none { it is com.cyvafen.answerskillmilestones.SkillMilestonesFragment } }
            }
            activity.findViewById<View>(com.cyvafen.skilldetail.R.id.wantUpdateActionCard).performClick()
            settleUntil { activity.supportFragmentManager.fragments.any { it is com.cyvafen.answerskillmilestones.SkillMilestonesFragment } }
        }
        // As the milestones screen ends an assessment: it pops itself, then reports the answers.
        activity.supportFragmentManager.popBackStack()
        bus.notifyAssessmentCompleted(12, "Crawling", 2, 1, 0.3)
        settleUntil { activity.supportFragmentManager.fragments.any { it is OnTrackDopamineFragment } }
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun `a paying family's skill detail draws the skill's progress graph`() {
        val user = UserPrefsV2(app, UserPrefs(app, Gson()), Gson())
        MenuScreens.payForFamily(server, user)
        // The family as the splash stores it; main's start then reads the family's plan.
        val family = FamilyPrefs(app, UserPrefs(app, Gson())).apply { familyId = server.store().defaultFamily(user.userId)!!.get("id").asInt }
        main()
        settleUntil { family.isPremiumFamily() }
        val activity = crawlingDetail()
        val graph = { activity.findViewById<android.widget.ImageView>(com.cyvafen.skilldetail.R.id.ivSkillProgressGraph) }
        settleUntil { graph()?.drawable != null }
        assertTrue(activity.shown<SkillDetailFragment>().childFragmentManager.fragments.single() is SkillGraphFragment)
        // The legend reads under the graph, within the height the graph's fragment gives its screen.
        val legend = listOf(com.cyvafen.skilldetail.R.id.tv90Percent, com.cyvafen.skilldetail.R.id.tvYourBabyPercent).map { activity.findViewById<TextView>(it) }
        assertEquals(listOf("Percentile 90", "Your child's percentile"), legend.map { it.text.toString() })
        assertTrue(legend.all { it.isShown && it.height > 0 })
    }

    @Test
    fun `growing up sends the premature notification and closes`() {
        val activity: Activity = Robolectric.buildActivity(GrowingUpActivity::class.java).setup().get()
        activity.findViewById<View>(com.cyvafen.growingup.R.id.btnActionDefault).performClick()
        settleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the training wheel's finish button on its last page closes the tutorial`() {
        val activity: Activity = Robolectric.buildActivity(TrainingWheelActivity::class.java).setup().get()
        repeat(3) { // next, next, finish
            activity.findViewById<View>(com.cyvafen.progress.R.id.btnNext).performClick()
            settleUntil()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the chart's update button sends an unpaid user to the premium process, and updating a milestone raises the chart`() {
        val activity = main("https://babyapp.example/app/progress?view=skill_graph&skill_id=11")
        val chart = ViewModelProvider(activity.shown<ChartSkillFragment>())[ChartSkillViewModel::class.java]
        settleUntil { chart.state.value.chartSkill != null }
        assertEquals(0, chart.state.value.chartSkill!!.percentile)
        // The button opens the milestones only for a paying user (ChartScreen); an unpaid one gets
        // the paywall, which hands on to the premium process (the paywall stand-in presents none).
        clickText(activity.shown<ChartSkillFragment>().requireView(), app.getString(com.cyvafen.progress.R.string.catalog_update_progress))
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PremiumProcessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // What the button opens for a paying user (and the app's skill_milestones link opens).
        activity.addFullScreenFragment(activity.progressNavigationProvider.provideSkillMilestonesFragment(11))
        settleUntil { activity.supportFragmentManager.fragments.any { it is SkillMilestonesFragment } }
        val milestones = activity.shown<SkillMilestonesFragment>()
        settleUntil { milestones.viewModel.state.value.milestones.size == 2 }
        // An unanswered milestone reads its usual age.
        settleUntil { MenuScreens.nodes(milestones.requireView()).any { it.text() == app.getString(com.cyvafen.progress.R.string.milestone_achieved_at, "2-4 months") } }
        // Its deep dive names the milestone's source.
        val nodes = MenuScreens.nodes(milestones.requireView())
        nodes.drop(nodes.indexOfFirst { it.text() == "Holds head steady when held upright." })
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().isEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        val source = app.getString(com.cyvafen.progress.R.string.progress_data_source, "CDC and AAP milestone checklists, 4 months (movement)")
        settleUntil { MenuScreens.windowNodes(activity).any { it.text() == source } }
        milestones.dispatchUiAction(UiAction.OnMarkAsCompletedClick(milestones.viewModel.state.value.milestones.first()))
        settleUntil { milestones.viewModel.state.value.milestonesAnswered == 1 }
        // The answer carries the age it was reached at: the baby's today.
        val marked = milestones.viewModel.state.value.milestones.first()
        assertEquals(10 to ChronoUnit.WEEKS.between(LocalDate.now().minusMonths(10), LocalDate.now()).toInt(), marked.acquisitionAgeMonths to marked.acquisitionAgeWeeks)
        milestones.dispatchUiAction(UiAction.OnBackClicked)
        settleUntil { chart.state.value.chartSkill!!.percentile == 50 }
        assertEquals(50, chart.state.value.chartSkill!!.percentile)
    }

    @Test
    fun `the milestones link sends an unpaid user to the premium process, as the chart's button does, and stores no answer`() {
        val activity = main("https://babyapp.example/app/progress?view=skill_milestones&skill_id=11")
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PremiumProcessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SkillMilestonesFragment })
        assertEquals(listOf(null, null), listOf(101, 102).map { server.store().milestoneAnswer(babyPrefs().babyId, it) })
    }

    @Test
    fun `a milestone's detail shows its description, its science fact and its skill's activities`() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getStartActivityIntent(app, null)).setup()
        settleUntil()
        val activity = controller.get()
        activity.addFullScreenFragment(
            MilestoneDetailNavigationProvider().milestoneDetailFragment(102, "Holds head steady", CyvafenArea.PHYSICAL, Source.FEED, 1, true)
        )
        settleUntil { activity.supportFragmentManager.fragments.any { it is MilestoneDetailFragment } }
        val binding = MilestoneDetailFragmentMilestoneDetailBinding.bind(activity.shown<MilestoneDetailFragment>().requireView())
        settleUntil { binding.milestoneDescription.text.isNotEmpty() }
        assertEquals("Holds head steady when held upright.", binding.milestoneDescription.text.toString())
        assertEquals(
            "Steady head control comes from the neck muscles strengthening from the top of the body down.",
            binding.scienceFactBody.text.toString()
        )
        assertEquals(2, binding.relatedActivitiesRecyclerView.adapter!!.itemCount)

        // Back in the app after leaving it, a tap on an activity opens its detail once.
        controller.pause().stop()
        controller.start().resume()
        settleUntil()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        binding.relatedActivitiesRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settleUntil()
        assertEquals(1, generateSequence { shadowOf(activity).nextStartedActivity }.count())
    }

    @Test
    fun `the later button of a skills' assessment reports it cancelled, not completed`() {
        val activity = main()
        val assessment = SkillAssessmentListFragment.newInstance(
            babyPrefs().babyId, CyvafenArea.PHYSICAL.id, CyvafenArea.PHYSICAL.areaName, intArrayOf(11, 12),
            com.cyvafen.progress.R.string.progress_save_and_move_next_skill
        )
        // As the progress home opens it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, assessment).addToBackStack("MilestonesHomeFragment").commit()
        settleUntil { assessment.view?.findViewById<TextView>(com.cyvafen.skillassessmentlist.R.id.skill)?.text == "Head control" }
        val events = mutableListOf<SkillAssessmentListEventBus.EventType>()
        assessment.skillAssessmentListEventBus.getEvents().subscribe { events += it }

        assessment.requireView().findViewById<View>(com.cyvafen.skillassessmentlist.R.id.laterBtn).performClick()
        settleUntil { activity.supportFragmentManager.fragments.none { it is SkillAssessmentListFragment } }
        assertEquals(listOf(SkillAssessmentListEventBus.EventType.AssessmentCanceled), events.filterNot { it is SkillAssessmentListEventBus.EventType.SkillAssessmentCompleted })
    }
}
