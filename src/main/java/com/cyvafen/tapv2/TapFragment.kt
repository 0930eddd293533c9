/*
 * Hosts a Compose screen, TapScreen, bound to the fragment-scoped TapViewModel, and turns
 * everything the user does there into analytics events, view-model checks or navigation. The
 * composable gets dispatchUiAction as its only callback; each UiAction branch either logs and
 * opens a screen directly, or hands ids and lock flags to a viewModel validate method. Fragment
 * results from the parent FragmentManager, two Rx event buses and the view-model state flow feed
 * back into the view model or open screens. CleverTap in-app notifications are suspended when the
 * view is created and resumed only by the COMES_FROM_IAM result or a closed personalize dialog. Rx
 * subscriptions live in the injected CompositeDisposable, which is cleared whenever the view is
 * destroyed.
 */
package com.cyvafen.tapv2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.annotation.StringRes
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.calendar.eventdetail.CalendarLiveEventDetailFragment
import com.cyvafen.calendar.providers
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CustomActivityType
import com.cyvafen.model.events.eventvalues.InAppMessageType
import com.cyvafen.model.events.eventvalues.ShareSource
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.response.Data
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.model.plan.DapDisplayMode
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.widget.StreakWidgetResponse
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.IBabyTrackerNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IChatGptNavigationProvider
import com.cyvafen.navigation.IDailyReminderNavigationProvider
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.IInappNavigationProvider
import com.cyvafen.navigation.IMainNavigationProvider
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider
import com.cyvafen.navigation.IMenuNavigationProvider
import com.cyvafen.navigation.IMilestonesNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.INpsNavigationProvider
import com.cyvafen.navigation.IRateActivityNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.streak.StreakFragment
import com.cyvafen.tapv2.dopamine.VidasDopamineFragment
import com.cyvafen.tapv2.item.materialsbottomsheet.MaterialBottomModalSheetFragment
import com.cyvafen.tapv2.item.pastplansbottomsheet.PastPlansBottomModalSheetFragment
import com.cyvafen.tapv2.markactivity.MarkActivityFragment
import com.cyvafen.tapv2.state.TapState
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.getHourAndMinutesFromDate
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.ShareUtils
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.eventbus.ia.ConvertPremiumEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.ActivityDetailStatus
import com.cyvafen.utilitiesandroid.eventbus.player.ActivityDetailStatusEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.checkUrlFormat
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.leanplum.models.tap.TapBanner
import com.cyvafen.utilitiesandroid.once.Once
import com.cyvafen.utilitiesandroid.purchase.InitialPurchaseWelcomeDialog
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper
import com.cyvafen.utilitiesandroid.ui.CalendarEventCardColors
import com.cyvafen.utilitiesandroid.video.VideoFragment
import com.cyvafen.vidas.IVidasStore
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragmentWithoutAnimation
import com.cyvafen.todayplan.R as TodayPlanR

@AndroidEntryPoint
class TapFragment : Hilt_TapFragment() {

    @Inject
    lateinit var leanPlumHelper: LeanPlumHelper

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var once: Once

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    /**
     * User-level preferences read across the screen: the chat flag, country, language, premium
     * status and the baby-phase expanded state.
     */
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var cyvafenPrefs: ICyvafenPrefs

    /**
     * Holds the Rx subscriptions made in onViewCreated. onDestroyView calls clear(), not
     * dispose(), so the same container accepts new subscriptions when the view is created again.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Bus that opens the premium process; navigateToPremiumProcess posts to it instead of adding a
     * fragment itself.
     */
    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    /**
     * Emits player status changes; only Close is acted on, and it can trigger the dopamine check
     * in the view model.
     */
    @Inject
    lateinit var activityDetailStatusEventBus: ActivityDetailStatusEventBus

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var dailyReminderNavigationProvider: IDailyReminderNavigationProvider

    @Inject
    lateinit var menuNavigationProvider: IMenuNavigationProvider

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var chatGptNavigationProvider: IChatGptNavigationProvider

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var masterClassLessonNavProvider: IMasterClassLessonNavigationProvider

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var milestonesNavProvider: IMilestonesNavigationProvider

    @Inject
    lateinit var npsNavigationProvider: INpsNavigationProvider

    /**
     * Each emission is delayed 600 ms before the view model decides whether to open the
     * convert-to-premium dialog.
     */
    @Inject
    lateinit var convertPremiumEventBus: ConvertPremiumEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var purchaseValidationHelper: PurchaseValidationHelper

    @Inject
    lateinit var inappNavigationProvider: IInappNavigationProvider

    @Inject
    lateinit var inappRepository: IInappRepository

    @Inject
    lateinit var rateActivityNavigationProvider: IRateActivityNavigationProvider

    @Inject
    lateinit var babyTrackerNavigationProvider: IBabyTrackerNavigationProvider

    @Inject
    lateinit var mainNavProvider: IMainNavigationProvider

    /**
     * Reads the banner's remote config, suspends and resumes CleverTap in-app notifications and
     * syncs the push preference. getCleverTap may return null, so every use goes through a safe
     * call.
     */
    @Inject
    lateinit var clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper

    @Inject
    lateinit var vidasStore: IVidasStore

    /**
     * Route-based navigation; most Destination and deep-link navigation goes through here, while
     * other branches add fragments to the activity directly.
     */
    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    /**
     * Scoped to this fragment, so it survives view recreation but not removal of the fragment. Its
     * state exposes a current value and can be collected.
     */
    internal val viewModel: TapViewModel by viewModels()

    companion object {
        // The deeplink may be null and is stored under "arg.source"; nothing in this class reads
        // that argument back.
        fun newInstance(deeplinkLink: String?): TapFragment {
            return TapFragment().apply { arguments = bundleOf("arg.source" to deeplinkLink) }
        }

        private val TRY_AGAIN_LATER_TEXT = R.string.error_saving_try_later
    }

    /**
     * This listener uses the fragment itself as lifecycle owner, not the view, so it stays
     * registered across view recreation while the fragment exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sender must set the "TAP_RELOAD_BABIES" result on the same parent FragmentManager.
        // Babies are reloaded only when the bundle holds reload=true; a missing key counts as
        // false.
        parentFragmentManager.setFragmentResultListener("TAP_RELOAD_BABIES", this) { _, bundle ->
            if (bundle.getBoolean("reload", false)) {
                viewModel.getBabies()
            }
        }
    }

    /**
     * Builds the UI through the fragment-compose content helper, which returns the ComposeView
     * that hosts TapScreen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        // Puts the injected logger into LocalEventLogger, so composables under TapScreen log
        // through the same instance as this fragment.
        CompositionLocalProvider(
            LocalEventLogger provides eventLogger
        ) {
            // The preference and helper flags are plain values read while the lambda composes, not
            // observable state. A later change reaches the screen only if this lambda runs again.
            // The second argument is inverted: true means the user has not entered the chat yet.
            TapScreen(
                viewModel,
                !userPrefsV2.hasEnterToChatGpt,
                babyPrefs.isPrenatal,
                userExperienceHelper.isOnlyClassroomsAndNoPremium,
                ::dispatchUiAction
            )
        }
    }

    /**
     * Wires listeners, logs the screen view, pushes the banner config and subscribes to the buses
     * and the state flow. This runs on every view creation, including return from the back stack,
     * so each step runs again each time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In-app notifications stay suspended until the COMES_FROM_IAM result or
        // OnPersonalizeDialogClosed resumes them.
        clevertapRemoteConfigHelper.getCleverTap(requireContext())?.suspendInAppNotifications()

        // Scoped to viewLifecycleOwner, so the listener is removed with the view and registered
        // again in the next onViewCreated.
        parentFragmentManager.setFragmentResultListener(
            "COMES_FROM_IAM",
            viewLifecycleOwner
        ) { _, _ ->
            if (viewModel.state.value.showUpdateMilestones) {
                openUpdateMilestonesFragment(true)
            } else {
                clevertapRemoteConfigHelper.getCleverTap(requireContext())
                    ?.resumeInAppNotifications()
            }
        }

        parentFragmentManager.setFragmentResultListener(
            "UPDATE_EVENT_LIST",
            viewLifecycleOwner
        ) { _, bundle ->
            val shouldUpdateEvents =
                bundle.getBoolean("update", false)
            // Content is refreshed only when the bundle carries update=true; an absent key counts
            // as false.
            if (shouldUpdateEvents) {
                viewModel.refreshTapContent()
            }
        }

        // Runs on every view creation, so returning to this screen logs another view.
        logTAPView()
        tapBannerCT()
        launchEffectCollection(this, Lifecycle.State.STARTED)

        // The welcome dialog shows only when the purchase helper approves for the argument given
        // here.
        if (purchaseValidationHelper.showOBPurchaseSuccess(3)) {
            showWelcomePurchaseDialog()
        }

        // Events
        activityDetailStatusEventBus.consume()
            .subscribe { status ->
                if (status == ActivityDetailStatus.Close && isAdded && !babyPrefs.isPrenatal) {
                    viewModel.shouldShowVidasDopamine()
                }
            }.addTo(disposables)

        // The 600 ms delay comes before the isAdded check, so a fragment that leaves during the
        // delay does not reach the view model.
        convertPremiumEventBus.consume()
            .delay(600, TimeUnit.MILLISECONDS)
            .subscribe {
                if (isAdded) {
                    viewModel.shouldOpenConvertToPremiumDialog()
                }
            }.addTo(disposables)

        // Collection starts only once the fragment is resumed, then restarts each time the view
        // reaches STARTED and stops below it. Each collected state whose status is
        // OpenUpdateMilestones opens the milestones screen with the pregnancy-confirmation flag
        // from that state; other statuses are ignored here.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state.status) {
                        TapState.Status.OpenUpdateMilestones -> {
                            openUpdateMilestonesFragment(state.showPregnancyConfirmationMessage)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Clearing before super ends every bus subscription made for this view, so no callback runs
     * against a destroyed view.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The user can switch notifications off in system settings while away, so the CleverTap push
     * preference is synced with the real system setting on every resume.
     */
    override fun onResume() {
        super.onResume()
        val areNotificationsEnabled =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        clevertapRemoteConfigHelper.updateCleverTapPushPreference(requireContext(), areNotificationsEnabled)
    }

    // Reads the TAP banner remote config from CleverTap and hands it to the view model
    private fun tapBannerCT() {
        // Each key falls back twice: to the default given to the lookup and, when the lookup
        // returns null, to false or "". For example, a missing TapBannerText ends up as "", and a
        // null TapBanner flag as false.
        val showBanner = clevertapRemoteConfigHelper
            .getCTBoolean(requireContext(), "tap_banner_aOS.TapBanner", false)?.value() ?: false
        val showCta = clevertapRemoteConfigHelper
            .getCTBoolean(requireContext(), "tap_banner_aOS.TapBannerCTA", false)?.value() ?: false
        val ctaHex = clevertapRemoteConfigHelper
            .getCTString(requireContext(), "tap_banner_aOS.TapBannerCTAHex", "")?.value() ?: ""
        val ctaNav = clevertapRemoteConfigHelper
            .getCTString(requireContext(), "tap_banner_aOS.TapBannerCTANav", "")?.value() ?: ""
        val ctaText = clevertapRemoteConfigHelper
            .getCTString(requireContext(), "tap_banner_aOS.TapBannerCTAText", "")?.value() ?: ""
        val ctaTextHex = clevertapRemoteConfigHelper
            .getCTString(requireContext(), "tap_banner_aOS.TapBannerCTATextHex", "")?.value() ?: ""
        val bannerHex = clevertapRemoteConfigHelper
            .getCTString(requireContext(), "tap_banner_aOS.TapBannerHex", "")?.value() ?: ""
        val bannerText = clevertapRemoteConfigHelper
            .getCTString(requireContext(), "tap_banner_aOS.TapBannerText", "")?.value() ?: ""
        val bannerTextHex = clevertapRemoteConfigHelper
            .getCTString(requireContext(), "tap_banner_aOS.TapBannerTextHex", "")?.value() ?: ""
        // TapBanner takes these values by position, and seven of them are Strings. Reordering them
        // compiles without error but shows text or colours in the wrong slots, so the order must
        // match the constructor.
        viewModel.tapBannerData(
            TapBanner(
                showBanner,
                showCta,
                bannerText,
                bannerHex,
                ctaTextHex,
                ctaText,
                ctaHex,
                bannerTextHex,
                ctaNav
            )
        )
    }

    /**
     * Shown on childFragmentManager, so the dialog belongs to this fragment. Being non-cancelable,
     * back press and outside taps don't close it; only the dialog's own controls can.
     */
    private fun showWelcomePurchaseDialog() {
        val dialog: DialogFragment = InitialPurchaseWelcomeDialog()
        dialog.isCancelable = false
        dialog.show(childFragmentManager, null)
    }

    /**
     * Replaces the whole activity content area and adds the change to the back stack, so back
     * returns here. Committing with state loss allowed lets it run after onSaveInstanceState, but
     * the change may be lost if the activity is restored.
     */
    fun goToNps() {
        parentFragmentManager.beginTransaction().let {
            it.replace(android.R.id.content, npsNavigationProvider.provideNpsFragment())
            it.addToBackStack(null)
            it.commitAllowingStateLoss()
        }
    }

    fun openPendingMilestones(
        plainComments: Int,
        timePlatformId: Int,
        timeStampId: Int,
        photoPath: String,
        source: Source,
        milestoneName: String
    ) {
        val dialog = MarkActivityFragment.newInstance(
            plainComments,
            timeStampId,
            timePlatformId,
            source,
            photoPath,
            milestoneName
        )
        // Uses the activity's manager with the tag "mark.activity.tag". If a dialog with that tag
        // is already present, the new instance is built but never shown.
        val fm = requireActivity().supportFragmentManager
        val taggedDialog = fm.findFragmentByTag("mark.activity.tag")
        if (taggedDialog == null) {
            fm.beginTransaction()
                .add(dialog, "mark.activity.tag")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Adds the IAM screen full screen without animation; openPlayer is passed straight to the
     * provider.
     */
    internal fun openIAM(openPlayer: Boolean) {
        requireActivity().addFullScreenFragmentWithoutAnimation(
            inappNavigationProvider.provideIAMFragment(openPlayer)
        )
    }

    /**
     * In-app messages are snoozed first, then the view event is logged with the user type, and the
     * dopamine screen is added full screen.
     */
    internal fun openDopamine() {
        inappRepository.snoozeInapps()
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        val params = mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
        eventLogger.logEvent(AnalyticEvent.S_DSVIDAS, providers, params)
        requireActivity().addFullScreenFragment(VidasDopamineFragment.newInstance())
    }

    /**
     * The only callback TapScreen gets. Branches either log and navigate directly, or pass lock
     * flags and ids to viewModel validate methods, which decide whether anything opens. Any action
     * without a branch is ignored by the else branch.
     */
    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnInTapInteraction -> {
                processInTapInteraction(action.banner, action.interaction)
            }

            is UiAction.OnDemandClassDetailsClick -> {
                // The custom activity view is logged before the classroom player starts, so the
                // event is recorded even if the start fails.
                logCustomActViewEvent(action.id, action.activityType)
                openClassroomActivity(action.id, action.areaId)
            }

            is UiAction.OnDemandActivityDetailsClick -> {
                // Unlike the plan content path below, this passes the action's own programme id
                // and subcategory id.
                viewModel.validateUserVidasAndOpenCyvafenClass(
                    action.locked,
                    action.classId,
                    action.areaId,
                    action.source,
                    action.cyvafenClassProgrammeId,
                    subcategoryId = action.subcategoryId
                )
            }

            is UiAction.OnActivityDetailsClick ->
                viewModel.validateUserVidasAndOpenActivity(
                    action.locked,
                    action.activityId,
                    action.areaId,
                    action.instanceId,
                    action.source,
                    action.fromPlan,
                    flowId = ThumbnailFlow.TAP.flowId,
                )

            is UiAction.OnExpandBabyPhase -> handleOnBabyPhaseExpanded(action.isBabyPhaseExpanded)
            is UiAction.OnViewAllOnDemandClassesClick,
            UiAction.OnViewAllOnDemandClassesCardClick -> navigateToCatalogClassesHome()

            is UiAction.OnViewAllTodayLiveClassesClick -> {
                // The tap on all live classes is logged, then the calendar opens through the
                // navigator.
                logAllEventsClickEvent()
                openCalendarFragment()
            }

            is UiAction.OnOpenPremiumFlow -> navigateToPremiumProcess(
                action.source,
                if (action.forceDesign) "ppPlayLearn" else ""
            )

            is UiAction.OnAskAnExpertClick -> {
                // The chat screen always gets Source.TAP, whatever section the tap came from.
                logChatEvent()
                requireActivity().addFullScreenFragment(chatGptNavigationProvider.provideChatGptFragment(Source.TAP))
            }

            is UiAction.OnHowToVideoClick -> openHowToVideo(action.videoUrl)
            is UiAction.OnViewAllCatalogCardClick -> handleOnCatalogCardClick(action.isEmptyState)

            UiAction.OnDailyRemindersClick -> {
                // Logged first, then the reminders home opens without animation.
                logReminderEvent()
                navigateToTrackerReminders()
            }

            UiAction.OnOpenUserProfileMenu -> {
                // openMenuFragment returns Unit, so also only orders the calls: the menu is added
                // first, then the view model records the click.
                openMenuFragment().also { viewModel.eventClickGoToMyFamily() }
            }

            UiAction.OnSellToysCardClick -> navigateToSellToys()
            UiAction.OnOpenPlanMaterials -> openMaterials()
            is UiAction.OnArticleCardClick -> {
                viewModel.validateOpenArticle(
                    action.id, action.isOnDemand, action.locked, action.source
                )
            }

            UiAction.OnOpenPastPlans -> handleOpenPastPlans()
            UiAction.OnFavoriteActivitiesClick -> navigateToFavoriteActivities()
            UiAction.OnFavoritesClick -> openFavorites()
            UiAction.OnAddFamilyMemberClick -> {
                logAddFamilyMemberEvent()
                openAddFamilyMember()
            }

            is UiAction.OnSlideshowClick -> {
                viewModel.validateOpenSlideshow(action.locked, action.slideshowId, action.source)
            }

            is UiAction.OnMasterClassLessonClick -> {
                viewModel.validateOpenMasterClassLesson(
                    action.locked,
                    action.masterClassId,
                    action.lessonId,
                    action.source
                )
            }

            // Logs the baby-is-born event, then navigates to the prenatal born flow.
            UiAction.OnBabyWasBornClick -> openCreateBabyScreen()
            is UiAction.OnTapBannerClick -> handleTapBannerClick(action.deeplink)
            is UiAction.OnMasterClassClick -> {
                // lessonCount is fixed at 0, whatever the master class holds.
                requireActivity().addFullScreenFragment(
                    catalogNavigationProvider.provideMasterClassDetailFragment(
                        action.masterClassId,
                        lessonCount = 0,
                        author = Source.TAP.value // the implementation's source
                    )
                )
            }

            is UiAction.OnShareClick -> {
                logSharePregnancyEvent()
                // Shares the bitmap the composable produced after logging the pregnancy share.
                ShareUtils.shareImageIntent(requireContext(), action.bitmap)
            }

            is UiAction.OnOpenPremiumProcess -> {
                // The source value fills both the second and third argument.
                requireActivity().addFullScreenFragment(
                    dorneTiaNavigation.dorneTiaHomeFragment(
                        "aos_pp",
                        action.source.value,
                        action.source.value
                    )
                )
            }

            // Ends the suspension started in onViewCreated; a null CleverTap instance skips it.
            UiAction.OnPersonalizeDialogClosed ->
                clevertapRemoteConfigHelper.getCleverTap(requireContext())
                    ?.resumeInAppNotifications()

            is UiAction.FavButtonClicked -> {
                // isAlreadySaved must not be null here, since the !! throws. The view model gets
                // the flag as it was before the tap.
                viewModel.favEvent(action.event, action.event.isAlreadySaved!!)
                // The calendar insert screen opens only when the event was not saved yet, so
                // unsaving never touches the calendar.
                if (!action.event.isAlreadySaved!!) {
                    saveEventInGoogleCalendar(action.event)
                }
            }

            is UiAction.UnFavButtonClicked -> viewModel.unFavEvent(action.event)
            is UiAction.OnContentClick -> {
                // Plan content is routed by type. Activity is opened as coming from the plan with
                // the current display mode, and any type without a branch does nothing.
                when (action.content.contentType) {
                    PlansData.Content.ContentType.Activity -> {
                        viewModel.validateUserVidasAndOpenActivity(
                            action.content.locked,
                            action.content.contentId,
                            action.content.areaId,
                            action.content.instanceId,
                            action.source,
                            true,
                            flowId = ThumbnailFlow.TAP.flowId,
                            displayMode = action.dapDisplayMode
                        )
                    }

                    PlansData.Content.ContentType.Interactive,
                    PlansData.Content.ContentType.Webinar -> {
                        // Plan content has no programme, so -1 is passed as
                        // cyvafenClassProgrammeId.
                        viewModel.validateUserVidasAndOpenCyvafenClass(
                            action.content.locked,
                            action.content.contentId,
                            action.content.areaId,
                            action.source,
                            -1,
                        )
                    }

                    // No area or programme is involved; only lock, id and source are forwarded.
                    PlansData.Content.ContentType.Slideshow -> viewModel.validateOpenSlideshow(
                        action.content.locked,
                        action.content.contentId,
                        source = action.source,
                    )

                    // Plan articles always open with isOnDemand false.
                    PlansData.Content.ContentType.Article -> viewModel.validateOpenArticle(
                        action.content.contentId,
                        false,
                        action.content.locked,
                        action.source,
                    )

                    else -> {}
                }
            }

            UiAction.OnViewProgressClick -> {
                // Goes to the progress destination with TAP as source, with no logging.
                navigator.navigateTo(Destination.Progress(Source.TAP.value))
            }

            UiAction.OnViewProgressIA -> {
                // The not-personalized skill-card event is logged before the initial assessment
                // opens.
                sendSkillCardPersonalizeEvent()
                requireActivity().addFullScreenFragment(
                    iaNavigationProvider.provideInitialAssessmentFragment(
                        Source.TAP
                    )
                )
            }

            UiAction.OnMilestonesClick -> {
                logPendingMilestonesBtnEvent()
                // Opened from a direct tap, so the pregnancy-confirmation flag is always false
                // here.
                openUpdateMilestonesFragment(isPregnancyConfirmedFirstTime = false)
            }

            is UiAction.OnChangeDapDisplayMode -> viewModel.saveDapDisplayMode(action.mode)
            is UiAction.OnLiveEventClick ->
                viewModel.validateOpenLiveEvent(action.event, action.source)

            is UiAction.OnAgeRangeClick -> {
                // The age range id is logged as the collection id before the age activities screen
                // opens.
                logAgeCollectionSelectedEvent(action.ageRange.id)
                requireActivity().addFullScreenFragment(
                    catalogNavigationProvider.provideAgeActivitiesFragment(action.ageRange, Source.TAP.value)
                )
            }

            is UiAction.OnBrowseBySkillViewAllClick -> {
                requireActivity().addFullScreenFragment(
                    catalogNavigationProvider.provideBrowseBySkillFragment()
                )
            }

            is UiAction.OnInterestCategoryClick -> {
                // The category id goes both into the event and to the subcategories screen.
                logCategoryEvent(action.categoryId)
                requireActivity().addFullScreenFragment(
                    catalogNavigationProvider
                        .provideInterestSubcategoriesFragment(Source.TAP.value, action.categoryId)
                )
            }

            is UiAction.OnViewAllArticlesClick -> {
                requireActivity().addFullScreenFragment(
                    catalogNavigationProvider.provideViewAllArticlesFragment(Source.TAP.value)
                )
            }

            is UiAction.OnArticleClick -> {
                // The subcategory event is recorded before the open check, so it is logged even
                // when the check blocks the article.
                viewModel.subcategoryArticleEvent()
                viewModel.validateOpenArticle(
                    action.article.id, false, action.article.locked, Source.TAP
                )
            }

            is UiAction.OnArticleCollectionClick -> {
                viewModel.subcategoryArticleEvent()
                // Loads the collection's content into the view model; no screen is opened here.
                viewModel.getArticleCollectionContent(action.articleCollectionId)
            }

            is UiAction.OnTrackerItemClick -> {
                logTrackerCategoryEvent(
                    action.section
                )
                // The source is TAP_CONTAINER, not TAP, matching the value logTrackerCategoryEvent
                // logs.
                navigator.navigateTo(Destination.BabyTrackerSection(
                    Source.TAP_CONTAINER.value, action.section
                ))
            }

            is UiAction.OnAddBabyClicked -> {
                // eventAddBaby logs only for premium users, while the add-baby flow starts for
                // everyone.
                eventAddBaby()
                viewModel.initAddBabyFlow()
            }

            is UiAction.OnChangeBabyProfile -> {
                eventGoToBabyProfile()
                // The selected baby is saved as the default after the profile event is logged.
                viewModel.saveDefaultBabySelection(action.babyData)
            }

            is UiAction.OnShowBabyListBottomSheet -> with(viewModel) {
                // The sheet is shown or hidden as asked; the two events are logged only when it
                // opens.
                showBabyListBottomSheet(action.show)
                if (action.show){
                    eventArrowSeeBabyList()
                    eventShowBabiesBottomSheet()
                }
            }

            is UiAction.OnShowAddBabyEntryBottomSheet -> viewModel.showAddEntryBottomSheet(action.show)
            is UiAction.OnEntrySelected -> with(viewModel) {
                // validateTimerStatus runs before the entry category is passed to onEntrySelected.
                validateTimerStatus()
                onEntrySelected(action.healthCheckCategory)
            }

            is UiAction.OnParentingContentSubcategorySelected -> {
                // Loads the subcategory content first, then logs the subcategory event.
                viewModel.getParentingContentSubcategoryContent(action.subcategoryId)
                subcategoryEvent()
            }

            is UiAction.OnParentingContentItemClick -> {
                handleParentingContentItemClick(action)
            }

            is UiAction.OnStrikeClick -> {
               // The view model gets the streak first; opening the screen is left to it.
               viewModel.openStreak(action.streak)
            }

            else -> {}
        }
    }

    private fun openCalendarFragment() {
        navigator.navigateTo(Destination.Calendar(Source.TAP.value))
    }

    /**
     * Logs the category event with the id and TAP as source to Mixpanel and Firebase.
     */
    private fun logCategoryEvent(categoryId: Int) {
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(
            AnalyticEvent.CATEGORY, providers,
            mapOf(
                EventParam.CATEGORY_ID to categoryId,
                EventParam.SOURCE to Source.TAP.value
            )
        )
    }

    /**
     * The age range id is logged under the collection id key.
     */
    private fun logAgeCollectionSelectedEvent(ageDataId: Int) {
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(
            AnalyticEvent.AGE_COLLECTION, providers,
            mapOf(EventParam.COLLECTION_ID to ageDataId, EventParam.SOURCE to Source.TAP.value)
        )
    }


    private fun sendSkillCardPersonalizeEvent() {
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_CARD_NOT_PERSONALIZE,
            providers,
            mapOf(EventParam.SOURCE to Source.TAP.value)
        )
    }

    /**
     * Logged to Mixpanel only, with no parameters.
     */
    private fun logAddFamilyMemberEvent() {
        val providers = setOf(AnalyticProvider.MIXPANEL)
        eventLogger.logEvent(AnalyticEvent.TAP_ADD_MEMBER, providers)
    }

    private fun logSharePregnancyEvent() {
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(
            AnalyticEvent.SHARE_PREGNANCY,
            providers, mapOf(EventParam.SOURCE to Source.TAP.value)
        )
    }

    private fun openCreateBabyScreen() {
        eventBabyIsBorn()
        navigator.goToPrenatalWasBorn(Source.TAP)
    }

    /**
     * The source string is passed through unchanged to the slideshow detail.
     */
    fun openSlideshowById(slideshowId: Int, source: String) {
        val fragment = slideshowNavigationProvider.provideSlideshowDetail(
            slideshowId, source
        )
        requireActivity().addFullScreenFragment(fragment)

    }

    /**
     * Logs the favorites section event before adding the catalog favorites screen.
     */
    private fun openFavorites() {
        logFavoritesEvent()
        requireActivity().addFullScreenFragment(
            catalogNavigationProvider.provideCatalogFavoritesFragment()
        )
    }

    private fun logFavoritesEvent() {
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(
            AnalyticEvent.FAVORITES_SECTION,
            providers,
            mapOf(
                EventParam.SOURCE to Source.TAP.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * Adds the lesson screen built from the source string and the lesson id.
     */
    fun openMasterClassLesson(masterClassId: Int, lessonId: Int, masterClassSource: String) {
        requireActivity().addFullScreenFragment(
            masterClassLessonNavProvider.provideMasterClassLesson(
                masterClassSource, lessonId
            )
        )
    }

    /**
     * Logged as a click of type TAP_BANNER, then the raw link goes to the navigator as a TapBanner
     * destination.
     */
    private fun handleTapBannerClick(link: String) {
        eventLogger.logEvent(
            AnalyticEvent.CLICKED,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.TYPE to Source.TAP_BANNER.value
            )
        )
        navigator.navigateTo(Destination.TapBanner(link))
    }

    private fun handleOnBabyPhaseExpanded(isBabyPhaseExpanded: Boolean) {
        // The expand and collapse taps log the same event, and the new state is stored in
        // preferences after logging.
        logExpandCollapseBabyPhaseEvent()
        userPrefsV2.setBabyPhaseExpanded(isBabyPhaseExpanded)
    }

    private fun handleOnCatalogCardClick(isEmptyState: Boolean) {
        // Logs with a source that depends on isEmptyState, then opens catalog home.
        logOnCatalogCardClickEvent(isEmptyState)
        navigator.navigateTo(Destination.CatalogHome)
    }

    /**
     * currentPlanId is read when the tap happens, so the sheet shows the plan current at that
     * moment.
     */
    private fun openMaterials() {
        requireActivity().addFullScreenFragmentWithoutAnimation(
            MaterialBottomModalSheetFragment.newInstance(
                viewModel.currentPlanId
            )
        )
    }

    /**
     * A null id stops here and nothing opens, even for locked items. A null locked counts as
     * unlocked. A null contentType becomes "" before it is looked up. Master-class lessons also
     * need masterClassId, or nothing happens.
     */
    private fun handleParentingContentItemClick(action: UiAction.OnParentingContentItemClick) {
        val contentId = action.id ?: return
        val locked = action.locked ?: false
        when (ContentType.fromString(action.contentType.orEmpty())) {
            ContentType.Article -> {
                viewModel.validateOpenArticle(contentId, false, locked, Source.TAP)
            }

            ContentType.Slideshow -> {
                viewModel.validateOpenSlideshow(locked, contentId, Source.TAP)
            }

            ContentType.MasterClassLesson -> {
                val masterClassId = action.masterClassId ?: return
                viewModel.validateOpenMasterClassLesson(
                    locked,
                    masterClassId,
                    contentId,
                    Source.TAP
                )
            }

            // Parenting activities have no area or instance of their own, so they use the
            // PARENTING area and instance -1, and are not opened as coming from the plan.
            ContentType.Activity -> {
                viewModel.validateUserVidasAndOpenActivity(
                    locked,
                    contentId,
                    CyvafenArea.PARENTING.id,
                    -1,
                    Source.TAP,
                    false,
                    flowId = ThumbnailFlow.TAP.flowId,
                )
            }

            else -> {}
        }
    }

    /**
     * Past plans open as a full-screen bottom sheet without animation and with no arguments.
     */
    private fun handleOpenPastPlans() {
        requireActivity().addFullScreenFragmentWithoutAnimation(
            PastPlansBottomModalSheetFragment()
        )
    }

    /**
     * The toys catalog event is logged before the custom tab opens with the country URL.
     */
    private fun navigateToSellToys() {
        eventLogger.logEvent(
            AnalyticEvent.TOYS_CATALOG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
        )
        navigator.goToChromeTab(getSellToysUrlByCountry())
    }

    /**
     * Only the exact value "MX" picks the Mexico URL. Anything else, such as "mx", "US" or an
     * empty country, gets the US and Canada URL.
     */
    private fun getSellToysUrlByCountry(): String =
        if (userPrefsV2.country == "MX")
            requireContext().getString(TodayPlanR.string.play_sell_toys_catalog_url)
        else
            requireContext().getString(TodayPlanR.string.play_sell_toys_catalog_us_ca_url)

    /**
     * Adds the article detail screen full screen, built from the article id and source.
     */
    fun navigateToArticleDetails(articleId: Int, locked: Boolean, source: Source) {
        // The source goes as the title, with -1 for the category.
        val fragment = articleDetailNavigationProvider.provideArticleDetailFragment(
            articleId,
            source.value,
            -1
        )
        requireActivity().addFullScreenFragment(fragment)
    }

    /**
     * Opens the reminders home without animation, with TAP as source.
     */
    private fun navigateToTrackerReminders() {
        requireActivity().addFullScreenFragmentWithoutAnimation(
            dailyReminderNavigationProvider.provideReminderHomeFragment(Source.TAP)
        )
    }

    /**
     * The add-family-member screen opens without animation, with TAP as source.
     */
    private fun openAddFamilyMember() {
        requireActivity().addFullScreenFragmentWithoutAnimation(
            menuNavigationProvider.provideAddFamilyMemberFragment(Source.TAP)
        )
    }

    private fun openMenuFragment() {
        requireActivity().addFullScreenFragment(menuNavigationProvider.provideMenuV2Fragment())
    }

    /**
     * Starts the player as a separate activity, marked with the ClassroomClass activity type and
     * TAP as source.
     */
    private fun openClassroomActivity(activityId: Int, areaId: Int) {
        requireActivity().startActivity(
            activityPlayerNavProvider.activityDetail(
                context = requireContext(),
                activityId = activityId,
                areaId = areaId,
                source = Source.TAP.value,
                activityType = com.cyvafen.utilities.ActivityType.ClassroomClass.id
            )
        )
    }

    internal fun openActivityDetail(
        activityId: Int,
        areaId: Int,
        cyvafenClassProgrammeId: Int? = -1,
        source: Source,
        subcategoryId: Int? = -1,
        finishOnSuccess: Boolean,
        flowId: Int,
        ageId: Int? = null,
        displayMode: DapDisplayMode? = null
    ) {
        // The plan id is sent only when finishOnSuccess is true, and it is read from the current
        // state when the call happens; otherwise null is passed.
        requireActivity().startActivity(
            activityPlayerNavProvider.activityDetail(
                context = requireActivity(),
                activityId = activityId,
                planId = if (finishOnSuccess) viewModel.state.value.planId else null,
                areaId = areaId,
                source = source.value,
            )
        )
    }

    /**
     * Called with true from the COMES_FROM_IAM result or from the state flag, and with false from
     * a direct tap.
     */
    fun openUpdateMilestonesFragment(isPregnancyConfirmedFirstTime: Boolean) {
        requireActivity().addFullScreenFragment(
            milestonesNavProvider.provideUpdateMilestonesFragment(
                isPregnancyConfirmedFirstTime
            )
        )
    }

    fun markActivityAsCompleted(
        activityId: Int,
        areaId: Int,
        planId: Int,
        icon: String,
        title: String,
        source: Source
    ) {
        // The completion response is built here with the generic icon and the localized completed
        // title, not taken from a server reply.
        val saveResponse = SaveResponse().apply {
            this.activityId = activityId
            this.areaId = areaId
            data = Data().apply {
                dsResIcon = R.drawable.dap_ds_generic
                dsResIconTitle = getString(TodayPlanR.string.dap_activity_completed)
            }
        }
        // The view model's parameter order differs from this method's: planId, areaId, icon,
        // source, title.
        viewModel.markActivityCompleted(
            saveResponse,
            planId,
            areaId,
            icon,
            source,
            title
        )
    }

    private fun logTAPView() {
        val providers = setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.CLEVERTAP
        )
        // Logged as a view, not an event, and also sent to CleverTap.
        eventLogger.logView(
            AnalyticEvent.S_TAP_HOME,
            providers,
            mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
        )
    }

    /**
     * Logged with TAP as source before the reminders open.
     */
    private fun logReminderEvent() {
        eventLogger.logEvent(
            AnalyticEvent.REMINDERS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SOURCE to Source.TAP.value)
        )
    }

    private fun logAllEventsClickEvent() {
        eventLogger.logEvent(
            AnalyticEvent.ALL_EVENTS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
        )
    }

    /**
     * For example, isEmptyState true logs Source.EMPTY_STATE_DAP as source; false logs
     * Source.CARD.
     */
    private fun logOnCatalogCardClickEvent(isEmptyState: Boolean) {
        eventLogger.logEvent(
            AnalyticEvent.CATALOG_CARD,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to if (isEmptyState) {
                    Source.EMPTY_STATE_DAP.value
                } else {
                    Source.CARD.value
                },
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * The event carries no expand or collapse flag, only the user type.
     */
    private fun logExpandCollapseBabyPhaseEvent() {
        eventLogger.logEvent(
            AnalyticEvent.BABY_PHASE_COLLAPSE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
        )
    }

    private fun logChatEvent() {
        eventLogger.logEvent(
            AnalyticEvent.CHAT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
        )
    }

    /**
     * The resource id is turned into its string here, and that string is what VideoFragment
     * receives.
     */
    private fun openHowToVideo(@StringRes videoRes: Int) {
        requireActivity().addFullScreenFragment(
            VideoFragment.newInstance(
                getString(
                    videoRes
                )
            )
        )
    }

    fun navigateToEventDetail(eventId: String) {
        // A random card colour is picked on each call, so the same event can open with different
        // colours.
        val fragment = CalendarLiveEventDetailFragment.newInstance(
            eventId, null, eventColor = CalendarEventCardColors.randomColor, source = Source.TAP
        )
        requireActivity().addFullScreenFragment(fragment)
    }

    fun openStreak(
        response: StreakWidgetResponse,
    ) {
        // Adds the streak screen with the given response and TAP as source.
        requireActivity().addFullScreenFragment(StreakFragment.newInstance(Source.TAP, response))
    }

    fun joinEvent(event: Event) {
        val providers = setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.CLEVERTAP
        )
        // The open event is logged before the URL is checked, so it is recorded even when nothing
        // opens. A null locale is sent as "".
        eventLogger.logEvent(
            AnalyticEvent.OPEN_ZOOM, providers,
            mapOf(
                EventParam.EVENT_ID to event.id,
                EventParam.EVENT_DATE to toDatetimeType(event.startDate, DatetimeType.Date),
                EventParam.EVENT_TIME to getHourAndMinutesFromDate(event.startDate),
                EventParam.SOURCE to Source.LIVE_EVENT.value,
                EventParam.EVENT_LOCALE to (event.locale ?: "")
            )
        )
        // The URL is turned into a string and normalized with checkUrlFormat before it is checked.
        val urlZoom = event.url.toString().checkUrlFormat()
        try {
            // An invalid URL only writes an info log under the joinEventInvalidUrl tag.
            if (URLUtil.isValidUrl(urlZoom)) {
                val i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(urlZoom)
                )
                // Freemium users spend an event life right before the browser or app is launched.
                if (userExperienceHelper.isFreemiumVidas) {
                    viewModel.spendEventLife(event.id)
                }
                startActivity(i)
            } else Timber.tag("joinEventInvalidUrl").i("url:$urlZoom")
        } catch (e: Exception) {
            Timber.tag("joinEventException").e("url: $urlZoom-$e")
        }
    }

    private fun processInTapInteraction(inTap: InTapInDapBannerResponse, interaction: Interaction) {
        // The when is used as an expression, so it must cover every Interaction value, and a new
        // value needs a branch here.
        val eventName = when (interaction) {
            Interaction.CLICKED -> AnalyticEvent.CLICKED
            Interaction.DISMISSED -> AnalyticEvent.DISMISSED
            Interaction.VIEWED -> AnalyticEvent.SHOWN
        }
        eventLogger.logEvent(
            eventName, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE), mapOf(
                EventParam.LOCALE to userPrefsV2.language, EventParam.TITLE to inTap.title,
                EventParam.TYPE to InAppMessageType.InTap.name
            )
        )
        // The view model is notified for every interaction. Only a click with a non-empty link
        // navigates, with the banner title passed along.
        viewModel.notifyInDapInteraction(inTap.id, interaction)
        when (interaction) {
            Interaction.CLICKED -> {
                if (inTap.link.isNotEmpty()) {
                    navigateFromUrl(inTap.link, inTap.title)
                }
            }

            else -> {}
        }
    }

    /**
     * The raw type string goes through CustomActivityType before logging, together with the
     * activity id.
     */
    private fun logCustomActViewEvent(id: Int, activityType: String) {
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        eventLogger.logEvent(
            AnalyticEvent.CUSTOM_ACT_VIEW, providers,
            mapOf(
                EventParam.ACTIVITY_TYPE to CustomActivityType.getCustomActivityType(
                    activityType
                ),
                EventParam.ACTIVITY_ID to id
            )
        )
    }

    fun openShareActivity(
        shareType: String,
        activityName: String,
        areaName: String,
        activityId: Int,
    ) {
        // Also sent to the CYVAFEN provider, with the share button as share source.
        eventLogger.logEvent(
            AnalyticEvent.SHARE,
            setOf(AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SHARE_TYPE to shareType,
                EventParam.SHARE_SOURCE to ShareSource.SHARE_BTN.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            )
        )
        // The link is formatted from the name, area and id as a string. For example, id 42 is
        // passed as "42".
        val uri = getString(
            R.string.share_activity_detail_link,
            activityName,
            areaName,
            activityId.toString()
        )
        // The baby name is put into the subject template first, then TextFormatter applies the
        // baby's gender to the result.
        val subject =
            String.format(getString(TodayPlanR.string.dap_share_activity_subject), babyPrefs.getBabyName())
        val textFormattedSubject = TextFormatter.from(requireContext(), subject)
            .setGender(babyPrefs.getBabyGender())
            .format()
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        // For example, subject S and link L give a text of S, a blank line, then L.
        val uriSubject = "$textFormattedSubject\n\n$uri"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share))
        sendIntent.putExtra(Intent.EXTRA_TEXT, uriSubject)
        // Shows the system chooser, so the user picks the target app every time.
        startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.share)))
    }

    private fun navigateFromUrl(link: String, dynamicTitle: String) {
        // Deep links from in-tap banners carry the banner title and the INDAP source.
        navigator.handleDeepLink(DeepLinkData(link, dynamicTitle, Source.INDAP.value))
    }

    private fun navigateToPremiumProcess(source: Source, forceDesign: String) {
        // The premium process is requested through the bus with empty first and second fields;
        // only the design and source are filled.
        openPPEventBus.accept(OpenPPEventBus.Params("", "", forceDesign, source))
    }

    private fun navigateToCatalogClassesHome() {
        navigator.navigateTo(Destination.CatalogClassHome)
    }

    /**
     * Opens catalog favorites through the navigator, with TAP as source.
     */
    private fun navigateToFavoriteActivities() {
        navigator.navigateTo(Destination.CatalogFavorites(Source.TAP.value))
    }


    private fun saveEventInGoogleCalendar(event: Event) {
        val intent = Intent(Intent.ACTION_INSERT)
        // Strings without an offset are read as UTC, so a start given as T10:00 becomes 10:00 UTC.
        // The millis handed to the calendar are absolute instants.
        val dateTimeParser = ISODateTimeFormat.dateTimeParser().withZoneUTC()
        // Both dates must parse; a malformed string throws here, and nothing in this method
        // catches it.
        val beginTime = dateTimeParser.parseDateTime(event.startDate)
        val endTime = dateTimeParser.parseDateTime(event.endDate)
        intent.apply {
            // Insert on the events URI opens the calendar app's new-event screen pre-filled, so
            // the user still confirms the save.
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, event.title)
            putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
            putExtra(CalendarContract.Events.ALL_DAY, event.allDay)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.millis)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.millis)
            // The device's default zone is given as the event zone, while the begin and end millis
            // do not depend on it.
            putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        requireActivity().startActivity(intent)
    }

    /**
     * Logged to Mixpanel and Firebase with no parameters.
     */
    private fun logPendingMilestonesBtnEvent() {
        eventLogger.logEvent(
            AnalyticEvent.PENDING_MILESTONES_BTN,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * The tracker section name is logged as the entry type, with TAP_CONTAINER as source.
     */
    private fun logTrackerCategoryEvent(entryType: String) {
        eventLogger.logEvent(
            AnalyticEvent.TRACKER_CATEGORY,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.SOURCE to Source.TAP_CONTAINER.value,
                EventParam.ENTRY_TYPE to entryType
            )
        )
    }

    /**
     * Logged when another baby profile is picked, with TAP as source.
     */
    private fun eventGoToBabyProfile() {
        eventLogger.logEvent(
            AnalyticEvent.EVENT_GO_TO_BABY_PROFILE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to Source.TAP.value
            )
        )
    }

    /**
     * Logged before navigating to the born flow.
     */
    private fun eventBabyIsBorn() {
        eventLogger.logEvent(
            AnalyticEvent.BABY_IS_BORN,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to Source.TAP.value
            )
        )
    }

    private fun eventAddBaby() {
        // Users who are not premium are never logged here.
        if (!userPrefsV2.isPremium) return
        eventLogger.logEvent(
            AnalyticEvent.EVENT_ADD_BABY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to Source.TAP.value
            )
        )
    }

    /**
     * Uses the providers() function from the calendar module instead of a local provider set.
     */
    private fun subcategoryEvent() {
        eventLogger.logEvent(
            AnalyticEvent.SUBCATEGORY, providers(),
            mapOf(
                EventParam.SOURCE to Source.TAP.value
            )
        )
    }

}
