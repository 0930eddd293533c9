/*
 * Shows one activity's detail screen with its video player, and turns taps and player events into
 * view model calls, navigation, ads and analytics. onCreate reads the launch arguments into fields
 * and subscribes to dialog buses for the fragment's lifetime. onCreateView builds the view, which
 * reports taps back through dispatchUiAction, and onViewCreated wires the rest. That wiring covers
 * the back callback, the mapping from view model state to player states, player status events,
 * activity-change events, share-link effects and the first load. dispatchUiAction always logs
 * analytics first through sendUiActionEvent, then routes the action. View-lifetime subscriptions
 * go into disposables and are cleared in onDestroyView; fragment-lifetime ones go into
 * createDisposables and are cleared in onDestroy.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState
import com.cyvafen.activitydetail.activitydetailplayer.state.Effect
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.milestones.MarkMilestonesDialogFragment
import com.cyvafen.activitydetail.youtube.YoutubePlayerActivity
import com.cyvafen.ads.intersticial.InterstitialAdEvent
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.banner.IBannerAdProvider
import com.cyvafen.ads.intersticial.InterstitialAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.activity.DopamineShot
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.AnalyticProvider.FIREBASE
import com.cyvafen.model.events.AnalyticProvider.LEANPLUM
import com.cyvafen.model.events.AnalyticProvider.MIXPANEL
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.ActivityType as EventActivityType
import com.cyvafen.model.events.eventvalues.ShareSource
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IMilestonesNavigationProvider
import com.cyvafen.navigation.IPendingMessagesNavigationProvider
import com.cyvafen.navigation.IRateActivityNavigationProvider
import com.cyvafen.navigation.IVideoPlayerNavigator
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.eventbus.ActivityUpdatedEventBus
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogDestination
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateType
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogDestination
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.ActivityDetailStatus
import com.cyvafen.utilitiesandroid.eventbus.player.ActivityDetailStatusEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.PlayerStatus
import com.cyvafen.utilitiesandroid.eventbus.player.UiPlayerUpdateEventBus
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.ui.changeactivity.suggest.SuggestActivityDialogFragment
import com.cyvafen.videoplayer.PlayerFragment
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import timber.log.Timber

class ActivityDetailPlayerFragment : DaggerFragment() {

    companion object {
        private val TAG = ActivityDetailPlayerFragment::class.java.simpleName

        private const val ACTIVITY_ID = "ACTIVITY_ID"
        private const val INSTANCE_ID = "INSTANCE_ID"
        private const val ONDEMAND_PROGRAMME_ID = "ONDEMAND_PROGRAMME_ID"
        private const val AREA = "AREA"
        private const val DOMAIN_ID = "DOMAIN_ID"
        private const val IS_HOLIDAY = "IS_HOLIDAY"
        private const val SHOW_SHARE_BUTTON = "SHOW_SHARE_BUTTON"
        private const val SHOW_DESCRIPTION_AGES = "SHOW_DESCRIPTION_AGES"
        private const val SCAFFOLD_ID = "SCAFFOLD_ID"
        private const val THEME_ID = "THEME_ID"
        private const val SOURCE = "SOURCE"
        private const val COLLECTION_ID = "COLLECTION_ID"
        private const val KEY_SHOW_MILESTONES = "KEY_SHOW_MILESTONES"
        private const val KEY_ACTIVITY_TYPE = "KEY_ACTIVITY_TYPE"
        private const val DEEPLINK_SOURCE = "DEEPLINK_SOURCE"

        /**
         * Null Int arguments are stored as null entries, and Bundle.getInt returns its default for
         * them in onCreate. A null activityId reads back as 0, a null instanceId or collectionId
         * as -1, and a null onDemandProgrammeId as -1.
         */
        fun newInstance(
            activityId: Int?,
            instanceId: Int?,
            onDemandProgrammeId: Int?,
            area: CyvafenArea,
            domainId: Int,
            isHoliday: Boolean,
            showShareButton: Boolean,
            showDescriptionAges: Boolean,
            scaffoldId: Int?,
            themeId: Int?,
            source: String?,
            collectionId: Int?,
            showMilestones: Boolean,
            activityType: Int,
            deeplinkSource: String?
        ): ActivityDetailPlayerFragment {
            // The arguments are only read back in onCreate, so this must be the way the fragment
            // is created for those reads to find their keys.
            return ActivityDetailPlayerFragment().apply {
                arguments = bundleOf(
                    ACTIVITY_ID to activityId,
                    INSTANCE_ID to instanceId,
                    ONDEMAND_PROGRAMME_ID to onDemandProgrammeId,
                    AREA to area,
                    DOMAIN_ID to domainId,
                    IS_HOLIDAY to isHoliday,
                    SHOW_SHARE_BUTTON to showShareButton,
                    SHOW_DESCRIPTION_AGES to showDescriptionAges,
                    SCAFFOLD_ID to scaffoldId,
                    THEME_ID to themeId,
                    SOURCE to source,
                    COLLECTION_ID to collectionId,
                    KEY_SHOW_MILESTONES to showMilestones,
                    KEY_ACTIVITY_TYPE to activityType,
                    DEEPLINK_SOURCE to deeplinkSource
                )
            }
        }
    }

    /**
     * Depends on instanceId, so it is only meaningful after onCreate. For example, instanceId 12
     * gives null, and the default -1 gives "activity_player".
     */
    private val detailSource: String? get() = if (instanceId > 0) null else "activity_player"
    /**
     * Only a positive instanceId takes the programme id from userPrefsV2. This value is passed on
     * to the milestones dialog in updateMilestones.
     */
    private val programmeId: Int? get() = if (instanceId > 0) userPrefsV2.programmeId else null

    @Inject
    lateinit var cyvafenPrefs: ICyvafenPrefs

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var classroomsPref: IClassroomsPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var uiPlayerUpdate: UiPlayerUpdateEventBus

    @Inject
    lateinit var activityUpdatedBus: ActivityUpdatedEventBus

    @Inject
    lateinit var activityDetailStatusEventBus: ActivityDetailStatusEventBus

    @Inject
    lateinit var onLoadNewActivity: ChangeActivityEventBus

    @Inject
    lateinit var milestonesNavigationProvider: IMilestonesNavigationProvider

    @Inject
    lateinit var pendingMessagesNavigationProvider: IPendingMessagesNavigationProvider

    @Inject
    lateinit var openPremiumProcessEventBus: OpenPPEventBus

    @Inject
    lateinit var markMilestonesDialogEventBus: MarkMilestonesDialogEventBus

    @Inject
    lateinit var goPremiumDialogEventBus: GoPremiumDialogEventBus

    @Inject
    lateinit var favoritesBus: FavoriteBus

    @Inject
    lateinit var interstitialAdProvider: InterstitialAdProvider

    @Inject
    lateinit var admobConfig: IAdMobConfig

    @Inject
    lateinit var leanPlumHelper: LeanPlumHelper

    @Inject
    lateinit var bannerAdProvider: IBannerAdProvider

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var rateActivityNavigationProvider: IRateActivityNavigationProvider

    @Inject
    lateinit var videoPlayerNavigator: IVideoPlayerNavigator

    /**
     * Holds the subscriptions made in onViewCreated and the interstitial one from
     * loadAdInterstitial. onDestroyView clears it, so none of them outlive the view.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    /**
     * Used by the viewModels delegate below to build the view model the first time vm is read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily and scoped to this fragment, so it survives view recreation. A new view
     * therefore sees the state and last effect left by the old one.
     */
    private val vm: ActivityDetailPlayerViewModel by viewModels { viewModelFactory }

    /**
     * Starts as -1, is set in onCreate, and is replaced by onChangeActivity and by
     * launchChangeActivitySuggestionDialog for premium users. Every analytics call and favorite
     * update reads its current value.
     */
    private var activityId: Int = -1

    private var collectionId: Int? = null

    /**
     * A positive value marks an activity opened from the DAP. It decides isFromDap, programmeId
     * and the loadActivity flag, and validateShareAction compares it against exactly -1.
     */
    private var instanceId: Int = -1

    /**
     * Set only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var area: CyvafenArea

    private var domainId: Int = -1

    private var isHoliday: Boolean = false

    private var showShareButton: Boolean = true

    private var showDescriptionAges: Boolean = false

    private var showMilestones: Boolean = true

    private var source: String? = null

    /**
     * Rebuilt from the stored type id in onCreate. ClassroomClass changes completion handling and
     * play analytics, and any non-Cyvafen type turns on the custom-video options.
     */
    private var activityType: ActivityType = ActivityType.Cyvafen

    /**
     * Resolved on first use from the arguments, with null when absent. It is the fallback
     * analytics source and the premium-process source whenever the SOURCE argument is empty.
     */
    private val deeplinkSource by lazy {
        requireArguments().getString(DEEPLINK_SOURCE, null)
    }

    /**
     * Holds -1 when no programme was given. dispatchUiAction turns this into the boolean sent with
     * UpdateType.Favorite.
     */
    private val onDemandProgrammeId by lazy {
        requireArguments().getInt(ONDEMAND_PROGRAMME_ID, -1)
    }

    /**
     * Enabled from construction. It is registered in onViewCreated with the view lifecycle and
     * removed in onDestroyView, and it runs the same two steps as onBackPressed.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            loadAdInterstitial()
            onBackClickListener()
        }
    }

    /**
     * Prenatal users get the nby banner id and all others the regular activity-detail id. It is
     * read once when the view is built.
     */
    private val bannerId: String
        get() {
            return if (babyPrefs.isPrenatal) {
                admobConfig.nbyActivityDetailBannerId
            } else {
                admobConfig.activityDetailBannerId
            }
        }

    /**
     * Non-null only from onCreateView to the end of onDestroyView. onViewCreated and onRate use !!
     * on it, so they must run inside that window.
     */
    private var androidView: ActivityDetailPlayerView? = null

    /**
     * Owned by the fragment itself rather than injected, so its lifetime is the fragment's, not
     * the view's.
     */
    private val createDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().let { args ->
            activityId = args.getInt(ACTIVITY_ID)
            instanceId = args.getInt(INSTANCE_ID, -1)
            // The cast needs a non-null AREA argument; a missing one throws here, before any
            // subscription is made.
            area = args.getSerializable(AREA) as CyvafenArea
            domainId = args.getInt(DOMAIN_ID)
            isHoliday = args.getBoolean(IS_HOLIDAY)
            showShareButton = args.getBoolean(SHOW_SHARE_BUTTON)
            showDescriptionAges = args.getBoolean(SHOW_DESCRIPTION_AGES)
            source = args.getString(SOURCE)
            // collectionId stays null unless a real id was passed. For example, 7 gives 7, while a
            // null argument reads back as -1 and is skipped.
            if (args.getInt(COLLECTION_ID, -1) != -1) {
                collectionId = args.getInt(COLLECTION_ID)
            }
            showMilestones = args.getBoolean(KEY_SHOW_MILESTONES)
            activityType = ActivityType.fromId(args.getInt(KEY_ACTIVITY_TYPE))
        }
        // These subscriptions live in `createDisposables`, which onDestroy clears.
        markMilestonesDialogEventBus.consume()
            .filter {
                it == MarkMilestonesDialogDestination.ActivityDetail
            }
            .subscribe {
                validateMilestonesFlow()
            }.addTo(createDisposables)

        goPremiumDialogEventBus.consume()
            .filter {
                it == GoPremiumDialogDestination.ActivityDetail
            }
            .subscribe {
                // A deep link source takes priority for the premium process; without one, the
                // source is DONE_FLOW.
                val source = deeplinkSource?.let {
                    Source.fromValue(it)
                } ?: Source.DONE_FLOW
                openPPEventBus.accept(OpenPPEventBus.Params(source = source))
            }.addTo(createDisposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val isNby = babyPrefs.babyName
        // Same positive-instanceId rule as programmeId and detailSource.
        val isFromDap = instanceId > 0
        // Activities opened from the DAP or TAP sources start marked as favorite in the view.
        val isCurrentlyFavorite =
            source == Source.DAP_ACTIVITY.value || source == Source.TAP.value
        // The timer on not-favorite activities is hidden only when the source is DAP_ACTIVITY.
        val showTimerOnNotFavoriteActivity = source != Source.DAP_ACTIVITY.value
        val view = ActivityDetailPlayerAndroidView(
            inflater,
            container,
            isNby,
            uiPlayerUpdate,
            isFromDap,
            disposables,
            isCurrentlyFavorite,
            MutableLiveData(vm.uiState.value.canMarkAsFavorite),
            showMilestones,
            activityType,
            activityUpdatedBus,
            showTimerOnNotFavoriteActivity,
            bannerAdProvider,
            bannerId,
            leanPlumHelper.isAdsActive(requireContext()),
            babyPrefs.isPrenatal
        )
        // Every tap the view reports goes through dispatchUiAction, which logs it and then handles
        // it.
        view.setOnUiActionListener(::dispatchUiAction)
        androidView = view
        return view.viewRoot
    }

    override fun onDestroyView() {
        callback.remove()
        // The player fragment is removed with the view so it does not keep playing. Allowing state
        // loss lets the removal go through even after state was saved.
        childFragmentManager.findFragmentByTag("video.player.tag")?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // This disposes the subscriptions from onViewCreated, including any pending interstitial
        // subscription.
        disposables.clear()
        // Pairs with the Open sent in onViewCreated, so listeners see one Close for each created
        // view.
        activityDetailStatusEventBus.accept(ActivityDetailStatus.Close)
        super.onDestroyView()
        // The view binding is released after super.onDestroyView. Dropping the reference
        // afterwards makes later !! uses fail instead of touching a dead view.
        androidView?.onBindingDestroy()
        androidView = null
    }

    override fun onDestroy() {
        createDisposables.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, and also removed explicitly in onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        activityDetailStatusEventBus.accept(ActivityDetailStatus.Open)
        // Preloading here lets loadAdInterstitial show an ad when the user leaves.
        preloadAd()
        // asLiveData collects uiState only while the view is active. distinctUntilChanged passes
        // on a player state only when it differs from the previous one, so unchanged states do not
        // redraw the view.
        vm.uiState.asLiveData().map(::playerState).distinctUntilChanged()
            .observe(viewLifecycleOwner, ActivityDetailPlayerStateObserver(androidView!!))
        // Turns player status events into analytics or UI actions. This subscription lives in
        // disposables and so ends with the view.
        uiPlayerUpdate.consume().subscribe { event ->
            when (event) {
                // Finish is the only player event here that also goes to LEANPLUM; Pause and
                // Replay go to MIXPANEL and FIREBASE only.
                PlayerStatus.Finish -> {
                    eventLogger.logEvent(
                        AnalyticEvent.AP_FINISHED_VIDEO,
                        setOf(MIXPANEL, FIREBASE, LEANPLUM),
                        mapOf(
                            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                        )
                    )
                }
                PlayerStatus.Pause -> {
                    eventLogger.logEvent(
                        AnalyticEvent.AP_PAUSE,
                        setOf(MIXPANEL, FIREBASE),
                        mapOf(
                            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                        )
                    )
                }
                PlayerStatus.Play -> {
                    sendPlayActivityDetail()
                }
                PlayerStatus.Replay -> {
                    eventLogger.logEvent(
                        AnalyticEvent.AP_REPLAY,
                        setOf(MIXPANEL, FIREBASE),
                        mapOf(
                            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                        )
                    )
                }
                // Routed through dispatchUiAction, so it is logged, pauses the player and opens
                // the suggestion dialog or the premium process. It uses this fragment's current
                // activityId and area.
                PlayerStatus.SwitchActivity -> {
                    dispatchUiAction(UiAction.OnChangeActivity(activityId, area.id))
                }
                // Only logs AP_SKIP_INTRO. Unlike an OnSkipIntroClick passed through
                // dispatchUiAction, it does not store the skip-intro preference.
                PlayerStatus.SkipIntro -> {
                    sendUiActionEvent(UiAction.OnSkipIntroClick)
                }
                else -> Unit
            }
        }.addTo(disposables)

        // The first component of the event is taken as the new activity id. Stream errors are
        // logged rather than thrown.
        onLoadNewActivity.consume().subscribe({ (newActivityId) ->
            onChangeActivity(newActivityId)
        }, { Timber.e(it) }).addTo(disposables)

        viewLifecycleOwner.lifecycleScope.launch {
            // The view model keeps its last effect; a new view skips it, as it was handled already.
            vm.effect.drop(1).collect { (it as? Effect.OnShareLink)?.let { link -> shareActivity(link.sharableLink) } }
        }
        // The first load starts only after every observer above is attached, so its states and
        // effects are not missed.
        onFetchData()
    }

    private fun onChangeActivity(activityId: Int) {
        // The old activity's player is removed before loading, so it does not keep playing while
        // the new activity loads.
        childFragmentManager.findFragmentByTag("video.player.tag")?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // Loads the new id the same way onFetchData does. The activityId field is updated first.
        this.activityId = activityId
        vm.loadActivity(activityId, collectionId, activityType.id, instanceId > 0, Source.fromValue(getValidEventSource(Source.ACTIVITY_PLAYER)), null, null)
    }

    // region UiAction

    internal fun dispatchUiAction(uiAction: UiAction) {
        // Logging happens first for every action, including ones the when below ignores.
        sendUiActionEvent(uiAction)
        when (uiAction) {
            is UiAction.OnChangeActivity -> {
                // The player is paused before the dialog or premium screen opens over it.
                uiPlayerUpdate.accept(PlayerStatus.Pause)
                launchChangeActivitySuggestionDialog(uiAction)
            }
            is UiAction.OnOpenResourceClick -> {
                val url = uiAction.url
                // Invalid URLs are dropped without any log; openUrl, used for worksheets and toys,
                // logs them instead.
                openURL(url)
            }
            is UiAction.OnPlayClick -> {
                onPlayInitListener(
                    uiAction.isSkip,
                    uiAction.skipSecond,
                    uiAction.onPlayList,
                    uiAction.area,
                    uiAction.activityId
                )
            }
            is UiAction.OnFullScreenPlayClick -> {
                // Full-screen playback opens a separate activity through the navigator rather than
                // the inline player fragment.
                openFullscreenVideo(
                    uiAction.isSkip,
                    uiAction.skipSecond,
                    uiAction.onPlayList,
                    uiAction.area,
                    uiAction.activityId
                )
            }
            is UiAction.OnYoutubeFullScreenClick -> {
                openYoutubeFullScreen(uiAction.url)
            }
            is UiAction.OnSkipIntroClick -> {
                // Only the preference is stored here; the AP_SKIP_INTRO event was already sent by
                // sendUiActionEvent.
                userPrefsV2.setSkipVideoIntro(true)
            }
            is UiAction.OnMuteClick -> {
                uiPlayerUpdate.accept(PlayerStatus.Mute)
            }
            is UiAction.OnShare -> {
                validateShareAction(uiAction)
            }
            is UiAction.OnLoadMilestonesClick -> {
                // The milestones come from the loaded state, or an empty list before loading. With
                // isActivityCompleted false, the flow opens whenever that list is non-empty and
                // the user is not prenatal.
                updateMilestones(
                    lang = uiAction.areaId,
                    activityId = uiAction.activityId,
                    milestones = vm.uiState.value.activityDetail?.milestones.orEmpty(),
                    isActivityCompleted = false
                )
            }
            is UiAction.OnCompletedClick -> {
                // The milestones and types come from the action itself, not from the view model
                // state.
                validateActivityTypeBeforeComplete(
                    activityId = uiAction.activityId,
                    areaId = uiAction.areaId,
                    milestones = uiAction.milestones,
                    customActivityType = uiAction.customActivityType,
                    prenatalTagName = uiAction.prenatalTagName
                )
            }
            is UiAction.OnActionMenuItemClick -> {
                androidView?.validatePlayerActions(uiAction.itemSelected)
            }
            is UiAction.OnLogActivityViewEvent -> {
                logActivityViewLoaded(
                    uiAction.type,
                    uiAction.area,
                    uiAction.prenatalTagName
                )
            }
            is UiAction.OnRetry -> onFetchData()
            is UiAction.OnBackClick -> onBackPressed()
            is UiAction.OnRate -> {
                onRate()
            }
            is UiAction.OnMaterialsTabClick -> {
                sendAPMaterialsEvent()
            }
            is UiAction.OnResourcesTabClick -> {
                sendAPResourcesEvent()
            }
            is UiAction.OnToysTabClick -> {
                sendToysEvent()
            }
            is UiAction.OnWorksheetClick -> {
                sendWorksheetEvent(uiAction.worksheetId)
                // The event is logged even when the URL turns out to be invalid and nothing opens.
                openUrl(uiAction.worksheetUrl)
            }
            is UiAction.OnToyClick -> {
                sendIndividualToyEvent(uiAction.toyId)
                openUrl(uiAction.toyUrl)
            }
            is UiAction.OnFavorite -> {
                // The FAVORITE event is logged before the premium check, so it is sent even when
                // the change is refused.
                logFavoriteEvent()
                // Freemium users can always remove a favorite but can add one only when
                // canMarkAsFavorite holds. For example, isFavorite true with canMarkAsFavorite
                // false opens the premium process and changes nothing. Other users always get the
                // change.
                if (userExperienceHelper.isFreemiumVidas) {
                    if (!uiAction.isFavorite || vm.uiState.value.canMarkAsFavorite) {
                        // The second argument is true only when an onDemand programme id was
                        // passed in the arguments.
                        activityUpdatedBus.accept(UpdateType.Favorite(activityId, onDemandProgrammeId != -1))
                        vm.favoriteActivity(uiAction.isFavorite)
                        favoritesBus.accept(Pair(activityId, uiAction.isFavorite))
                    } else {
                        // The premium source is the deep link source when one was given, otherwise
                        // CATALOG_FAVORITE.
                        val source = deeplinkSource?.let {
                            Source.fromValue(it)
                        } ?: run {
                            Source.CATALOG_FAVORITE
                        }
                        openPremiumProcessEventBus.accept(OpenPPEventBus.Params(source = source))
                        return
                    }
                } else if (!userExperienceHelper.isFreemiumVidas) {
                    activityUpdatedBus.accept(UpdateType.Favorite(activityId, onDemandProgrammeId != -1))
                    vm.favoriteActivity(uiAction.isFavorite)
                    favoritesBus.accept(Pair(activityId, uiAction.isFavorite))
                }
            }
            is UiAction.OnChangeVideoVelocity -> {
                // The speed change only goes to the player through the shared bus; nothing else is
                // updated here.
                uiPlayerUpdate.accept(PlayerStatus.ChangeVelocity(uiAction.playerVelocity))
            }
            else -> Unit
        }
    }

    private fun onBackPressed() {
        loadAdInterstitial()
        onBackClickListener()
    }

    private fun logFavoriteEvent() {
        // Needs a loaded activityDetail with a type, since !! throws NullPointerException
        // otherwise. A lowercased type equal to the ACTIVITY value is logged as ACTIVITY, and any
        // other type as CLASS.
        val type = vm.uiState.value.activityDetail?.activityType!!.lowercase().let { type ->
            if (type == Source.ACTIVITY.value) {
                Source.ACTIVITY.value
            } else {
                Source.CLASS.value
            }
        }
        val source = getValidEventSource(Source.ACTIVITY_PLAYER)
        eventLogger.logEvent(
            AnalyticEvent.FAVORITE,
            setOf(MIXPANEL, FIREBASE, LEANPLUM),
            mapOf(
                EventParam.TYPE to type,
                EventParam.SOURCE to source,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * Picks the first non-empty value among the SOURCE argument, the deep link source and the
     * default. For example, an empty source and a deep link source of "push" give "push", and an
     * empty string counts as absent.
     */
    private fun getValidEventSource(defaultSource: Source): String {
        return when {
            !source.isNullOrEmpty() ->
                source!!
            !deeplinkSource.isNullOrEmpty() ->
                deeplinkSource!!
            else -> {
                defaultSource.value
            }
        }
    }

    private fun sendUiActionEvent(uiAction: UiAction) {
        // Only sends analytics; the actual behaviour for each action lives in dispatchUiAction.
        when (uiAction) {
            is UiAction.OnSkipIntroClick -> {
                eventLogger.logEvent(
                    AnalyticEvent.AP_SKIP_INTRO,
                    setOf(MIXPANEL, FIREBASE),
                    mapOf(
                        EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                    )
                )
            }
            is UiAction.OnFullScreenPlayClick, UiAction.OnYoutubePlayClick -> {
                sendPlayActivityDetail()
            }
            is UiAction.OnYoutubeFullScreenClick -> {
                // Full-screen events go to four providers, including CYVAFEN and FACEBOOK, unlike
                // the two-provider player events.
                eventLogger.logEvent(
                    AnalyticEvent.AP_FULLSCREEN,
                    setOf(
                        AnalyticProvider.MIXPANEL,
                        AnalyticProvider.CYVAFEN,
                        AnalyticProvider.FIREBASE,
                        AnalyticProvider.FACEBOOK
                    ),
                    mapOf(
                        EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                    )
                )
            }
            is UiAction.OnMuteClick -> {
                // Mute is logged with no parameters, not even CYVAFEN_TYPE.
                eventLogger.logEvent(
                    AnalyticEvent.AP_MUTE,
                    setOf(MIXPANEL, FIREBASE)
                )
            }
            is UiAction.OnBackClick -> {
                eventLogger.logEvent(
                    AnalyticEvent.AP_BACK,
                    setOf(MIXPANEL, FIREBASE),
                    mapOf(
                        EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                    )
                )
            }
            else -> Unit
        }
    }

    // endregion

    // region UI Action Handling Logic

    private fun sendIndividualToyEvent(toyId: Int) {
        // Uses the same resolved source as the other detail events, with ACTIVITY_PLAYER as the
        // last fallback.
        val source = getValidEventSource(Source.ACTIVITY_PLAYER)
        eventLogger.logEvent(
            AnalyticEvent.INDIVIDUAL_TOY,
            setOf(MIXPANEL, FIREBASE),
            mapOf(
                EventParam.TOY_ID to toyId,
                EventParam.ACTIVITY_ID to activityId,
                EventParam.SOURCE to source,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun sendWorksheetEvent(worksheetId: Int) {
        // The worksheet event carries no SOURCE, unlike the toy event.
        eventLogger.logEvent(
            AnalyticEvent.WORKSHEET,
            setOf(MIXPANEL, FIREBASE),
            mapOf(
                EventParam.WORKSHEET_ID to worksheetId,
                EventParam.ACTIVITY_ID to activityId,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun sendToysEvent() {
        // The toys tab event carries no parameters.
        eventLogger.logEvent(
            AnalyticEvent.TOYS,
            setOf(MIXPANEL, FIREBASE)
        )
    }

    private fun sendAPMaterialsEvent() {
        eventLogger.logEvent(
            AnalyticEvent.AP_MATERIALS,
            setOf(MIXPANEL, FIREBASE),
            mapOf(
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun sendAPResourcesEvent() {
        // The resources tab event carries no parameters.
        eventLogger.logEvent(
            AnalyticEvent.AP_RESOURCES,
            setOf(MIXPANEL, FIREBASE)
        )
    }

    private fun validateShareAction(click: UiAction.OnShare) {
        // The share string is filled with the action's name and purpose and this fragment's
        // activityId, in that order.
        val shareLink = getString(R.string.share_activity_detail_link)
        val textLink = String.format(
            shareLink,
            click.name,
            click.purpose,
            activityId
        )
        // The SHARE event is logged before either branch, so it is sent whether the link is built
        // here or fetched by the view model.
        shareEvent()

        // Only instanceId exactly -1 shares the locally built text. Any other value, 0 included,
        // asks the view model, whose link comes back as an OnShareLink effect collected in
        // onViewCreated.
        if (instanceId == -1) {
            shareActivity(textLink)
        } else {
            vm.getSharedLink()
        }
    }

    private fun updateMilestones(
        lang: Int,
        activityId: Int,
        milestones: List<ActivityDetail.Activity.Milestone>,
        isActivityCompleted: Boolean
    ) {
        // Only milestones whose answer is exactly false are kept; answers that are true or null
        // are left out.
        val availableMilestones = mutableListOf<ActivityDetail.Activity.Milestone>()

        for (milestone in milestones) {
            if (milestone.answer == false) {
                availableMilestones.add(milestone)
            }
        }

        // For example, three milestones all answered true give false once completed but true when
        // not completed, and an empty list always gives false.
        val shouldOpenMilestonesFlow =
            milestones.isNotEmpty() && (availableMilestones.isNotEmpty() || !isActivityCompleted)

        // Prenatal users never get the milestones flow here.
        if (shouldOpenMilestonesFlow && !babyPrefs.isPrenatal) {
            // The areaId passed as lang is forwarded as the first argument, and the final false is
            // forwarded as given.
            MarkMilestonesDialogFragment.newInstance(
                lang,
                activityId,
                getValidEventSource(Source.ACTIVITY_PLAYER),
                programmeId,
                isActivityCompleted,
                false
            ).also { requireActivity().addFullScreenFragment(it) }
        }
    }

    private fun openYoutubeFullScreen(url: String) {
        // The url is passed unchanged under the "YOUTUBE_VIDEO_ID" extra.
        val intent = Intent(activity, YoutubePlayerActivity::class.java)
        intent.putExtra("YOUTUBE_VIDEO_ID", url)
        startActivity(intent)
    }

    private fun openURL(url: String) {
        // URLs that URLUtil rejects open nothing and log nothing.
        if (URLUtil.isValidUrl(url)) {
            val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.cyvafenMainShade5))
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
        }
    }

    private fun onPlayInitListener(
        isSkipActive: Boolean,
        skipSecond: Int,
        urlArray: MutableList<String>,
        area: CyvafenArea,
        activityId: Int
    ) {

        // The view is logged as non-full-screen before the player is added, even when urlArray is
        // empty.
        logActivityViewEvent(
            area,
            EventActivityType.getEventActivityType("activity", area.id),
            activityId
        )

        // replace keeps at most one player fragment under this tag. The timer is enabled only for
        // non-Cyvafen activity types.
        if (urlArray.isNotEmpty()) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.videoPlayerView,
                    PlayerFragment.newInstance(
                        urls = urlArray,
                        showCloseButton = false,
                        isCustomVideo = activityType !is ActivityType.Cyvafen,
                        activityId = activityId,
                        isFullscreen = false,
                        isSkipActive = isSkipActive,
                        skipSecond = skipSecond,
                        showChangeActivity = source == Source.DAP_ACTIVITY.value,
                        currentTime = 0L
                    ),
                    "video.player.tag"
                ).commitAllowingStateLoss()
        }
    }

    // endregion

    private fun validateActivityTypeBeforeComplete(
        activityId: Int,
        areaId: Int,
        milestones: List<ActivityDetail.Activity.Milestone>,
        customActivityType: String,
        prenatalTagName: String?,
    ) {
        // Classroom classes, and users with only classrooms and no premium, are completed through
        // the view model as custom activities, with no milestones flow. Everyone else goes through
        // OnDone and then the milestones flow with isActivityCompleted true.
        if (activityType is ActivityType.ClassroomClass || userExperienceHelper.isOnlyClassroomsAndNoPremium) {
            vm.markCustomActivityAsCompleted(
                activityId = activityId, activityType = EventActivityType.getEventActivityType(
                    customActivityType,
                    area.id
                )
            )
        } else {
            markAsCompleted(activityId, onDemandProgrammeId, areaId, prenatalTagName)
            updateMilestones(
                lang = areaId,
                activityId = activityId,
                milestones = milestones,
                isActivityCompleted = true
            )
        }
    }

    private fun openGoPremiumDialog() {
        // The dialog is added to the child fragment manager without a tag and allows state loss,
        // so it cannot be looked up again by tag.
        val dialog = milestonesNavigationProvider.provideGoPremiumDialog(Source.MILESTONES)
        childFragmentManager.beginTransaction().add(dialog, null).commitAllowingStateLoss()
    }

    private fun markAsCompleted(activityId: Int, onDemandProgrammeId: Int, areaId: Int, prenatalTagName: String?) {
        // A null prenatal tag becomes an empty string, and the activity type is read from the
        // loaded state, or empty when none is loaded.
        vm.onUiAction(UiAction.OnDone(activityId, prenatalTagName.orEmpty(), vm.uiState.value.activityDetail?.activityType.orEmpty(), areaId, 0))
    }

    private fun validateIfExistsPendingDopamineShot() {
        // Only the SATISFACTION_SURVEY code leads to a screen. It is reset to NO_PENDING_SHOT
        // before the screen starts, so a second call does not open it again.
        if (userPrefsV2.getForceShowNps() != DopamineShot.NO_PENDING_SHOT.code) {
            if (userPrefsV2.getForceShowNps() == DopamineShot.SATISFACTION_SURVEY.code) {
                userPrefsV2.setForceShowNps(DopamineShot.NO_PENDING_SHOT.code)
                startActivity(
                    pendingMessagesNavigationProvider.providePendingMessagesIntent(
                        requireActivity(),
                        DopamineShot.SATISFACTION_SURVEY.value
                    )
                )
            } else {
                DopamineShot.NPS_SURVEY.code
            }
        }
    }

    private fun validateMilestonesFlow() {
        // Reached from the milestones dialog bus. Prenatal users get nothing, non-premium users
        // get the go-premium dialog, and premium users get the pending survey check.
        if (!babyPrefs.isPrenatal) {
            if (!userExperienceHelper.isPremiumUser) {
                openGoPremiumDialog()
            } else {
                validateIfExistsPendingDopamineShot()
            }
        }
    }

    private fun onRate() {
        val source = getValidEventSource(Source.ACTIVITY_PLAYER)
        // The rating event is logged with the resolved source before the dialog is shown.
        eventLogger.logEvent(
            AnalyticEvent.ACT_FEEDBACK_RATE_ACTIVITY_DAP,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to source,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )

        // Shown on the activity's fragment manager. It needs androidView for the sharable image,
        // so it only works while the view exists.
        rateActivityNavigationProvider.provideRateActivityDialogFragment(
            activityId,
            activityId,
            androidView!!.imageSharable,
            activityType !is ActivityType.Cyvafen
        ).show(requireActivity().supportFragmentManager, null)
    }

    private fun launchChangeActivitySuggestionDialog(action: UiAction.OnChangeActivity) {
        // The area id is turned back into a CyvafenArea for the event parameter.
        eventLogger.logEvent(
            AnalyticEvent.DAP_CHANGE_ACTIVITY,
            setOf(MIXPANEL, FIREBASE),
            mapOf(
                EventParam.AREA to CyvafenArea.fromId(action.areaId),
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
        // For premium users the activityId field switches to the action's id before the suggestion
        // dialog opens. Non-premium users go to the premium process with the deep link source, or
        // DAP_CHANGE_ACT when there is none.
        if (userExperienceHelper.isPremiumUser) {
            activityId = action.activityId
            SuggestActivityDialogFragment.newInstance(
                activityId = action.activityId,
                areaId = action.areaId,
                thumbnailFlowId = null,
            ).show(requireActivity().supportFragmentManager, null)
        } else {
            val source = deeplinkSource?.let {
                Source.fromValue(it)
            } ?: run {
                Source.DAP_CHANGE_ACT
            }
            openPPEventBus.accept(OpenPPEventBus.Params(source = source))
        }
    }

    fun showErrorMessage(commonError: CommonError) {
        // Shows the short message that CommonError.resources() maps for this error.
        Toast.makeText(context, commonError.resources().message, Toast.LENGTH_SHORT).show()
    }

    private fun openFullscreenVideo(
        isSkipActive: Boolean,
        skipSecond: Int,
        urlArray: MutableList<String>,
        area: CyvafenArea,
        activityId: Int
    ) {
        // Logged with isFullScreen true; the event name itself is still chosen by source in
        // logActivityViewEvent.
        logActivityViewEvent(
            area,
            EventActivityType.getEventActivityType("activity", area.id),
            activityId,
            true
        )
        // Copying into a new ArrayList keeps later changes to urlArray out of the intent.
        val placeList = ArrayList<String>()
        placeList.addAll(urlArray)
        startActivity(
            videoPlayerNavigator.videoPlayerIntent(
                requireContext(),
                placeList,
                activityId,
                isSkipActive,
                skipSecond,
                showChangeActivity = source == Source.DAP_ACTIVITY.value,
                currentTime = 0L
            )
        )
    }

    private fun shareActivity(shareText: String) {
        // The subject string is filled with the baby's name, and TextFormatter then applies the
        // baby's gender to it.
        val subject = getString(R.string.ad_share_activity_subject, babyPrefs.babyName)
        var textShare = String.format(
            subject
        )
        val textSended = TextFormatter.from(requireContext(), textShare)
            .setGender(babyPrefs.babyGender)
            .format()

        // The final text is the formatted subject, a blank line, and then the link or share text.
        textShare = "$textSended\n\n$shareText"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ad_share))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, textShare)
        // The chooser lets the user pick any app that accepts text/plain sends.
        startActivity(
            Intent.createChooser(
                sharingIntent,
                requireActivity().resources.getString(R.string.ad_share)
            )
        )
    }

    private fun onFetchData() {
        // The view model loads classroom classes by id only, the rest with the programme.
        vm.loadActivity(activityId, collectionId, activityType.id, instanceId > 0, Source.fromValue(getValidEventSource(Source.ACTIVITY_PLAYER)), null, null)
    }

    // region: Analytics handling

    private val eventProviders = setOf(
        AnalyticProvider.MIXPANEL,
        AnalyticProvider.FIREBASE,
        AnalyticProvider.LEANPLUM
    )

    private fun logActivityViewLoaded(
        type: String,
        area: CyvafenArea,
        prenatalTagName: String?,
    ) {
        // The activity type and area name are derived from the raw type and area, so the AREA
        // value can differ from area.areaName.
        val eventActivityType = EventActivityType.getEventActivityType(type, area.id)
        val source = getValidEventSource(Source.ACTIVITY_PLAYER)

        val areaName = CyvafenArea.getEventAreaName(
            area,
            eventActivityType
        )

        val params = mutableMapOf<EventParam, Any>()
        params[EventParam.SOURCE] = source
        params[EventParam.AREA] = areaName
        params[EventParam.ACTIVITY_TYPE] = eventActivityType
        params[EventParam.ACTIVITY_ID] = activityId
        params[EventParam.CYVAFEN_TYPE] = userExperienceHelper.getCyvafenType()

        // The prenatal tag is sent only for prenatal users who have a non-empty tag.
        if (babyPrefs.isPrenatal && !prenatalTagName.isNullOrEmpty()) {
            params[EventParam.PRENATAL_TAG] = prenatalTagName
        }
        eventLogger.logEvent(AnalyticEvent.ACTIVITY_VIEW, eventProviders, params)
    }

    private fun logActivityViewEvent(
        area: CyvafenArea,
        type: String,
        activityId: Int,
        isFullScreen: Boolean = false,
    ) {
        // The TYPE_DAP value reports whether the user's DAP is current or past.
        val cyvafenType = if (userPrefsV2.isCurrentDap()) {
            Source.CURRENT_DAP
        } else {
            Source.PAST_DAP
        }
        val source = getValidEventSource(Source.ACTIVITY_PLAYER)
        // The event name follows the source, not isFullScreen. For example, an inline play from
        // DAP_ACTIVITY still logs DAP_FULL_SCREEN_ACTIVITY, with FULLSCREEN false.
        val analyticEvent = if (this.source == Source.DAP_ACTIVITY.value) {
            AnalyticEvent.DAP_FULL_SCREEN_ACTIVITY
        } else {
            AnalyticEvent.AP_FULLSCREEN
        }
        eventLogger.logEvent(
            analyticEvent,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.FACEBOOK
            ),
            mapOf(
                EventParam.SOURCE to source,
                EventParam.AREA to area.areaName,
                EventParam.ACTIVITY_TYPE to type,
                EventParam.TYPE_DAP to cyvafenType.value,
                EventParam.ACTIVITY_ID to activityId,
                EventParam.INDEX to 0,
                EventParam.FULLSCREEN to isFullScreen,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
        // The flag is set before logging, so FIRST_ACTIVITY_VIEW is sent only once for as long as
        // cyvafenPrefs keeps it.
        if (!cyvafenPrefs.activitySeen) {
            cyvafenPrefs.activitySeen = true
            eventLogger.logEvent(
                AnalyticEvent.FIRST_ACTIVITY_VIEW,
                setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE,
                    AnalyticProvider.FACEBOOK
                ),
                mapOf(
                    EventParam.SOURCE to source,
                    EventParam.AREA to area.areaName,
                    EventParam.ACTIVITY_TYPE to type,
                    EventParam.ACTIVITY_ID to activityId,
                    EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                )
            )
        }
    }

    private fun shareEvent() {
        eventLogger.logEvent(
            AnalyticEvent.SHARE,
            setOf(
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(
                EventParam.SHARE_TYPE to Source.ACTIVITY.value,
                EventParam.SHARE_SOURCE to ShareSource.SHARE_BTN.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    // endregion

    private fun preloadAd() {
        // Nothing is preloaded when LeanPlum reports ads as inactive.
        if (leanPlumHelper.isAdsActive(requireContext())) {
            interstitialAdProvider.preLoadAd()
        }
    }

    private fun loadAdInterstitial() {
        if (leanPlumHelper.isAdsActive(requireContext())) {
            // Prenatal users get the nby back-arrow interstitial id and all others the regular
            // one.
            val interstitialId = if (babyPrefs.isPrenatal) {
                admobConfig.nbyBackArrowInterstitialId
            } else {
                admobConfig.backArrowInterstitialId
            }
            // The ad is requested and popBackStack runs right after without waiting. Only
            // AD_INTERSTITIAL events pass the filter, they are ignored, and errors are logged.
            interstitialAdProvider.showInterstitialAd(requireActivity(), interstitialId)
                .filter {
                    it == InterstitialAdEvent.AD_INTERSTITIAL
                }
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { }
                ).addTo(disposables)
        }
    }

    private fun sendPlayActivityDetail() {
        // Before the detail loads, the type is empty and is derived from "" and the area.
        val type = vm.uiState.value.activityDetail?.activityType ?: ""
        // Classroom classes report CUSTOM_ACT_ID and no CYVAFEN_TYPE. Other types report
        // ACTIVITY_ID and CYVAFEN_TYPE.
        val params = if (activityType is ActivityType.ClassroomClass) {
            mapOf(
                EventParam.CUSTOM_ACT_ID to activityId,
                EventParam.ACTIVITY_TYPE to EventActivityType.getEventActivityType(type, area.id),
                EventParam.CREATED_BY to "Educators"
            )
        } else {
            mapOf(
                EventParam.ACTIVITY_ID to activityId,
                EventParam.ACTIVITY_TYPE to EventActivityType.getEventActivityType(type, area.id),
                EventParam.CREATED_BY to "Cyvafen",
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        }
        eventLogger.logEvent(
            AnalyticEvent.AP_PLAY_VIDEO,
            setOf(MIXPANEL, FIREBASE),
            params
        )
    }

    /** Today's view model state as the states the view-based player draws. */
    private fun playerState(state: UiState): ActivityDetailPlayerState = when {
        // Loading is checked first, so a state with both the progress bar and an error shows
        // Loading; only when neither is set is the detail displayed.
        state.progressBarVisible -> ActivityDetailPlayerState.Loading(true)
        state.occurredError -> ActivityDetailPlayerState.Error(getString(R.string.load_detail_error))
        else -> ActivityDetailPlayerState.DisplayDetail(ActivityDetailPlayerUiModel(state.isFavorite, activityDetail = state.activityDetail))
    }

    private fun onBackClickListener() {
        // Pops the activity's own back stack rather than this fragment's child stack, which
        // removes this screen when it was added there.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun openUrl(url: String) {
        // Same custom tab as openURL, except that invalid URLs are logged at info level.
        if (URLUtil.isValidUrl(url)) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.cyvafenMainShade5))
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
        } else Timber.i("ActivityDetail openURL error on url: $url")
    }
}
