/*
 * Runs onboarding and the initial assessment inside the real app, against a local BackendServer
 * whose port is set as a system property before the application starts. createUser opens
 * onboarding on its create-user step and drives that step's view model; createProfile continues
 * into the create-baby step. Tests then check the prefs, the server's store and the recorded
 * started activities. Other tests start MainActivity, InitialAssessmentActivity or single
 * fragments after StandInAccount.signIn, and act through the screens' views or semantics nodes.
 * idle advances the main looper in 50 ms steps, sleeping between steps so server threads can
 * answer.
 */
package com.cyvafen.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvafen.initialassessment.selectfeatures.SelectFeaturesFragment
import com.cyvafen.initialassessment.selectfeatures.SelectFeaturesState
import com.cyvafen.initialassessment.selectfeatures.SelectFeaturesViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.api.AuthService
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.ui.main.MainSection
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.MasterClassLessonFragment
import com.cyvafen.auth.AuthActivity
import com.cyvafen.auth.navigation.AuthNavigationProvider
import com.cyvafen.initialassessment.InitialAssessmentActivity
import com.cyvafen.initialassessment.milestones.MilestoneQuestionnaireFragment
import com.cyvafen.onboarding.vidasexperience.observer.GoToDemoAuthScreenObserver
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.model.IABaby
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.initialassessment.R as IR
import com.cyvafen.todayplan.R as PlanR
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.initialassessment.di.IANavigationProvider
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.initialassessment.home.InitialAssessmentHomeFragment
import com.cyvafen.initialassessment.home.feedback.FeedbackFragment
import com.cyvafen.initialassessment.home.flashcards.FlashCardsFragment
import com.cyvafen.initialassessment.home.flashcards.FlashCardsState
import com.cyvafen.initialassessment.home.flashcards.FlashCardsViewModel
import com.cyvafen.initialassessment.home.iapreview.IAPreviewFragment
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.FamilyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.MenuScreens.awaitUntil
import com.cyvafen.menu.MenuScreens.click
import com.cyvafen.menu.MenuScreens.clickShown
import com.cyvafen.menu.MenuScreens.clickable
import com.cyvafen.menu.MenuScreens.clickables
import com.cyvafen.menu.MenuScreens.nodes
import com.cyvafen.menu.MenuScreens.screen
import com.cyvafen.menu.MenuScreens.shown
import com.cyvafen.menu.MenuScreens.startedActivity
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.menu.MenuScreens.type
import com.cyvafen.menu.MenuScreens.windowNodes
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.Member
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.onboarding.R as OR
import com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode.ClassroomsConfirmJoinByCodeFragment
import com.cyvafen.onboarding.classroomsinvite.linkbycode.ClassroomsInviteByCodeFragment
import com.cyvafen.onboarding.createbaby.CreateBabyProfileFragment
import com.cyvafen.onboarding.createbaby.CreateBabyProfileViewModel
import com.cyvafen.onboarding.createuser.CreateUserProfileFragment
import com.cyvafen.onboarding.createuser.CreateUserProfileViewModel
import com.cyvafen.onboarding.createuser.PregnancyType
import com.cyvafen.stubs.backend.BackendServer
import com.cyvafen.tapv2.TapFragment
import com.cyvafen.tapv2.TapViewModel
import com.google.gson.Gson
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration
import java.util.Calendar

/**
 * A new user, just signed up (onboarding opened on its create-user step, as the sign-up screen
 * opens it), creates the baby's or the pregnancy's profile against the backend stand-in and goes on
 * to the initial assessment, where the baby's skill milestones are answered.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class OnboardingJobsTest {

    companion object {
        /**
         * A free port is picked and released at class load, so the property below can name it
         * before the app starts.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }

        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // Set before the application is built, because the app reads this property when it
            // creates its API clients.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer(port)
    /**
     * These prefs read the same storage the app writes, so tests see what the app stored.
     */
    private val prefs = UserPrefs(app, Gson())
    private val babyPrefs = BabyPrefs(app, prefs)

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until [done] holds (the backend answers on other threads; fails after about 30 s), or about 2 s without one. */
    private fun idle(done: (() -> Boolean)? = null) {
        // With a condition, up to 600 rounds before failing; without one, a fixed 40 rounds that
        // only drain pending work.
        repeat(if (done == null) 40 else 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done?.invoke() == true) return
            Thread.sleep(30)
        }
        // Only a missed condition fails; the fixed wait just ends.
        if (done != null) throw AssertionError("timed out")
    }

    /**
     * single() throws when no fragment of the type is attached, or more than one.
     */
    private inline fun <reified T : Fragment> Activity.fragment(): T =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Signs up through onboarding's create-user step, on to the create-baby step. */
    private fun createUser(): OnboardingActivity {
        // The CreateUser entry point with an email and password opens onboarding as the sign-up
        // screen would.
        val onboarding = Robolectric.buildActivity(
            OnboardingActivity::class.java,
            OnboardingActivity.getStartActivityIntent(app, EntryPoint.CreateUser("ana@example.com", "secret-1", false), Source.OB)
        ).setup().get()
        idle()
        // The step's view model is driven directly, skipping the form's fields.
        ViewModelProvider(onboarding.fragment<CreateUserProfileFragment>())[CreateUserProfileViewModel::class.java]
            .createUser("ana@example.com", "secret-1", "Ana", "Ruiz", Member.Mom, PregnancyType.Normal)
        idle { onboarding.supportFragmentManager.fragments.any { it is CreateBabyProfileFragment } }
        return onboarding
    }

    /** Signs up through onboarding's create-user step and creates the baby (or pregnancy). */
    private fun createProfile(prenatal: Boolean): Activity {
        val onboarding = createUser()
        // A pregnancy is due four months ahead; a born baby is ten months old.
        val birthday = Calendar.getInstance().apply { add(Calendar.MONTH, if (prenatal) 4 else -10) }
        ViewModelProvider(onboarding.fragment<CreateBabyProfileFragment>())[CreateBabyProfileViewModel::class.java]
            .create(false, "Leo", Gender.MALE, birthday, 40, "", Gender.UNKNOWN, Source.OB, prenatal)
        // The born baby is stored 800 ms after the backend's answer, with the move to the assessment,
        // on another thread: its id first, its name next.
        idle { babyPrefs.babyId > 0 && babyPrefs.babyName == "Leo" && shadowOf(onboarding).peekNextStartedActivity() != null }
        return onboarding
    }

    @Test
    fun `a new user's baby is created on the backend, becomes the current baby and the assessment opens`() {
        val onboarding = createProfile(prenatal = false)
        assertEquals("Leo", babyPrefs.babyName)
        assertTrue(babyPrefs.babyId > 0)
        // The first recorded start is the assessment, and onboarding finishes itself.
        val next = shadowOf(onboarding).nextStartedActivity
        assertEquals(InitialAssessmentActivity::class.java.name, next.component?.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun `the family step creates one family when its screen is recreated while the family is being created`() {
        StandInAccount.signIn(app, withBaby = false)
        // The last name is set as the create-user step would set it, because the family step needs
        // it.
        val user = UserPrefsV2(app, prefs, Gson()).apply { userLastName = "Ruiz" } // as the create-user step stores it
        val intent = OnboardingActivity.getStartActivityIntent(app, EntryPoint.CreateFamily, Source.OB)
        // The stand-in answers no family request until the screen was turned.
        val onboarding = synchronized(server.store()) {
            // Setup and recreate both happen while the server's store is locked, so two instances
            // of the step exist before any family request is answered.
            Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().recreate().get()
        }
        idle { onboarding.supportFragmentManager.fragments.any { it is CreateBabyProfileFragment } }
        // A further drain lets any second family creation reach the server before the count.
        idle()
        // A direct client on the same v3 address the app uses, outside the app's own services.
        val auth = Retrofit.Builder().baseUrl(ApiBaseUrl.of(ApiBaseUrl.V3))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(AuthService::class.java)
        val families = auth.getFamilies(user.getToken()).blockingGet().data.families
        // Two families: the sign-up's and exactly one from this step, despite the recreated
        // screen.
        assertEquals(2, families.size) // the sign-up's family and the one this step created
    }

    @Test
    fun `a validated classroom code opens one confirm screen, also when the screens are recreated`() {
        StandInAccount.signIn(app, withBaby = true)
        val link = Uri.parse("https://babyapp.example/classrooms?section=open_invite_by_code")
        // The classroom link opens the invite-by-code screen inside MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.getStartActivityIntent(app, link)).setup()
        val screens = { main.get().supportFragmentManager.fragments }
        idle { screens().any { it is ClassroomsInviteByCodeFragment } }
        // After a recreation more than one instance could exist, so the last one is used.
        val code = screens().filterIsInstance<ClassroomsInviteByCodeFragment>().last().requireView()
        code.findViewById<EditText>(OR.id.etClassroomsByCodeInputId).setText("SUNFLOWER")
        code.findViewById<View>(OR.id.btnClassroomsByCodeValidate).performClick()
        idle { screens().any { it is ClassroomsConfirmJoinByCodeFragment } }
        // Recreated after confirming, the activity must restore the confirm screen without adding
        // a second one.
        main.recreate()
        idle()
        assertEquals(1, screens().count { it is ClassroomsConfirmJoinByCodeFragment })
    }

    @Test
    fun `premature twins of eight months see their developmental age in the premature dialog`() {
        val onboarding = createUser()
        val birthday = Calendar.getInstance().apply { add(Calendar.MONTH, -8) }
        ViewModelProvider(onboarding.fragment<CreateBabyProfileFragment>())[CreateBabyProfileViewModel::class.java]
            .create(true, "Leo", Gender.MALE, birthday, 32, "Mia", Gender.FEMALE, Source.OB, false)
        idle { babyPrefs.babyId > 0 && windowNodes(onboarding).any { it.text() == app.getString(OR.string.ob_premature_calc_dev_age_twins) } }
        // The shown text must use the developmental age in months the app stored.
        val months = babyPrefs.babyDevAgeInMonths
        assertTrue(months > 1)
        assertTrue(windowNodes(onboarding).any { it.text() == app.getString(OR.string.ob_x_months, months) })
    }

    @Test
    fun `a skill's questionnaire marks the assessment skipped only when its later button is pressed`() {
        StandInAccount.signIn(app, withBaby = true)
        val ia = Robolectric.buildActivity(
            InitialAssessmentActivity::class.java,
            IANavigationProvider().provideIAIntent(app, IAStartingPoint.CHOOSE_INTERESTS, Source.OB)
        ).setup().get()
        // The baby given to the activity and the fragment matches the signed-in baby's id.
        val baby = IABabyModel(IABaby(babyPrefs.babyId, null, "Leo", 10, Gender.MALE))
        ia.babyModel = baby
        // The questionnaire is added directly with commitNow, so its views exist right away.
        ia.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MilestoneQuestionnaireFragment.newInstance(1, "Physical", intArrayOf(1), 1, baby)).commitNow()
        val user = UserPrefsV2(app, prefs, Gson())
        // The skipped flag starts false, so the click is what sets it.
        assertFalse(user.skipIA)
        ia.fragment<MilestoneQuestionnaireFragment>().requireView().findViewById<View>(IR.id.laterBtn).performClick()
        assertTrue(user.skipIA)
    }

    @Test
    fun `the already-a-member event opens the auth screen once, also when it is delivered again`() {
        val observer = GoToDemoAuthScreenObserver(Robolectric.setupActivity(Activity::class.java), AuthNavigationProvider())
        val pressed = Event(Unit)
        // The same Event is delivered twice; only the first delivery may start an activity.
        repeat(2) { observer.onChanged(pressed) } // a re-observing screen gets the stored event again
        assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // A second start would still be waiting here.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun `a pregnancy profile is kept as the family's prenatal baby`() {
        val onboarding = createProfile(prenatal = true)
        val family = FamilyPrefs(app, prefs)
        assertEquals("Leo", family.firstPrenatalName)
        // Both a stored prenatal id and the prenatal flag mark the pregnancy.
        assertTrue(family.firstPrenatalId > 0 && babyPrefs.isPrenatal)
        assertEquals(InitialAssessmentActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the shared post is drawn into a picture
    fun `a pregnancy's plan shows its phase and shares its post, and its card's button marks it born, the baby taking the plan`() {
        createProfile(prenatal = true)
        val prenatalId = FamilyPrefs(app, prefs).firstPrenatalId
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Due in four months: 17 weeks left, 23 weeks pregnant, the size of the stand-in's 13 to 26 weeks.
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == "a banana" } }
        val card = windowNodes(main).map { it.text() }
        assertTrue(card.containsAll(listOf("My baby is now the size of", "My baby will be here in 17 weeks", "I am 23 weeks pregnant")))

        // The share icon beside the card's button opens the post once its picture loaded; the post's own share icon sends it.
        val bornButton = app.getString(UtilR.string.cyvafen_baby_was_born_action)
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views }
        // The count of windows before the click; the post opens as a new window.
        val before = windows().size
        awaitUntil(screen(main)) {
            // Clicks the node right after the born button among the clickables, which is the share
            // icon, but only while no new window has appeared, so a load in progress gets a retry.
            if (windows().size == before) clickables(main.window.decorView).let { it[it.indexOfFirst { n -> n.text() == bornButton } + 1] }.click()
            windows().size > before
        }
        idle()
        // The post's last clickable is its own share icon.
        clickables(windows().last()).last().click()
        // The chooser's wrapped intent carries the picture as EXTRA_STREAM.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val picture = app.contentResolver.openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.use(BitmapFactory::decodeStream)
        // A decoded bitmap with positive width and height shows a real image was written.
        assertTrue(picture.width > 0 && picture.height > 0)

        // "My baby was born", confirmed, opens the mark-as-born screen; filled in, the baby is born.
        clickShown(main, bornButton)
        // The confirmation button is matched in upper case, as it is displayed.
        clickShown(main, app.getString(PlanR.string.baby_phase_baby_was_born_confirmation_yes).uppercase())
        val onboarding = startedActivity(OnboardingActivity::class.java)
        val form = { nodes(onboarding.window.decorView) }
        awaitUntil(screen(onboarding)) { form().any { it.config.contains(SemanticsActions.SetText) } }
        // The first text field is the baby's name.
        form().first { it.config.contains(SemanticsActions.SetText) }.type("Leo")
        form().clickable(app.getString(OR.string.ob_create_profile_boy)).click()
        form().clickable(app.getString(OR.string.ob_create_profile_continue)).click()
        awaitUntil(screen(onboarding)) { !babyPrefs.isPrenatal && onboarding.isFinishing }
        // The born baby has a new id, different from the pregnancy's, and the server stores it
        // under that id.
        assertTrue(babyPrefs.babyId != prenatalId && server.store().baby(babyPrefs.babyId)!!.get("name").asString == "Leo")

        // The plan is now the born baby's: no phase card.
        val plan = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The plan fragment is found by its section tag, and its view model is read directly.
        val tap = ViewModelProvider(plan.supportFragmentManager.findFragmentByTag(MainSection.MY_PLAN.name) as TapFragment)[TapViewModel::class.java]
        awaitUntil(screen(plan)) { tap.state.value.planData != null }
        // The plan now belongs to the born baby.
        assertEquals(babyPrefs.babyId, tap.state.value.currentBabyId)
        assertTrue(nodes(plan.window.decorView).none { it.text() == "a banana" })
    }

    @Test
    fun `a pregnancy's plan shows the day's recommended read and its two carousels, whose master class lesson opens its detail`() {
        createProfile(prenatal = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The essentials hold the plan's activities and the articles, the parenting carousel a master class's lessons (a card reads its tags and title).
        awaitUntil(screen(main)) {
            val texts = windowNodes(main).joinToString("\n") { it.text() }
            // All six texts must appear together: the day's read, the essentials' activity and
            // articles, and the master class with its lessons.
            listOf("Recommended for today", "Tummy time with a mirror", "Reading with babies", "Understanding baby sleep", "Sleep cycles", "Naps by age")
                .all { it in texts }
        }
        clickShown(main, "Sleep cycles")
        // The lesson screen has opened and shows the clicked lesson.
        awaitUntil(screen(main)) { main.shown<MasterClassLessonFragment>()?.view?.let { v -> nodes(v).any { it.text() == "Sleep cycles" } } == true }
    }

    @Test
    fun `the assessment asks the main skill's milestones, stores each answer and shows the feedback`() {
        createProfile(prenatal = false)
        // Past the first plan's loader, which clears the new-user flag (new users see the intro pages first).
        UserPrefsV2(app, prefs, Gson()).isNewUser = false
        val ia = Robolectric.buildActivity(
            InitialAssessmentActivity::class.java,
            IANavigationProvider().provideIAIntent(app, IAStartingPoint.CHOOSE_INTERESTS, Source.OB)
        ).setup().get()
        idle()
        val home = ia.fragment<InitialAssessmentHomeFragment>()
        val preview = home.childFragmentManager.fragments.filterIsInstance<IAPreviewFragment>().single().requireView()
        // A non-empty skill name means the preview has loaded.
        idle { preview.findViewById<TextView>(IR.id.txtSkillName).text.isNotEmpty() }
        preview.findViewById<View>(IR.id.btnContinue).performClick()
        idle()
        val cards = home.childFragmentManager.fragments.filterIsInstance<FlashCardsFragment>().single()
        val state = ViewModelProvider(cards)[FlashCardsViewModel::class.java].state
        idle { state.value is FlashCardsState.RenderCards }
        val milestones = (state.value as FlashCardsState.RenderCards).milestones
        val answers = milestones.mapIndexed { i, milestone ->
            Thread.sleep(850) // each button takes one click in 800 ms
            // The first milestone is answered "not yet", all the others "yes".
            cards.requireView().findViewById<View>(if (i == 0) IR.id.btnNotYet else IR.id.btnYes).performClick()
            idle { server.store().milestoneAnswer(babyPrefs.babyId, milestone.id) != null }
            server.store().milestoneAnswer(babyPrefs.babyId, milestone.id)
        }
        // Stored answers in order: with three milestones, ["false", "true", "true"].
        assertEquals(listOf("false") + List(milestones.size - 1) { "true" }, answers)
        // The feedback step follows the last answer.
        assertTrue(home.childFragmentManager.fragments.any { it is FeedbackFragment })
    }

    @Test
    @Config(qualifiers = "es-w360dp-h740dp") // in Spanish, at a phone's height: the assessment's header leaves its cards room
    fun `the plan's start card opens the assessment, whose cards show their age and answers are kept, and its summary counts them and the plan leaves the card`() {
        StandInAccount.signIn(app, withBaby = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The plan's view model is taken before the assessment opens, to check its state
        // afterwards.
        val plan = ViewModelProvider(main.supportFragmentManager.findFragmentByTag(MainSection.MY_PLAN.name) as TapFragment)[TapViewModel::class.java]
        val start = app.getString(PlanR.string.start_assessment)
        clickShown(main, start)

        // Physical's first skill, head control: its milestones of 1 and 3 months.
        awaitUntil(screen(main)) { windowNodes(main).any { "Lifts head during tummy time." in it.text() } }
        // both cards, their ages too, stand above the bottom buttons: the header leaves them room
        val buttons = windowNodes(main).first { it.text() == app.getString(IR.string.ia_next_button) }.boundsInWindow.top
        // Each age card's bottom must be at or above the top of the next button.
        assertTrue(listOf("0-2 meses", "2-4 meses").all { age -> windowNodes(main).first { app.getString(IR.string.usual_achieved_at, age) in it.text() }.run { positionInWindow.y + size.height } <= buttons })
        // Each card click is followed by a wait until the server has that milestone's answer.
        for ((id, card) in listOf(101 to "Lifts head during tummy time.", 102 to "Holds head steady when held upright.")) {
            clickShown(main, card)
            awaitUntil(screen(main)) { server.store().milestoneAnswer(babyPrefs.babyId, id) != null }
        }
        clickShown(main, app.getString(IR.string.ia_next_button))
        // Next moves on to the second skill.
        awaitUntil(screen(main)) { windowNodes(main).any { "Rocks on hands and knees." in it.text() } }
        clickShown(main, app.getString(IR.string.save_and_exit))
        clickShown(main, app.getString(IR.string.leave_assessment_save_finish))
        clickShown(main, app.getString(IR.string.ia_loader_next))

        // The summary's first area (Physical): head control mastered.
        val mastered = app.getString(IR.string.skill_tag_label, app.getString(UtilR.string.skill_tag_mastered))
        awaitUntil(screen(main)) { windowNodes(main).any { it.text() == mastered } }
        val texts = windowNodes(main).map { it.text() }
        // The first non-empty text after the mastered tag is the skill count, expected to be one.
        assertEquals(app.getString(IR.string.one_skill_tag_skills_count, 1), texts.drop(texts.indexOf(mastered) + 1).first { it.isNotEmpty() })
        clickShown(main, app.getString(UtilR.string.text_close))
        // After closing, the plan shows progress and no longer offers the start card.
        awaitUntil(screen(main)) { plan.state.value.planData?.showProgress == true && windowNodes(main).none { it.text() == start } }
    }

    @Test
    fun `the features screen left while its features load shows no loader when the user is back`() {
        StandInAccount.signIn(app, withBaby = true)
        // A plain FragmentActivity hosts the screen alone, outside the app's navigation.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val screen = SelectFeaturesFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Paused and stopped before the features arrive, so the loading state ends while the
        // screen is in the background.
        controller.pause().stop() // to the background before the features come
        val state = ViewModelProvider(screen, screen.viewModelFactory)[SelectFeaturesViewModel::class.java].state
        idle { state.value !is SelectFeaturesState.Loading }
        // Back in the foreground, the loader must not come back.
        controller.start().resume()
        idle()
        assertEquals(View.GONE, screen.requireView().findViewById<View>(IR.id.viewLoading).visibility)
    }
}
