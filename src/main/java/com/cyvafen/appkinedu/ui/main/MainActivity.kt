/*
 * Keeps one section fragment in R.id.content and stacks other screens above it. showSection
 * replaces the content and empties the back stack; openScreen adds fragments to the back stack or
 * shows dialogs. currentSection is the state these pieces share: showSection sets it, showInapp
 * and the in-app subscriptions read it, and onSaveInstanceState stores its name for onCreate to
 * restore. onCreate creates DeepLinkHandler and subscribes to its events before it attaches the
 * presenter or handles an intent link. onDestroy detaches the presenter before it clears the
 * subscriptions. onDeepLinkEvent first moves to the section that sectionFor names, then opens the
 * event's own screen.
 */
package com.cyvafen.appkinedu.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analyticsandroid.MixpanelHelper
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.firebaseremoteconfig.RemoteConfigData
import com.cyvafen.calendar.calendarHome.CalendarHomeFragment
import com.cyvafen.catalog.v2.SearchBy
import com.cyvafen.catalog.v2.activities.browsebyage.details.CatalogAgeActivitiesFragment
import com.cyvafen.catalog.v2.activities.browsebysubject.CatalogBrowseBySubjectsFragment
import com.cyvafen.catalog.v2.searchcategorydetail.SearchCategoryDetailFragment
import com.cyvafen.classrooms.chat.group.ChatsListFragment
import com.cyvafen.classrooms.weeklyplan.WeeklyPlanFragment
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IPermanentPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.util.IPrefsHelper
import com.cyvafen.inapps.events.InAppEventBus
import com.cyvafen.inapps.events.InAppInteraction
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.localstorage.CyvafenPrefs
import com.cyvafen.menu.home.event.BabyUpdatedEventBus
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IAffiliatesNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.IBabyTrackerNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IChatGptNavigationProvider
import com.cyvafen.navigation.IClassroomsDapNavigationProvider
import com.cyvafen.navigation.IClassroomsNavigationProvider
import com.cyvafen.navigation.IDailyReminderNavigationProvider
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.IInappNavigationProvider
import com.cyvafen.navigation.IInitialAssessmentNavigator
import com.cyvafen.navigation.ILockedExperienceNavigationProvider
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider
import com.cyvafen.navigation.IMenuNavigationProvider
import com.cyvafen.navigation.IMilestonesNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.INpsNavigationProvider
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.IPendingInviteNavigationProvider
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.IProgressNavigationProvider
import com.cyvafen.navigation.IRedeemCodeNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.ITapNavigationProvider
import com.cyvafen.navigation.model.babytracker.BabyTrackerEntryPoint
import com.cyvafen.navigation.model.menu.InviteMemberSource
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint
import com.cyvafen.tapv2.TapFragment
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper
import com.cyvafen.utilitiesandroid.eventbus.IActiveSectionChangesEventBus
import com.cyvafen.utilitiesandroid.eventbus.NpsAction
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.howtovideo.HowToVideoFragment
import com.cyvafen.utilitiesandroid.filedownloader.FileDownloaderEventBus
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import com.cyvafen.utilitiesandroid.once.Once
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import com.cyvafen.vidas.IVidasStore
import com.cyvafen.widgets.streaks.StreaksWidgetController
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cyvafen.utilitiesandroid.extensions.android.app.launchInAppReview
import javax.inject.Inject

/**
 * The app's home: a bottom navigation over the main sections (my plan, catalog, progress, baby
 * tracker, family). Deep links, from the launching intent or from [INavigator] through
 * [MainPresenter], go through [DeepLinkHandler]; its events pick the section and open the screens
 * above it.
 */
@AndroidEntryPoint
internal class MainActivity : Hilt_MainActivity(), MainView {

    /**
     * Hilt sets the injected fields during super.onCreate, so none of them may be read before that
     * call.
     */
    @Inject lateinit var userPrefs: IUserPrefs
    @Inject lateinit var userPrefsV2: IUserPrefsV2
    @Inject lateinit var prefsHelper: IPrefsHelper
    @Inject lateinit var mixpanelHelper: MixpanelHelper
    @Inject lateinit var permanentPrefs: IPermanentPrefs
    @Inject lateinit var presenter: MainPresenter
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var userExperienceHelper: UserExperienceHelper
    @Inject lateinit var inappRepository: IInappRepository
    @Inject lateinit var inappNavigationProvider: IInappNavigationProvider
    @Inject lateinit var mixpanelAPI: MixpanelAPI
    @Inject lateinit var navigator: INavigator
    @Inject lateinit var reminderNavigationProvider: IDailyReminderNavigationProvider
    @Inject lateinit var articleDetailNavProvider: IArticleDetailNavigationProvider
    @Inject lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider
    @Inject lateinit var slideshowsNavigationProvider: ISlideshowsNavigationProvider
    @Inject lateinit var masterClassLessonNavProvider: IMasterClassLessonNavigationProvider
    /**
     * iaNavigator holds the IInitialAssessmentNavigator; the IIANavigationProvider is held further
     * down under the name initialAssessmentNavigator.
     */
    @Inject lateinit var iaNavigator: IInitialAssessmentNavigator
    @Inject lateinit var onPremiumProcessNavigationProvider: IPremiumProcessNavigationProvider
    @Inject lateinit var menuNavProvider: IMenuNavigationProvider
    @Inject lateinit var milestonesNavProvider: IMilestonesNavigationProvider
    @Inject lateinit var redeemNavigationProvider: IRedeemCodeNavigationProvider
    @Inject lateinit var paywallNavigationProvider: IPaywallNavigationProvider
    @Inject lateinit var pendingInviteNavigationProvider: IPendingInviteNavigationProvider
    @Inject lateinit var catalogNavigationProvider: ICatalogNavigationProvider
    @Inject lateinit var lockedExperienceNavigationProvider: ILockedExperienceNavigationProvider
    @Inject lateinit var babyTrackerNavigationProvider: IBabyTrackerNavigationProvider
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject lateinit var progressFeatureFlags: ProgressFeatureFlags
    @Inject lateinit var vidasStore: IVidasStore
    @Inject lateinit var sectionChangesEventBus: IActiveSectionChangesEventBus
    @Inject lateinit var classroomsPrefs: IClassroomsPrefs
    @Inject lateinit var familyPrefs: IFamilyPrefs
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var mktPrefs: IMktPrefs
    @Inject lateinit var cyvafenPrefs: CyvafenPrefs
    @Inject lateinit var babyUpdatedEventBus: BabyUpdatedEventBus
    /**
     * Despite its name, this holds the app's RemoteConfigData; the SDK's FirebaseRemoteConfig is
     * remoteConfig above.
     */
    @Inject lateinit var firebaseRemoteConfig: RemoteConfigData
    @Inject lateinit var onBoardingNavigationProvider: IOnboardingNavigationProvider
    @Inject lateinit var gson: Gson
    @Inject lateinit var inAppEventBus: InAppEventBus
    @Inject lateinit var once: Once
    @Inject lateinit var workManager: WorkManager
    @Inject lateinit var openPremiumProcessEventBus: OpenPPEventBus
    @Inject lateinit var npsEventBus: NpsEventBus
    @Inject lateinit var npsNavigationProvider: INpsNavigationProvider
    @Inject lateinit var fileDownloaderEventBus: FileDownloaderEventBus
    @Inject lateinit var tapNavigationProvider: ITapNavigationProvider
    @Inject lateinit var chatGptProvider: IChatGptNavigationProvider
    @Inject lateinit var initialAssessmentNavigator: IIANavigationProvider
    @Inject lateinit var progressNavigationProvider: IProgressNavigationProvider
    @Inject lateinit var affiliatesNavigation: IAffiliatesNavigationProvider
    /**
     * Supplies the paywall fragment that a freemium user sees in place of skill milestones.
     */
    @Inject lateinit var dorneTiaNavigation: DorneTiaNavigation
    @Inject lateinit var clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper
    @Inject lateinit var classroomsNavProvider: IClassroomsNavigationProvider
    @Inject lateinit var classroomsDapNavProvider: IClassroomsDapNavigationProvider

    /**
     * Carries a pending baby tracker link from onDeepLinkEvent to sectionFragment, which reads it
     * and clears it.
     */
    private val viewModel: MainViewModel by viewModels()
    private val baseViewModel: MainBaseViewModel by viewModels()
    /**
     * viewModels() is lazy, so the bare read in onCreate is what creates this view model with the
     * activity.
     */
    private val purchasesViewModel: MainPurchasesViewModel by viewModels()

    /**
     * Holds the subscriptions made in onCreate; onDestroy clears them so no bus event reaches a
     * destroyed activity.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in onCreate before the presenter is attached, so handleDeepLink and handleIntentUri
     * always find it set.
     */
    private lateinit var deepLinkHandler: DeepLinkHandler
    /**
     * setUpBottomNavigation fills this menu from MainSection before any section is shown, because
     * showSection checks the tab by its menu item id.
     */
    private lateinit var bottomNavigation: BottomNavigationView

    /**
     * The section on screen; null until the first one is shown.
     */
    internal var currentSection: MainSection? = null
        /**
         * Written only by showSection and by the restore branch of onCreate.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs each lifecycle step of this activity under TAG.
        lifecycle.addObserver(LifecycleLogger(TAG))
        setContentView(R.layout.activity_dap)

        // Built here rather than injected, from injected fields, so it can exist only after
        // super.onCreate.
        deepLinkHandler = DeepLinkHandler(progressFeatureFlags, userExperienceHelper, inappRepository, eventLogger)
        // Events are handled on the ui thread, in the order the handler sends them: a section
        // change comes before the screen opened above it.
        deepLinkHandler.events()
            .observeOn(schedulerProvider.ui())
            .subscribe({ onDeepLinkEvent(it) }, { Timber.tag(TAG).e(it) })
            .addTo(disposables)
        // The survey closes itself, and after a high score it asks for a review in the store.
        npsEventBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribe({ onNpsAction(it) }, { Timber.tag(TAG).e(it) })
            .addTo(disposables)
        // Screens ask for the premium process through the bus (a locked section, the paywall SDK's
        // fallback); it opens in its own activity.
        openPremiumProcessEventBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // The bus event's source, title and swError pass straight into the premium process
                // intent.
                startActivity(onPremiumProcessNavigationProvider.providePremiumProcess(this, it.source, it.title, it.swError))
            }, { Timber.tag(TAG).e(it) })
            .addTo(disposables)
        // A dismissed in-app makes way for the section's next one.
        inAppEventBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (it == InAppInteraction.Dismiss) currentSection?.let(::showInapp) }, { Timber.tag(TAG).e(it) })
            .addTo(disposables)

        bottomNavigation = findViewById(R.id.bottomNavigationView)
        setUpBottomNavigation()

        // Attached only after the handler and its subscription exist, because the presenter calls
        // back into handleDeepLink.
        presenter.attachView(this)

        // These calls only start the loads; nothing in this activity reads their results.
        baseViewModel.loadBabyData()
        baseViewModel.getCurrentPlanStatus()
        // Made with the screen: billing connects for the screens above it (and the store's purchases
        // are confirmed) until the screen is gone.
        purchasesViewModel
        // Runs on every creation, including after a recreation, as does the widget refresh below.
        viewModel.updateUserActivityReminders()
        StreaksWidgetController.refreshOnAppOpen(this)

        // After a recreation the fragment manager restores the section on screen.
        if (savedInstanceState == null) {
            // Only on a fresh start: this is the launch intent's link, or null when the app was
            // opened without one.
            val uri = intent.data
            // currentSection is still null here, so selectSection always shows the section that
            // forLink picks rather than only popping screens.
            selectSection(MainSection.forLink(uri))
            // The handler's events pass through observeOn to the main thread, so they are handled
            // after the section shown just above.
            uri?.let { handleIntentUri(it) }
        } else {
            // The saved string is a MainSection name written by onSaveInstanceState; if it is
            // missing, currentSection stays null.
            currentSection = savedInstanceState.getString(STATE_SECTION)?.let { MainSection.valueOf(it) }
            // Only the check mark is restored; showSection is not called, so no section-change
            // notice and no in-app follow a recreation.
            currentSection?.let { bottomNavigation.menu.findItem(it.menuItemId)?.isChecked = true }
        }
        // The pending in-apps load once; the section on screen shows its first one.
        lifecycleScope.launch { inappRepository.fetchInApps().collect { currentSection?.let(::showInapp) } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that handleIntentUri reads EXTRA_SOURCE from this intent
        // and not from the one that first launched the activity.
        setIntent(intent)
        // An intent without a link changes nothing; with one, a section already on screen only has
        // the screens above it closed.
        intent.data?.let {
            selectSection(MainSection.forLink(it))
            handleIntentUri(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when no section was shown yet, and onCreate then restores no section.
        outState.putString(STATE_SECTION, currentSection?.name)
    }

    override fun onDestroy() {
        // Detached first, so the presenter can no longer deliver links once the subscriptions
        // below are cleared.
        presenter.detachView()
        // clear disposes of every subscription made in onCreate.
        disposables.clear()
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

    /**
     * Links that reach the app from outside (a notification, a widget, the browser) are checked
     * against the user's skus before a price screen opens.
     */
    private fun handleIntentUri(uri: Uri) {
        // Reads the source that getStartActivityIntent put in the extra, if there is one.
        val source = intent.getStringExtra(EXTRA_SOURCE).orEmpty()
        deepLinkHandler.handleDeepLink(uri, title = "", source = source, checkSku = true)
    }

    /**
     * Links from the presenter carry their own title and source, and they skip the sku check that
     * links from outside get.
     */
    override fun handleDeepLink(deepLink: DeepLinkData) {
        deepLinkHandler.handleDeepLink(
            Uri.parse(deepLink.link),
            title = deepLink.title,
            source = deepLink.source,
            checkSku = false
        )
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The error type travels as the START_VIEW extra.
     */
    override fun showErrorScreen(errorType: ErrorViewsActivity.StartViewError) {
        startActivity(Intent(this, ErrorViewsActivity::class.java).putExtra("START_VIEW", errorType))
    }

    private fun setUpBottomNavigation() {
        // Menu order follows the enum's declaration order; each item's id is the section's
        // menuItemId, which fromMenuItemId maps back to the section.
        MainSection.values().forEachIndexed { order, section ->
            bottomNavigation.menu
                .add(0, section.menuItemId, order, section.title)
                .setIcon(section.icon)
        }
        // An id with no section returns false, so the tap does not select that item.
        bottomNavigation.setOnItemSelectedListener { item ->
            MainSection.fromMenuItemId(item.itemId)?.let {
                showSection(it)
                true
            } ?: false
        }
        // Tapping the section on screen again brings it back to its first screen.
        bottomNavigation.setOnItemReselectedListener { item ->
            MainSection.fromMenuItemId(item.itemId)?.let { showSection(it) }
        }
    }

    /**
     * Moving to the section on screen only closes the screens opened above it.
     */
    private fun selectSection(section: MainSection) {
        // Example: a catalog link while the catalog is on screen keeps its fragment and pops every
        // screen above it; from another section, the catalog is rebuilt.
        if (currentSection == section) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            showSection(section)
        }
    }

    /**
     * Checks the section's tab and replaces the content with its first screen (or the given one);
     * the screens opened above the earlier section are dropped.
     */
    private fun showSection(section: MainSection, fragment: Fragment = sectionFragment(section)) {
        bottomNavigation.menu.findItem(section.menuItemId)?.isChecked = true
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the screens stacked above
        // any section are removed.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Tagged with the section's name. commitAllowingStateLoss lets a late event change the
        // section after state was saved, but that change is lost if the activity is then
        // recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment, section.name)
            .commitAllowingStateLoss()
        // Set before the notice and the in-app so that both see the new section.
        currentSection = section
        sectionChangesEventBus.notifyCurrentSection(section.appSection)
        showInapp(section)
    }

    /**
     * The section's first pending in-app, over it, unless in-apps are snoozed (a link or a screen
     * that takes the user elsewhere snoozes them); it leaves the queue as it shows.
     */
    private fun showInapp(section: MainSection) {
        // When in-apps are snoozed, nothing is shown and the queue is left untouched.
        if (inappRepository.inappsSnoozed()) return
        val inapp = when (section) {
            MainSection.MY_PLAN -> inappRepository.getFirstAvailableDapInapp()
            MainSection.CATALOG -> inappRepository.getFirstAvailableCatalogInapp()
            MainSection.PROGRESS -> inappRepository.getFirstAvailableProgressSectionInapp()
            MainSection.FAMILY -> inappRepository.getFirstAvailableFamilySectionInapp()
            // The baby tracker has no in-apps, so the function returns here for it.
            MainSection.BABY_TRACKER -> null
        } ?: return
        // Removed from the queue before it opens, so the next Dismiss finds the following in-app
        // and not this one.
        inappRepository.unqueueInapp(inapp.id)
        // The provider's third and fourth arguments are the in-app screen's image and link.
        openScreen(inappNavigationProvider.provideInappFragment(inapp.id, inapp.title, inapp.img.orEmpty(), inapp.link))
    }

    private fun sectionFragment(section: MainSection): Fragment = when (section) {
        MainSection.MY_PLAN -> TapFragment.newInstance(null)
        // Opens the catalog home on the activities tab with no collection chosen.
        MainSection.CATALOG -> catalogNavigationProvider.provideCatalogHomeFragment(null, CATALOG_ACTIVITIES_TAB)
        MainSection.PROGRESS -> progressNavigationProvider.provideProgressFragment(null, null, Source.NAVIGATION_BAR, false)
        MainSection.BABY_TRACKER -> {
            // The tab opens the tracker home; a pending baby tracker deep link picks the tracker
            // and tab, once, and the home opens that tracker over itself.
            val info = viewModel.babyTrackerInfo
            // Cleared before building, so a link's choice applies once; a later tab tap finds null
            // and opens the tracker home with the navigation bar as its source.
            viewModel.clearBabyTrackerData()
            babyTrackerNavigationProvider.provideBabyHealthTrackerFragment(
                info?.source ?: Source.NAVIGATION_BAR.value,
                info?.entryPoint?.id,
                info?.addNewEntry ?: false,
                info?.tabId
            )
        }
        MainSection.FAMILY -> menuNavProvider.provideMenuV2Fragment()
    }

    /**
     * Opens a screen above the section; back returns to it. Dialogs are shown as dialogs.
     */
    private fun openScreen(fragment: Fragment, tag: String? = null) {
        // A dialog is shown under its tag, or its class's simple name, and this function does not
        // put it on the back stack.
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, tag ?: fragment.javaClass.simpleName)
            return
        }
        // add keeps the section fragment under the new screen, and addToBackStack uses the tag as
        // the entry's name so that openCalendar can pop it by name.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                com.cyvafen.utilitiesandroid.R.anim.enter,
                com.cyvafen.utilitiesandroid.R.anim.exit,
                com.cyvafen.utilitiesandroid.R.anim.pop_enter,
                com.cyvafen.utilitiesandroid.R.anim.pop_exit
            )
            .add(R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * One calendar screen at a time: a new one replaces the calendar already open.
     */
    private fun openCalendar(date: String? = null, eventId: String? = null, myEvents: Boolean? = null, source: Source = Source.DEEPLINK) {
        // Pops the earlier calendar entry and everything above it; with no calendar on the stack,
        // nothing is popped.
        supportFragmentManager.popBackStack(CALENDAR_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        openScreen(CalendarHomeFragment.newInstance(source, date, eventId, myEvents), CALENDAR_TAG)
    }

    private fun onNpsAction(action: NpsAction) {
        when (action) {
            // Pops only the top back stack entry.
            NpsAction.Close -> supportFragmentManager.popBackStack()
            // Without a store app the web listing opens instead.
            NpsAction.OpenInAppReview -> launchInAppReview()
        }
    }

    private fun onDeepLinkEvent(event: DeepLinkHandler.Event) {
        Timber.tag(TAG).i("DeepLink event: $event")
        // Runs before the when. Example: OpenHowToVideo first selects the family section, closing
        // the stacked screens, and then opens the video above it. Most events map to null and open
        // over the current section.
        sectionFor(event)?.let { selectSection(it) }
        when (event) {
            is DeepLinkHandler.Event.OpenBabyTracker -> {
                // Calls showSection rather than selectSection, so the tracker fragment is rebuilt
                // even when it is on screen; that rebuild is what reads the info just stored.
                viewModel.setBabyTrackerData(event)
                showSection(MainSection.BABY_TRACKER)
            }
            DeepLinkHandler.Event.OpenBabyMeasure -> {
                // Takes the same path as OpenBabyTracker, with the growth entry point and the deep
                // link as its source.
                viewModel.setBabyTrackerData(
                    DeepLinkHandler.Event.OpenBabyTracker(
                        source = Source.DEEPLINK.value,
                        entryPoint = BabyTrackerEntryPoint.GrowthHome,
                        addNewEntry = false
                    )
                )
                showSection(MainSection.BABY_TRACKER)
            }
            is DeepLinkHandler.Event.OpenCatalogTabSection -> {
                // The link's id is a skill's, an interest's or an expert's when search_by says so, else a collection's.
                val searchBy = SearchBy.fromName(event.searchBy)
                // Always rebuilds the catalog home. Example: a search_by naming a skill with id 12
                // gives null as the first argument, skillId 12 and null for the other ids. A
                // search_by that matches none of these gives the id as the first argument.
                showSection(
                    MainSection.CATALOG,
                    catalogNavigationProvider.provideCatalogHomeFragment(
                        event.id.takeIf { searchBy !in listOf(SearchBy.Activities.Skill, SearchBy.Classes.Interest, SearchBy.Classes.Expert) },
                        event.sectionId,
                        skillId = event.id.takeIf { searchBy == SearchBy.Activities.Skill },
                        interestId = event.id.takeIf { searchBy == SearchBy.Classes.Interest },
                        // The interface's sixth parameter is the implementation's expertId.
                        subcategoryId = event.id.takeIf { searchBy == SearchBy.Classes.Expert },
                    )
                )
                // search_by=subject without an id opens browse by subject over the catalog home.
                if (searchBy == SearchBy.Activities.SubjectViewAll && event.id == null) {
                    openScreen(CatalogBrowseBySubjectsFragment.newInstance(event.age, event.source))
                }
                // search_by=age opens browse by age's screen of the range that holds the link's age (months).
                if (searchBy == SearchBy.Activities.Age && event.age != null) {
                    openScreen(CatalogAgeActivitiesFragment.newInstance(null, event.source, event.age))
                }
            }
            // A search category's detail, as the catalog home's category opens it (NavToCatalog came first).
            is DeepLinkHandler.Event.OpenCategoryDetail -> openScreen(SearchCategoryDetailFragment.newInstance(event.categoryID))
            is DeepLinkHandler.Event.OpenBrowseByCategories ->
                openScreen(catalogNavigationProvider.provideBrowseBySkillFragment())
            DeepLinkHandler.Event.OpenSaveContent ->
                openScreen(catalogNavigationProvider.provideCatalogFavoritesFragment())
            is DeepLinkHandler.Event.OpenProgressTab -> showSection(
                MainSection.PROGRESS,
                progressNavigationProvider.provideProgressFragment(
                    event.areaId,
                    event.sort,
                    event.source ?: Source.DEEPLINK,
                    event.openInitialAssessment
                )
            )
            is DeepLinkHandler.Event.ViewSkillGraph ->
                openScreen(progressNavigationProvider.provideSkillGraphFragment(event.skillId))
            // The chart's update button's gate: a freemium user gets the paywall, as from the button.
            is DeepLinkHandler.Event.ViewSkillMilestones -> openScreen(
                if (userExperienceHelper.isFreemiumVidas) dorneTiaNavigation.dorneTiaHomeFragment(
                    "aos_pp", editorialTitle = Source.PROGRESS.value, editorialType = Source.PROGRESS.value
                ) else progressNavigationProvider.provideSkillMilestonesFragment(event.skillId)
            )
            is DeepLinkHandler.Event.OpenArticle ->
                openScreen(articleDetailNavProvider.provideArticleDetailFragment(event.articleId, "", 0))
            is DeepLinkHandler.Event.OpenOnDemandArticle ->
                openScreen(articleDetailNavProvider.provideArticleDetailFragment(event.articleId, "", event.subcategoryId))
            is DeepLinkHandler.Event.OpenActivity -> openActivityDetail(event.activityId)
            is DeepLinkHandler.Event.OnDemandClassesDetail -> openActivityDetail(event.activityId)
            is DeepLinkHandler.Event.OpenOnDemandSlideshow ->
                openScreen(slideshowsNavigationProvider.provideSlideshowDetail(event.slideshowId, event.source))
            is DeepLinkHandler.Event.OpenOnDemandMasterClass ->
                openScreen(masterClassLessonNavProvider.provideMasterClassLesson("", event.masterClassId))
            DeepLinkHandler.Event.OpenPastPlans ->
                openScreen(tapNavigationProvider.providePastPlanBottomSheetFragment())
            // The plan's materials, as the plan opens them: its id is saved when its configuration loads.
            DeepLinkHandler.Event.OpenMaterials ->
                openScreen(tapNavigationProvider.providePlanMaterialsBottomSheetFragment(userPrefsV2.programmeId, Source.DEEPLINK))
            // Both events open the calendar with no date, no event and no filter, with the deep
            // link as the source.
            DeepLinkHandler.Event.NavToCalendar, DeepLinkHandler.Event.OpenCyvaFenCalendar -> openCalendar()
            is DeepLinkHandler.Event.OpenCalendarDate -> openCalendar(date = event.date)
            is DeepLinkHandler.Event.OpenCalendarEvent -> openCalendar(eventId = event.eventId)
            is DeepLinkHandler.Event.OpenCalendarMyEventSection -> openCalendar(myEvents = true)
            DeepLinkHandler.Event.NavToClassrooms ->
                openScreen(classroomsNavProvider.provideClassroomsHomeFragment(0, null, Source.DEEPLINK))
            is DeepLinkHandler.Event.OpenProgram -> event.programId?.let {
                // A link without a program id opens nothing.
                openScreen(classroomsNavProvider.provideOnlineProgramDetailFragment(it, event.source ?: Source.DEEPLINK))
            }
            DeepLinkHandler.Event.OpenClassroomsChatTab -> openScreen(ChatsListFragment.newInstance(false))
            is DeepLinkHandler.Event.OpenWeeklyPlan ->
                openScreen(WeeklyPlanFragment.newInstance(event.groupId, event.skillProgrammeId))
            DeepLinkHandler.Event.OpenClassroomsFeed ->
                openScreen(classroomsDapNavProvider.provideFeedFragment(Source.DEEPLINK))
            // Both events open the families list activity with the family id and role stored in
            // familyPrefs.
            DeepLinkHandler.Event.OpenMyFamilies, DeepLinkHandler.Event.OpenMemberStats -> startActivity(
                menuNavProvider.provideAddMemberActivityIntent(
                    this,
                    MyFamiliesActivityEntryPoint.LIST_FAMILIES,
                    familyPrefs.familyId,
                    familyPrefs.membershipRoleId,
                    InviteMemberSource.NONE
                )
            )
            DeepLinkHandler.Event.OpenFamilyInvite ->
                openScreen(menuNavProvider.provideAddFamilyMemberFragment(Source.DEEPLINK))
            is DeepLinkHandler.Event.OpenHowToVideo -> openScreen(HowToVideoFragment.newInstance(event.howToVideoType))
            DeepLinkHandler.Event.OpenReminders ->
                openScreen(reminderNavigationProvider.provideReminderHomeFragment(Source.DEEPLINK))
            is DeepLinkHandler.Event.OpenRedeemCode ->
                openScreen(redeemNavigationProvider.provideRedeemCodeDialogFragment(event.promoCode))
            DeepLinkHandler.Event.OpenNPS -> openScreen(npsNavigationProvider.provideNpsFragment())
            DeepLinkHandler.Event.OpenAffiliates ->
                openScreen(affiliatesNavigation.provideAffiliatesFragment(Source.DEEPLINK))
            is DeepLinkHandler.Event.OpenChat -> openScreen(
                chatGptProvider.provideChatGptFragment(Source.fromValue(event.deeplinkSource ?: Source.DEEPLINK.value))
            )
            // The classrooms invite-by-code screen opened from a link shows no login button and is
            // not treated as a session before start.
            DeepLinkHandler.Event.OpenInviteByCode -> openScreen(
                onBoardingNavigationProvider.provideClassroomsInviteByCodeFragment(
                    source = Source.DEEPLINK,
                    isSessionBeforeStart = false,
                    isFromProviderLogin = false,
                    showLoginCta = false
                )
            )
            is DeepLinkHandler.Event.OpenPromoPrices ->
                startActivity(navigator.intentToPromos(this, event.url, event.title, event.source))
            is DeepLinkHandler.Event.OpenWebFrom -> navigator.goToChromeTab(event.url)
            is DeepLinkHandler.Event.OpenPurchaseFlow ->
                startActivity(onPremiumProcessNavigationProvider.providePremiumProcess(this, Source.fromValue(event.source)))
            is DeepLinkHandler.Event.OpenDynamicPremiumProcess ->
                startActivity(onPremiumProcessNavigationProvider.providePremiumProcess(this, Source.DEEPLINK))
            is DeepLinkHandler.Event.OpenCyvafenExperienceDynamicPaywall ->
                startActivity(onPremiumProcessNavigationProvider.providePremiumProcess(this, event.source))
            is DeepLinkHandler.Event.OpenQuickPay -> startActivity(
                onPremiumProcessNavigationProvider.providePremiumProcess(
                    this,
                    Source.fromValue(event.source),
                    title = event.promoPath
                )
            )
            else -> Unit
        }
    }

    private fun openActivityDetail(activityId: Int) {
        // Activities open as their own screen, not as a fragment over the section.
        startActivity(activityPlayerNavProvider.activityDetail(this, activityId = activityId))
    }

    companion object {
        /**
         * The tag for the lifecycle logger and for every Timber log in this class.
         */
        private const val TAG = "MainActivity"
        /**
         * Serves both as the calendar fragment's tag and as its back stack entry's name.
         */
        private const val CALENDAR_TAG = "calendar"
        /**
         * Written by getStartActivityIntent and read by handleIntentUri.
         */
        private const val EXTRA_SOURCE = "main.source"
        private const val STATE_SECTION = "main.section"

        // The catalog's first tab holds the activities.
        private const val CATALOG_ACTIVITIES_TAB = 1

        /**
         * A null uri leaves the intent without data, so onCreate shows the section that forLink
         * gives for no link; a null source adds no extra.
         */
        fun getStartActivityIntent(context: Context, uri: Uri? = null, source: String? = null): Intent =
            Intent(context, MainActivity::class.java).apply {
                data = uri
                source?.let { putExtra(EXTRA_SOURCE, it) }
            }

        /**
         * The section a deep link event moves to, or null when it opens its screen above the
         * section on screen.
         */
        internal fun sectionFor(event: DeepLinkHandler.Event): MainSection? = when (event) {
            // Streaks links land on my plan as well.
            DeepLinkHandler.Event.NavToMyPlan, DeepLinkHandler.Event.NavToStreaks -> MainSection.MY_PLAN
            DeepLinkHandler.Event.NavToCatalog -> MainSection.CATALOG
            DeepLinkHandler.Event.NavToProgress -> MainSection.PROGRESS
            DeepLinkHandler.Event.NavToBabyTracker -> MainSection.BABY_TRACKER
            // OpenProfile, OpenFamilyProfile and OpenFAQ have no branch in onDeepLinkEvent, so for
            // them the move to the family section is all that happens.
            DeepLinkHandler.Event.NavToMyFamily, DeepLinkHandler.Event.OpenProfile,
            DeepLinkHandler.Event.OpenFamilyProfile, DeepLinkHandler.Event.OpenFAQ,
            is DeepLinkHandler.Event.OpenHowToVideo -> MainSection.FAMILY
            else -> null
        }
    }
}
