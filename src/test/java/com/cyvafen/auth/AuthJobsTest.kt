/*
 * Drives the app's sign-up, log-in, password reset, language and log-out flows through
 * Robolectric. Each test builds the next activity itself, from the intent the previous screen
 * started, which it reads off the application shadow. Between steps, idle pumps the main looper
 * until the awaited state appears. A new BackendServer is started before and stopped after every
 * test on one port fixed for the class, so the API property set once stays valid. Credentials are
 * checked apart from the UI by a direct HTTP log-in, and Compose screens are reached through
 * semantics trees found by walking the view hierarchy.
 */
package com.cyvafen.auth

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.appkinedu.CyvafenApp
import com.cyvafen.appkinedu.StandInAccount
import com.cyvafen.appkinedu.StartedAppTestRunner
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.auth.forgotpassword.reset.ResetPasswordFragment
import com.cyvafen.auth.forgotpassword.restore.RestorePasswordFragment
import com.cyvafen.auth.home.HomeAuthFragment
import com.cyvafen.auth.home.login.LoginFragment
import com.cyvafen.auth.home.signup.email.SignUpEmailFragment
import com.cyvafen.auth.navigation.AuthNavigationProvider
import com.cyvafen.gdpr.GDPRFragment
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.menu.MenuScreens.text
import com.cyvafen.menu.MenuScreens.windowNodes
import com.cyvafen.menu.myFamily.MyFamilyFragment
import com.cyvafen.menu.settings.SettingsFragment
import com.cyvafen.menu.settings.SettingsViewModel
import com.cyvafen.model.common.Member
import com.cyvafen.onboarding.OnboardingActivity
import com.cyvafen.onboarding.createuser.CreateUserProfileFragment
import com.cyvafen.onboarding.createuser.CreateUserProfileViewModel
import com.cyvafen.onboarding.createuser.PregnancyType
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilitiesandroid.language.LanguageFragment
import com.cyvafen.stubs.backend.BackendServer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64

/**
 * Sign-up (with the GDPR consent it asks for), log-in and forgot password in the started app, on
 * AuthActivity's screens (as the auth navigation provider opens it), against the backend stand-in;
 * log-out from the settings that the family section (MainActivity's menu link) opens.
 */
@RunWith(StartedAppTestRunner::class)
@Config(application = CyvafenApp::class)
class AuthJobsTest {

    companion object {
        /**
         * ServerSocket(0) lets the OS pick a free port; use{} closes the socket at once and keeps
         * only the number, which each test's server then binds.
         */
        private val port = java.net.ServerSocket(0).use { it.localPort }
        private const val EMAIL = "ana@example.com"

        @JvmStatic
        @BeforeClass
        fun pointAppAtStandIn() {
            // Set once for the class, since the port never changes; every test's server listens on
            // this same address.
            System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:$port/")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets its own server on the class's port, so the property set above fits
     * every test.
     */
    private val server = BackendServer(port)
    private val prefs = UserPrefsV2(app, UserPrefs(app, Gson()), Gson())

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until [done] holds (the backend answers on other threads; fails after about 30 s), or about 2 s without one. */
    private fun idle(done: (() -> Boolean)? = null) {
        // Each round advances the main looper's clock by 50 ms, running whatever falls due, checks
        // done, then sleeps 30 ms of real time so backend threads can deliver. 40 rounds give 2 s
        // of looper time; 600 rounds give 30 s.
        repeat(if (done == null) 40 else 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done?.invoke() == true) return
            Thread.sleep(30)
        }
        // Only a waited-for condition fails; a plain idle just returns after its rounds.
        if (done != null) throw AssertionError("timed out")
    }

    /**
     * Peeks without removing, so nextStarted() can still take the same intent afterwards.
     */
    private fun started() = shadowOf(app).peekNextStartedActivity() != null

    private lateinit var activity: AuthActivity

    /** AuthActivity's home, then the button that opens [T] over it. */
    private inline fun <reified T : Fragment> open(button: Int): View {
        // Built from the navigation provider's intent, the same way the app opens the auth screen.
        val intent = AuthNavigationProvider().intentToAuthScreen(app)
        activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        idle()
        // first() throws if HomeAuthFragment is missing. T is then looked up in the home's child
        // fragment manager, so T must be opened as a child of the home.
        val home = activity.supportFragmentManager.fragments.first { it is HomeAuthFragment }
        home.requireView().findViewById<View>(button).performClick()
        idle()
        // The idle between the click and this lookup lets the child transaction commit; otherwise
        // requireView() would fail.
        return home.childFragmentManager.fragments.first { it is T }.requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Null when the layout currently shows no error.
     */
    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /** The backend's answer to a log-in with these credentials. */
    private fun logInStatus(email: String, password: String): Int {
        // Goes around the app by posting straight to the token endpoint with the email and
        // password as HTTP Basic credentials, Base64 of "email:password". Only the status is
        // returned: the reset test expects 200 for the new password and 401 for the old one.
        val connection = URL("${server.baseUrl()}${ApiBaseUrl.V3}auth/token?app_instance_id=i")
            .openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty(
            "Authorization", "Basic " + Base64.getEncoder().encodeToString("$email:$password".toByteArray())
        )
        // Reading responseCode sends the request; for an error status, HttpURLConnection returns
        // the code here instead of throwing.
        return connection.responseCode
    }

    /**
     * Takes and removes the next started intent, unlike started(), which only peeks.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun `sign-up refuses a bad email and a weak password on screen, then after the consent onboarding creates the user`() {
        // R.id.btnSignUpEmail here is the home's button that opens the sign-up form; the form's
        // view is returned.
        val screen = open<SignUpEmailFragment>(R.id.btnSignUpEmail)
        // With the terms accepted, the email and password are the only inputs left wrong.
        screen.findViewById<CheckBox>(R.id.checkTerms).isChecked = true
        screen.type(R.id.edEmail, "ana@")
        screen.type(R.id.edPassword, "abc")
        idle()
        assertEquals(app.getString(R.string.auth_error_invalid_email), screen.error(R.id.tiEmail))
        assertEquals(app.getString(R.string.auth_error_password_contain_more_4_character), screen.error(R.id.tiPassword))
        assertFalse(screen.findViewById<View>(R.id.btnSignUpEmail).isEnabled)
        // The box stands beside the sentence it accepts.
        val box = screen.findViewById<View>(R.id.checkTerms)
        val sentence = screen.findViewById<View>(R.id.txtCheckTerms)
        // The box ends at or left of the sentence's start, and their vertical spans overlap, so
        // they sit on one row.
        assertTrue(box.right <= sentence.left && box.top < sentence.bottom && sentence.top < box.bottom)
        // The box carries no word of its own; Terms, Privacy and Log-in are links (no fill), not buttons as loud as Sign up.
        assertEquals("", (box as CheckBox).text.toString())
        // A background tint with alpha 0 in the button's current drawable state means the button
        // has no fill.
        listOf(R.id.btnTermsConditions, R.id.btnPrivacyPolicy, R.id.btnLogin).map { screen.findViewById<MaterialButton>(it) }
            .forEach { assertEquals(0, Color.alpha(it.backgroundTintList!!.getColorForState(it.drawableState, 0))) }

        screen.type(R.id.edEmail, EMAIL)
        screen.type(R.id.edPassword, "secret-1")
        idle()
        screen.findViewById<View>(R.id.btnSignUpEmail).performClick()
        // Signing up starts the consent screen; the next lines build it from that intent.
        idle(::started)
        val consent = Robolectric.buildActivity(OnboardingActivity::class.java, nextStarted()).setup().get()
        idle()
        consent.supportFragmentManager.fragments.single { it is GDPRFragment }
            .requireView().findViewById<View>(com.cyvafen.gdpr.R.id.button).performClick()
        // Accepting consent starts a second OnboardingActivity intent, this time on the
        // create-user step.
        idle(::started)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, nextStarted()).setup().get()
        idle()
        val createUser = onboarding.supportFragmentManager.fragments.single { it is CreateUserProfileFragment }
        // Calls the ViewModel directly instead of filling in the profile form.
        ViewModelProvider(createUser)[CreateUserProfileViewModel::class.java]
            .createUser(EMAIL, "secret-1", "Ana", "Ruiz", Member.Mom, PregnancyType.Normal)
        // Waits for a stored access token, then confirms the backend accepts the same email and
        // password.
        idle { prefs.accessToken.orEmpty().isNotEmpty() }
        assertEquals(200, logInStatus(EMAIL, "secret-1"))
        assertTrue(prefs.accessToken.orEmpty().isNotEmpty())
    }

    @Test
    fun `log-in with a wrong password shows the backend's refusal, the right one relaunches the app`() {
        // The log-ins below expect the signed-in account to use EMAIL and secret-1.
        StandInAccount.signIn(app, withBaby = false)
        val screen = open<LoginFragment>(R.id.btnLogin)
        screen.type(R.id.edEmail, EMAIL)
        screen.type(R.id.edPassword, "wrong-secret")
        idle()
        screen.findViewById<View>(R.id.btnLogin).performClick()
        // The refusal comes back from the server asynchronously, so the test polls for the error
        // text.
        idle { screen.error(R.id.tiPassword) != null }
        assertEquals(app.getString(R.string.auth_error_incorrect_password), screen.error(R.id.tiPassword))

        screen.type(R.id.edPassword, "secret-1")
        Thread.sleep(900) // the button takes one click in 800 ms
        screen.findViewById<View>(R.id.btnLogin).performClick()
        idle(::started)
        // A successful log-in relaunches the app at SplashActivity rather than opening the main
        // screen directly.
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun `emptying the email on the log-in form disables log-in again, with no format error`() {
        val screen = open<LoginFragment>(R.id.btnLogin)
        screen.type(R.id.edEmail, EMAIL)
        screen.type(R.id.edPassword, "secret-1")
        idle()
        assertTrue(screen.findViewById<View>(R.id.btnLogin).isEnabled)

        screen.type(R.id.edEmail, "")
        idle()
        assertFalse(screen.findViewById<View>(R.id.btnLogin).isEnabled)
        // Emptying the email only disables the button; the format error stays null.
        assertEquals(null, screen.error(R.id.tiEmail))
    }

    @Test
    fun `forgot password mails a code, and the code with a new password resets it`() {
        StandInAccount.signIn(app, withBaby = false)
        val login = open<LoginFragment>(R.id.btnLogin)
        login.findViewById<View>(R.id.btnForgotPassword).performClick()
        idle()
        val manager = activity.supportFragmentManager
        // The reset screen sits in the activity's own fragment manager, not in the home's child
        // manager used by open().
        val reset = manager.fragments.single { it is ResetPasswordFragment }.requireView()
        reset.type(R.id.textFieldRegisteredEmail, EMAIL)
        reset.findViewById<View>(R.id.btnResetPassword).performClick()
        idle { manager.fragments.any { it is RestorePasswordFragment } }

        val restore = manager.fragments.single { it is RestorePasswordFragment }.requireView()
        // Read from the server store instead of from mail. Its first four characters go one per
        // code field, so a pin shorter than 4 would throw.
        val pin = server.store().pendingResetPin(EMAIL)
        listOf(R.id.fieldRegisteredCode1, R.id.fieldRegisteredCode2, R.id.fieldRegisteredCode3, R.id.fieldRegisteredCode4)
            .forEachIndexed { i, id -> restore.type(id, pin[i].toString()) }
        restore.type(R.id.fieldNewPassword, "secret-2")
        restore.findViewById<View>(R.id.btnResetPassword).performClick()
        idle(::started)
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)
        assertEquals(200, logInStatus(EMAIL, "secret-2"))
        // A 401 for the old password shows that the reset replaced it and didn't just add the new
        // one.
        assertEquals(401, logInStatus(EMAIL, "secret-1"))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's width: the two links share one row
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words' real widths
    fun `terms and privacy open from the auth home, in English and in Spanish`() {
        // For each language: store the preference, build a new AuthActivity, check that both links
        // fit in two lines, then open each page and wait until some window node's text starts with
        // that language's opening words.
        for ((language, terms, privacy) in listOf(
            Triple("en", "By using this app", "We keep what you tell us"),
            Triple("es", "Al usar esta app", "Guardamos lo que nos cuentas"),
        )) {
            // Stored before the activity is built, so the activity starts in that language.
            prefs.language = language
            val home = Robolectric.buildActivity(AuthActivity::class.java, AuthNavigationProvider().intentToAuthScreen(app)).setup().get()
            idle()
            // The two links share the row, each word whole: at most two lines each.
            assertTrue(listOf(R.id.btnTermsConditions, R.id.btnPrivacyPolicy).all { home.findViewById<TextView>(it).lineCount <= 2 })
            home.findViewById<View>(R.id.btnTermsConditions).performClick()
            // Each page opens with its own words: the sheet's title is its only heading.
            idle { windowNodes(home).any { it.text().trim().startsWith(terms) } }
            home.findViewById<View>(R.id.btnPrivacyPolicy).performClick()
            idle { windowNodes(home).any { it.text().trim().startsWith(privacy) } }
        }
    }

    @Test
    fun `picking Español on the first start shows the auth home in Spanish`() {
        // Starts from the launcher intent, the way a first start would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The RecyclerView is measured and laid out by hand at 1080×1920 on each call, so its rows
        // exist as children. The row whose txtLanguage reads "Español" is returned, or null while
        // none does.
        val spanish = {
            splash.supportFragmentManager.fragments.firstOrNull { it is LanguageFragment }?.view
                ?.findViewById<RecyclerView>(com.cyvafen.utilitiesandroid.R.id.rvLanguages)
                ?.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, 1920) }
                ?.children?.firstOrNull { it.findViewById<TextView>(com.cyvafen.utilitiesandroid.R.id.txtLanguage).text == "Español" }
        }
        idle { spanish() != null } // the languages load
        spanish()!!.performClick()
        idle(::started) // the choice restarts the app at the splash, which goes on to the auth home
        // The splash is built from the restart intent; the next intent it starts is the auth home.
        Robolectric.buildActivity(SplashActivity::class.java, nextStarted()).setup()
        idle(::started)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, nextStarted()).setup().get()
        idle()
        assertEquals("Registrarme con correo", auth.findViewById<TextView>(R.id.btnSignUpEmail).text.toString())
    }

    /** The clickable nodes of the Compose screens under [view]. */
    private fun clickables(view: View): List<SemanticsNode> {
        // Recurses through ViewGroups and stops at each Compose test root; a view that is neither
        // gives an empty list.
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.children?.flatMap { roots(it) }?.toList().orEmpty()
        // Flattens a node and all its descendants in pre-order.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Across every Compose root, keeps only the nodes that carry an OnClick action.
        return roots(view).flatMap { it.semanticsOwner.rootSemanticsNode.all() }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    @Test
    fun `log-out from the settings, once confirmed, drops the session and restarts the app at the splash`() {
        StandInAccount.signIn(app, withBaby = true)
        // MainActivity on the menu link shows MyFamilyFragment, whose header holds the settings
        // button.
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://babyapp.example/app/menu"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // Null until the family fragment exists and has a view, so header() is empty while it
        // loads.
        val family = { main.supportFragmentManager.fragments.firstOrNull { it is MyFamilyFragment }?.view }
        // The family screen's header row: back, the family's name, and settings at its end.
        val header = { family()?.let(::clickables).orEmpty().let { nodes -> nodes.filter { it.boundsInRoot.top == nodes.minOf { n -> n.boundsInRoot.top } } } }
        idle { header().size == 3 } // while loading, an overlay covers the screen
        // The settings button is the rightmost of the three header nodes.
        header().maxBy { it.boundsInRoot.left }
            .let { it.config[SemanticsActions.OnClick].action!!.invoke() }
        idle { main.supportFragmentManager.fragments.any { it is SettingsFragment && it.view != null } }
        val settings = main.supportFragmentManager.fragments.single { it is SettingsFragment }
        // With the settings fragment as owner, this is the same ViewModel instance the screen
        // uses.
        val vm = ViewModelProvider(settings)[SettingsViewModel::class.java]
        val logout = app.getString(com.cyvafen.utilitiesandroid.R.string.logout)
        // Matches a node when any of its Text entries equals the localized logout string.
        val isLogout = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == logout } }
        idle { clickables(settings.requireView()).any(isLogout) } // the settings' rows come a frame after the screen
        clickables(settings.requireView()).first(isLogout).let { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // Tapping logout only asks for confirmation, so the token must still be stored at this
        // point.
        idle { vm.uiState.value.showLogoutDialog }
        assertTrue(prefs.accessToken.orEmpty().isNotEmpty())

        vm.confirmLogout() // the dialog's confirm button
        // Every started intent is collected, because nextStartedActivity removes each one and the
        // splash need not be the first started after log-out.
        val started = mutableListOf<Intent>()
        idle { shadowOf(app).nextStartedActivity?.let { started += it }; started.any { it.component?.className == SplashActivity::class.java.name } }
        assertTrue(started.any { it.component?.className == SplashActivity::class.java.name })
        // Confirms that log-out cleared the stored access token.
        assertTrue(prefs.accessToken.isNullOrEmpty())
    }
}
