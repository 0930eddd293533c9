/*
 * Splash screen activity that acts as the SplashView for SplashPresenter. It attaches itself in
 * onCreate and turns each view callback into either a fragment placed in the root content
 * container or a new activity. Callbacks leading to the auth, main or family flows finish the
 * splash, while the error screens and the creating-plan flow open on top of it. Deeplinks change
 * the path: a first path segment of "logout" wipes local user state and relaunches the app, and a
 * notification "url" extra or the intent data is forwarded to the main screen. After the first
 * layout pass it also sends the CleverTap user profile, once per stored flag.
 */
package com.cyvafen.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analyticsandroid.MixpanelHelper
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IPermanentPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.util.IPrefsHelper
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.membership.Membership
import com.cyvafen.navigation.IAuthNavigationProvider
import com.cyvafen.navigation.IErrorScreenNavigationProvider
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.IInitialAssessmentNavigator
import com.cyvafen.navigation.IMainNavigationProvider
import com.cyvafen.navigation.IMenuNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.navigation.model.onboarding.classrooms.AcceptedDestination
import com.cyvafen.navigation.model.onboarding.classrooms.RejectedDestination
import com.cyvafen.splash.maintenance.MaintenanceFragment
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import com.cyvafen.utilitiesandroid.language.LanguageFragment
import com.cyvafen.utilitiesandroid.once.Once
import com.cyvafen.utilitiesandroid.windowInsets.customizeStatusBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt fills every lateinit field during super.onCreate, so none of them may be read earlier, for
 * example from attachBaseContext.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), SplashView {

    @Inject
    lateinit var errorScreenNavigationProvider: IErrorScreenNavigationProvider

    @Inject
    lateinit var authNavProvider: IAuthNavigationProvider

    @Inject
    lateinit var mainNavProvider: IMainNavigationProvider

    @Inject
    lateinit var babyPrefs: BabyPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var prefsHelper: IPrefsHelper

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var permanentPrefs: IPermanentPrefs

    @Inject
    lateinit var mixpanelHelper: MixpanelHelper

    @Inject
    lateinit var once: Once

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var menuNavProvider: IMenuNavigationProvider

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var obNavProvider: IOnboardingNavigationProvider

    @Inject
    lateinit var iaNavigation: IIANavigationProvider

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    @Inject
    lateinit var initialAssessmentNavigator: IInitialAssessmentNavigator

    @Inject
    lateinit var clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Replaces whatever is in the root content container, including the splash layout.
     * commitAllowingStateLoss lets the transaction go through even after the activity state has
     * been saved, at the cost of losing it if that state is restored.
     */
    override fun openClassroomsInviteScreen(invitation: Membership) {
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                obNavProvider.provideClassroomsInviteFragment(
                    invitation,
                    AcceptedDestination.CLASSROOMS_HOME,
                    RejectedDestination.DAP_HOME
                )
            )
            .commitAllowingStateLoss()
    }

    /**
     * Opens the language picker tagged with the onboarding source. It uses the same
     * replace-and-commitAllowingStateLoss pattern as the invite screen, but with slide animations.
     */
    override fun openLanguageSelectionView() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            .replace(
                android.R.id.content,
                LanguageFragment.newInstance(
                    source = Source.OB
                )
            ).commitAllowingStateLoss()
    }

    /**
     * Swaps the maintenance fragment into the root container, with the same animations and
     * state-loss rule as the language picker.
     */
    override fun openMaintenanceView() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            .replace(
                android.R.id.content,
                MaintenanceFragment.newInstance()
            ).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val tag = TAG
        // The observer is registered before super.onCreate so it is already in place when the
        // activity reaches the created state.
        lifecycle.addObserver(LifecycleLogger(tag))
        super.onCreate(savedInstanceState)
        // Posting defers the CleverTap sync until the decor view processes its queue, so it stays
        // off the onCreate path.
        window.decorView.post {
            onLoginCt()
        }

        // When a launcher MAIN intent starts the splash inside a task that already has activities
        // below it, the splash closes itself and leaves the existing task as it is.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            return
        }

        // The view is attached before onStart, so the presenter can route through these callbacks
        // as soon as it starts.
        presenter.attachView(this)
        presenter.onStart()

        Timber.i("$tag onCreate()")
        setContentView(com.cyvafen.splash.R.layout.splash_activity_splash)

        eventLogger.logEvent(
            AnalyticEvent.OPEN_APP,
            setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.MIXPANEL
            )
        )

        // This runs after the presenter has started, so a logout deeplink relaunches the app on
        // top of whatever the presenter began.
        checkSplashStartedWithLogoutDeeplink()

        customizeStatusBar()
    }

    override fun attachBaseContext(newBase: Context?) {
        // If the system passes no context, the activity's current base context is wrapped instead.
        val context = ContextWrapper.wrap(newBase ?: baseContext)
        super.attachBaseContext(context)
    }

    override fun onStart() {
        super.onStart()
        Timber.i("$TAG onStart()")
    }

    override fun onStop() {
        super.onStop()
        Timber.i("$TAG onStop()")
    }

    override fun onDestroy() {
        // The view is detached before super.onDestroy, so the presenter stops holding this
        // activity before it is torn down.
        presenter.detachView()
        Timber.i("$TAG onDestroy()")
        super.onDestroy()
    }

    override fun openAuthenticationActivity() {
        startActivity(authNavProvider.intentToAuthScreen(this))
        finish()
    }

    override fun openWeirdCaseEmptyFamily() {
        startActivity(menuNavProvider.provideWeirdCaseEmptyFamilyIntent(this))
        finish()
    }

    override fun openMarkDefaultFamilyFlow() {
        startActivity(menuNavProvider.provideMarkDefaultFamilyFlowIntent(this))
        finish()
    }

    /**
     * The notification "url" extra takes priority over intent.data. With neither, the main intent
     * is started unchanged.
     */
    override fun openMainActivity() {
        val mainActivityIntent = mainNavProvider.intentToMainScreen(this)

        val intentUri = getFCMDeeplinkUriIfAvailable() ?: intent.data
        if (intentUri != null) {
            Timber.i("$TAG openMainActivityByUri($intentUri)")
            mainActivityIntent.data = intentUri
        }

        startActivity(mainActivityIntent)
        finish()
    }

    /**
     * These screens do not call finish, so the splash stays underneath them in the back stack.
     */
    override fun showNeedsUpdateScreen() {
        startActivity(errorScreenNavigationProvider.provideNeedsUpdateErrorScreenIntent(this))
    }

    override fun showSomethingWentWrongScreen(errorCode: Int) {
        startActivity(
            errorScreenNavigationProvider.provideSomethingWentWrongErrorScreenIntent(
                this,
                errorCode
            )
        )
    }

    override fun showOfflineScreen(errorCode: Int) {
        startActivity(
            errorScreenNavigationProvider.provideOfflineErrorScreenIntent(
                this,
                errorCode
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.i("$TAG onNewIntent($intent)")
        // Replacing the stored intent makes later reads of intent, such as the deeplink lookups in
        // openMainActivity, see the newest launch.
        setIntent(intent)
    }

    /**
     * Get the deeplink uri provided by Notification
     */
    private fun getFCMDeeplinkUriIfAvailable(): Uri? {
        // Reads the "url" string extra. If that extra is absent, the method returns null and the
        // caller falls back to intent.data.
        val bundleUri = intent.getStringExtra("url")
        return if (bundleUri != null) Uri.parse(bundleUri) else null
    }

    /**
     * Verify if deeplink uri has logout as its first path segment
     */
    private fun checkSplashStartedWithLogoutDeeplink() {
        // For data "…/logout/x", pathSegments is ["logout", "x"], so the first segment matches.
        // Missing data or an empty path does nothing.
        intent?.data?.pathSegments
            ?.firstOrNull()
            ?.let { firstSegment ->
                if (firstSegment == "logout") {
                    doLogOut()
                }
            }
    }

    /**
     * Clears stored prefs, analytics identity and one-time flags, then restarts the app.
     */
    private fun doLogOut() {
        prefsHelper.deletePrefs()
        mixpanelHelper.resetData()
        once.clearAll()
        // These flags and the language are written after deletePrefs, so that wipe cannot undo
        // them. The language is taken from the device locale, for example "en".
        classroomsPrefs.setDropLocalEvents(true)
        permanentPrefs.setUseServiceLocale(true)
        userPrefsV2.setLanguage(Locale.getDefault().language)
        navigator.reLaunchApp()
    }

    /**
     * Opens the initial assessment at its creating-plan step without finishing the splash.
     */
    override fun openCreatingPlan() {
        startActivity(iaNavigation.provideIAIntent(this, IAStartingPoint.IA_CREATING_PLAN))
    }

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }

    /**
     * Variables are fetched on every call, but the profile is sent only while the stored flag is
     * false. Once sent, the flag is set to true so later launches skip the upload.
     */
    private fun onLoginCt() {
        val clevertap = clevertapRemoteConfigHelper.getCleverTap(applicationContext)
        clevertap?.fetchVariables()
        if (userPrefsV2.getSendClevertapProfile()) {
            return
        }
        val profileUpdate: MutableMap<String, Any> = mutableMapOf()
        // Joins first and last name with one space, for example "Ana" and "Ruiz" become "Ana
        // Ruiz".
        profileUpdate["Name"] = userPrefsV2.getUserName()
            .plus(" ")
            .plus(userPrefsV2.getUserLastName())
            .orEmpty()
        profileUpdate["Identity"] = userPrefsV2.getUserId()
        profileUpdate["Email"] = userPrefsV2.getUserEmail().orEmpty()
        profileUpdate["MSG-email"] = true
        profileUpdate["MSG-push"] =
            userPrefsV2.getNotificationsEnabled()

        // If the first getCleverTap call returned null, an empty string is passed as the CleverTap
        // id.
        clevertapRemoteConfigHelper.getCleverTap(applicationContext)?.onUserLogin(
            profileUpdate, clevertap?.cleverTapID.orEmpty()
        )
        userPrefsV2.setSendClevertapProfile(true)
    }
}
