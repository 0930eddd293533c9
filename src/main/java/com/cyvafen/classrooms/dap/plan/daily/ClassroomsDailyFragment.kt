/*
 * Shows one day's classroom plan, given by a date string. The date comes from the fragment
 * arguments, and the view model is asked to load that day's activities. A
 * ClassroomsDailyAndroidView draws the screen and sends every user action to handleUiAction, which
 * opens screens, starts activities, logs analytics or calls the view model. Results come back two
 * ways: a LiveData state that the view renders, and four Rx streams handled here. Those
 * subscriptions go into the injected CompositeDisposable, which is also given to the view, and
 * onDestroyView clears it, so onViewCreated must subscribe again each time.
 */
package com.cyvafen.classrooms.dap.plan.daily

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.activitydetail.youtube.YoutubePlayerActivity
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.dap.plan.daily.event.ClassroomsDAPFlow
import com.cyvafen.classrooms.dap.plan.daily.event.ClassroomsDAPSectionEvent
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyState
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.cyvafen.dap.R
import com.cyvafen.dap.activity.DescriptionFragment
import com.cyvafen.tapv2.markactivity.MarkActivityFragment
import com.cyvafen.dap.comment.CommentsFragment
import com.cyvafen.dap.materials.MaterialsFragment
import com.cyvafen.dap.utils.Resource
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.activity.DopamineShot
import com.cyvafen.model.classrooms.response.Article
import com.cyvafen.model.comments.CommentAdapterType
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.dap.materials.Material
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CustomActivityType
import com.cyvafen.model.events.eventvalues.ShareSource
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.IClassroomsDapNavigationProvider
import com.cyvafen.navigation.IClassroomsNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.INpsNavigationProvider
import com.cyvafen.navigation.IPendingMessagesNavigationProvider
import com.cyvafen.navigation.IRateActivityNavigationProvider
import com.cyvafen.navigation.IVideoPlayerNavigator
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.CyvafenAreaResources
import com.cyvafen.utilitiesandroid.CyvafenDomain
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.eventbus.NpsAction
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus
import com.cyvafen.utilitiesandroid.eventbus.dapclassrooms.ActivityUpdatedEventBus
import com.cyvafen.utilitiesandroid.resources
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber
import com.cyvafen.model.events.eventvalues.ActivityType as EventActivityType

/**
 * Hosts the daily plan screen and links its view, its view model and the app-wide navigation,
 * analytics and event-bus helpers.
 */
class ClassroomsDailyFragment : DaggerFragment() {

    companion object {
        private val TAG = ClassroomsDailyFragment::class.java.simpleName
        /**
         * Bundle key under which newInstance stores the date and onCreate reads it back.
         */
        private const val KEY_DAILY_DATE = "daily.date"
        /**
         * Tag given to the mark-activity sheet so that openMarkPendingMilestoneView can find a
         * sheet that is already added.
         */
        private const val FRAGMENT_TAG_MARK_ACTIVITY_VIEW = "mark.activity.tag"
        /**
         * Use this instead of the constructor: the date goes into the arguments bundle, which the
         * framework restores when it recreates the fragment.
         */
        fun newInstance(date: String): ClassroomsDailyFragment = ClassroomsDailyFragment().apply {
            arguments = bundleOf(KEY_DAILY_DATE to date)
        }
    }

    @Inject
    lateinit var classroomsDAPNavigationProvider: IClassroomsDapNavigationProvider

    @Inject
    lateinit var classroomsNavigationProvider: IClassroomsNavigationProvider

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var classroomsDAPSectionEvent: ClassroomsDAPSectionEvent

    /**
     * This same container is given to the view in onCreateView, so the view's subscriptions and
     * those made in initObservers are all cleared together in onDestroyView.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var videoPlayerNavigator: IVideoPlayerNavigator

    /**
     * markAsCompletedResult values are pushed into this bus, and the same instance is passed to
     * the view, so the view learns about completed activities through it.
     */
    @Inject
    lateinit var activityUpdatedEventBus: ActivityUpdatedEventBus

    @Inject
    lateinit var npsEventBus: NpsEventBus

    @Inject
    lateinit var pendingMessagesNavigationProvider: IPendingMessagesNavigationProvider

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    /**
     * Read only for isCurrentDap, which picks the CURRENT_DAP or PAST_DAP source in
     * openMarkPendingMilestoneView and openVideo.
     */
    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Read and written only for the forceShowNps survey flag in
     * validateIfExistsPendingDopamineShot.
     */
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var npsNavigationProvider: INpsNavigationProvider

    @Inject
    lateinit var rateActivityNavigationProvider: IRateActivityNavigationProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access. DaggerFragment injects in onAttach, so viewModelFactory is
     * set before any lifecycle method here reads the view model.
     */
    private val viewModel: ClassroomsDailyViewModel by viewModels { viewModelFactory }

    /**
     * Holds a value only between onCreateView and onDestroyView. Code that uses !! on it depends
     * on running inside that window.
     */
    private var classroomDailyView: ClassroomsDailyView? = null
    /**
     * Set in onCreate. Bundle.getString with a default returns "" when the key is missing or holds
     * null.
     */
    private var date: String? = ""

    /**
     * Providers shared by the view log and the event log in logActivityViewEvent, so both go to
     * the same three services.
     */
    private val eventProviders = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds an observer, tagged with this class name, to the fragment's own lifecycle (not the
        // view's), once per fragment instance.
        lifecycle.addObserver(LifecycleLogger(TAG))
        // A missing argument becomes "", and that value is passed on to loadActivities unchanged.
        date = requireArguments().getString(KEY_DAILY_DATE, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing ::handleUiAction as uiAction routes every click and interaction from the view
        // back into this fragment.
        classroomDailyView = ClassroomsDailyAndroidView(
            layoutInflater = inflater,
            container = container,
            activityUpdatedEventBus = activityUpdatedEventBus,
            schedulerProvider = schedulerProvider,
            disposables = disposables,
            userExperienceHelper = userExperienceHelper,
            uiAction = ::handleUiAction
        )
        // The property was assigned on the line above, so the assertion holds at this point.
        return classroomDailyView!!.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initObservers uses !! on classroomDailyView, which onCreateView has already set by the
        // time this runs.
        initObservers()
        sendLearnDAPViewEvent()

        // A local copy of date is taken so that Kotlin can smart-cast the mutable property to
        // non-null for the load call.
        val selectDate = date
        if (selectDate != null) {
            viewModel.loadActivities(selectDate)
        } else {
            // If no date is available, the view shows ErrorState(true) and no load is started.
            val error = Throwable("date it's null")
            Timber.tag("loadActivities").e(error)
            classroomDailyView?.render(ClassroomsDailyState.ErrorState(true))
        }

        // Runs every time the view is created, so a survey flag set while this screen was away is
        // picked up on return.
        validateIfExistsPendingDopamineShot()
    }

    private fun validateIfExistsPendingDopamineShot() {
        // forceShowNps holds one DopamineShot code. The flag is reset to NO_PENDING_SHOT before
        // the survey is opened, so the survey is shown only once. For example,
        // SATISFACTION_SURVEY.code resets the flag and starts the pending-messages activity, while
        // a code that matches none of the three leaves the flag as it was.
        if (userPrefsV2.forceShowNps != DopamineShot.NO_PENDING_SHOT.code) {
            if (userPrefsV2.forceShowNps == DopamineShot.SATISFACTION_SURVEY.code) {
                userPrefsV2.forceShowNps = (DopamineShot.NO_PENDING_SHOT.code)
                startActivity(
                    pendingMessagesNavigationProvider.providePendingMessagesIntent(
                        requireActivity(),
                        DopamineShot.SATISFACTION_SURVEY.value
                    )
                )
            } else if (userPrefsV2.forceShowNps == DopamineShot.NPS_SURVEY.code) {
                userPrefsV2.forceShowNps = (DopamineShot.NO_PENDING_SHOT.code)
                // The NPS survey opens as a full-screen fragment on the host activity's back
                // stack, not as a separate activity.
                openFullscreenFragment(npsNavigationProvider.provideNpsFragment())
            }
        }
    }

    private fun initObservers() {
        // The LiveData observer is tied to viewLifecycleOwner and removed when the view is
        // destroyed. The Rx subscriptions below last until disposables.clear() runs in
        // onDestroyView.
        viewModel.state.observe(viewLifecycleOwner, classroomDailyView!!::render)
        // Each emission is a pair: first the share type used for analytics, second the text placed
        // after the greeting in the share body.
        viewModel.sharedLinkResult
                .subscribe { shareItem(it.first, it.second) }
                .addTo(disposables)
        viewModel.openMilestonesResult
                .subscribe { openMarkPendingMilestoneView(it) }
                .addTo(disposables)
        // A completion confirmed by the view model is broadcast on the bus that the view also
        // received, so the affected item can update.
        viewModel.markAsCompletedResult
                .subscribe { activityUpdatedEventBus.accept(it) }
                .addTo(disposables)
        viewModel.toastErrorResult
                .subscribe { showErrorMessage(it) }
                .addTo(disposables)
    }

    private fun navigateFromUrl(
            link: String,
            title: String
    ) {
        // Any link from an in-plan banner is handed to the navigator as a deep link marked with
        // the INDAP source.
        navigator.handleDeepLink(
                DeepLinkData(
                        link = link,
                        title = title,
                        source = Source.INDAP.value
                )
        )
    }

    private fun openArticle(instanceId: Int, article: Article) {
        // The fragment is built from the article id alone. The instanceId parameter is not passed
        // on.
        val articleFragment = articleDetailNavigationProvider.provideArticleDetailFragment(
                article.id,
                Source.LEARN_DAP.value,
                -1
        )

        // The fragment is added over the whole activity content area and put on the back stack, so
        // Back returns here. commitAllowingStateLoss lets the transaction commit after state has
        // been saved, at the risk of losing it if the activity is restored.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit
            )
            add(android.R.id.content, articleFragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun openComments(activityId: Int, resource: Resource) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit
            )
            // Unlike the other screens here, comments use replace, so fragments already in the
            // content container are removed until Back restores them.
            replace(
                android.R.id.content,
                CommentsFragment.newInstance(CommentAdapterType.FULL, activityId, resource)
            )
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun openMaterialsFragment(date: String, materials: List<Material>) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit
            )
            // The materials come from the view model, not from the click action. Only the date
            // travels with the action.
            add(android.R.id.content, MaterialsFragment.newInstance(Source.CLASSROOMS, materials, date))
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    /**
     * Shared entry point for any full-screen fragment. The NPS survey uses it.
     */
    private fun openFullscreenFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit
            )
            add(android.R.id.content, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun openClassroomFeedFragment() {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit
            )
            // The feed fragment is asked for with the LEARN_DAP source, so the feed can tell it
            // was opened from here.
            add(
                android.R.id.content,
                classroomsDAPNavigationProvider.provideFeedFragment(Source.LEARN_DAP)
            )
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun openMarkPendingMilestoneView(milestone: ClassroomsDailyUiAction.OnActivityMarkCompleted) {
        // Tells the sheet whether the plan on screen is the current one or a past one.
        val type = if (userPrefs.isCurrentDap) Source.CURRENT_DAP else Source.PAST_DAP
        // A safe call: if the fragment is no longer attached to an activity, no sheet is added.
        val supportFragmentManager = activity?.supportFragmentManager
        val markActivityBottomFragment = MarkActivityFragment.newInstance(milestone.activityId, milestone.instanceId, milestone.areaId, type, milestone.activityType, milestone.thumbnail)
        supportFragmentManager?.let {
            // Only one mark-activity sheet at a time
            val fragmentByTag = it.findFragmentByTag(FRAGMENT_TAG_MARK_ACTIVITY_VIEW)
            // A tagged fragment that exists but is not added does not block a new sheet. The sheet
            // is added without a container id, so it is not placed into a view of this screen.
            if (fragmentByTag == null || !fragmentByTag.isAdded) {
                it.beginTransaction()
                        .add(markActivityBottomFragment, FRAGMENT_TAG_MARK_ACTIVITY_VIEW)
                        .commitAllowingStateLoss()
            }
        }
    }

    private fun shareItem(shareType: String, text: String) {
        // The share is logged before the chooser opens, so it is counted even if the user cancels.
        eventLogger.logEvent(
                AnalyticEvent.SHARE, setOf(
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
        ), mapOf(
                EventParam.SHARE_TYPE to shareType,
                EventParam.SHARE_SOURCE to ShareSource.SHARE_BTN.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
        )
        )
        // The subject template is filled with the baby's name, then TextFormatter adjusts it for
        // the baby's gender. With shared text "T", the body is that formatted line, a blank line,
        // then "T".
        val subject = getString(R.string.dap_share_activity_subject, babyPrefs.babyName)
        val gender = babyPrefs.babyGender
        val bodyText = TextFormatter.from(requireContext(), subject)
                .setGender(gender)
                .format()
        val body = "$bodyText\n\n$text"
        // A plain-text ACTION_SEND intent wrapped in a chooser, so the user picks the app that
        // receives it.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share))
            putExtra(Intent.EXTRA_TEXT, body)
        }
        startActivity(Intent.createChooser(intent, requireActivity().resources.getString(R.string.share)))
    }

    private fun openCyvafenActivityDetail(uiAction: ClassroomsDailyUiAction.OpenCyvafenActivityDetail) {
        try {
            // An area id of 0 opens nothing. Any exception thrown while building or starting the
            // detail intent is logged under "activityAreaId" and not rethrown.
            if (uiAction.area.id != 0) {
                startActivity(
                        activityPlayerNavProvider.activityDetail(
                                requireContext(),
                                activityId = uiAction.activityId,
                                areaId = CyvafenArea.fromId(uiAction.area.id).id,
                                source = Source.LEARN_DAP.value,
                                activityType = ActivityType.Cyvafen.id
                        )
                )
            }
        } catch (exception: Exception) {
            Timber.tag("activityAreaId").e(exception)
        }
    }

    private fun openClassroomActivity(activityId: Int, areaId: Int) {
        // Unlike the Cyvafen activity path, no area id check or exception handling is done here.
        val activityPlayer = activityPlayerNavProvider.activityDetail(
                requireContext(),
                activityId = activityId,
                areaId = CyvafenArea.fromId(areaId).id,
                source = Source.FEED_ASSIGNED_ACTIVITY.value,
                activityType = ActivityType.ClassroomClass.id
        )
        // Any exception from fromId or startActivity reaches the caller, handleUiAction.
        startActivity(activityPlayer)
    }

    private fun openURL(url: String) {
        // A URL that fails URLUtil.isValidUrl is ignored without any message. A valid one opens in
        // a Custom Tab with the app's toolbar colour.
        if (URLUtil.isValidUrl(url)) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.cyvafenMainShade5))
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
        }
    }

    private fun openVideo(screen: ClassroomsDailyUiAction.OpenVideoScreen) {
        // Both analytics events below are logged before the URL check, so they are recorded even
        // when there is no video to play.
        val type = if (userPrefs.isCurrentDap) Source.CURRENT_DAP else Source.PAST_DAP
        val area = CyvafenArea.fromId(screen.areaId)
        // Example: actType "recipe" logs RECIPES, "activity" with the HEALTH area id logs
        // HEALTH_ACT, and an unknown type such as "quiz" is logged as is.
        val activityType = getEventActType(screen.actType, screen.areaId)
        logActivityViewEvent(Source.DAP_PLAYER, area, activityType, screen.activityId)
        eventLogger.logEvent(
                AnalyticEvent.DAP_FULL_SCREEN_ACTIVITY, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.FACEBOOK
        ), mapOf(
                EventParam.SOURCE to Source.S_DAP.value,
                EventParam.AREA to area.areaName,
                EventParam.ACTIVITY_TYPE to activityType,
                EventParam.TYPE_DAP to type.value,
                EventParam.CUSTOM_ACT_ID to screen.activityId,
                EventParam.CREATED_BY to "Educators",
                EventParam.INDEX to screen.number
        )
        )
        if (screen.videoUrl.isNotEmpty()) {
            // The player is started with the activity id and the fixed extra arguments shown. An
            // empty videoUrl starts nothing.
            startActivityForResult(videoPlayerNavigator.videoPlayerIntent(requireContext(), screen.videoUrl, screen.activityId, false, 0, false, 0L), 487)
        }
    }

    // Maps the content type of a plan item to its analytics activity type
    private fun getEventActType(type: String, areaId: Int): String =
            when (type) {
                "activity" -> {
                    // Only "activity" items look at the area. Recipes and tips keep their own
                    // types whatever the area is.
                    if (areaId == CyvafenAreaResources.HEALTH.id) {
                        EventActivityType.HEALTH_ACT.value
                    } else {
                        EventActivityType.DEV_ACT.value
                    }
                }
                "recipe" -> EventActivityType.RECIPES.value
                "tip" -> EventActivityType.TIPS.value
                else -> type
            }

    private fun processInDapInteraction(event: InTapInDapBannerResponse, messageId: Int, action: Interaction, listPosition: Int) {
        // Every interaction, including ones not handled below, is reported to the view model
        // first.
        viewModel.notifyInDapInteraction(messageId, action)

        when (action) {
            Interaction.CLICKED -> {
                // A click on a banner with an empty link does nothing else, and the banner stays.
                // A click with a link, or a dismissal, removes the banner both from the view
                // model's data and from the view at listPosition. That position must still match
                // the view's current list.
                if (event.link.isNotEmpty()) {
                    navigateFromUrl(event.link, event.title)
                    viewModel.removeInDapItemById(messageId)
                    classroomDailyView?.removeItemAt(listPosition)
                }
            }
            Interaction.DISMISSED -> {
                viewModel.removeInDapItemById(messageId)
                classroomDailyView?.removeItemAt(listPosition)
            }
            else -> Unit
        }
    }

    private fun rateActivity(uiAction: ClassroomsDailyUiAction.RateClick) {
        eventLogger.logEvent(
                AnalyticEvent.ACT_FEEDBACK_RATE_ACTIVITY_DAP, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
        ), mapOf(
                EventParam.SOURCE to Source.DAP.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
        )
        )
        // The rating dialog is shown on the activity's fragment manager without a tag, so repeated
        // clicks can stack dialogs.
        rateActivityNavigationProvider.provideRateActivityDialogFragment(uiAction.instanceId, uiAction.activityId, uiAction.imageUrl)
                .show(requireActivity().supportFragmentManager, null)
    }

    private fun openReadDescription(activityId: Int, instanceId: Int, areaId: Int) {
        val fragmentManager = requireActivity().supportFragmentManager
        // The description dialog is shown under this fragment's class-name tag.
        DescriptionFragment.newInstance(activityId, instanceId, areaId).show(fragmentManager, TAG)
    }

    private fun openCatalog() {
        // The analytics event is sent first. The back stack pop comes before navigation so that
        // the parent screen does not stay underneath.
        sendEventEducatorsCollections()
        // requireParentFragment throws IllegalStateException when this fragment is not nested in
        // another fragment, so the catalog can only open from a nested placement.
        requireParentFragment().parentFragmentManager.popBackStack()
        navigator.navigateTo(Destination.EducatorsCollections)
    }

    private fun sendEventEducatorsCollections() {
        eventLogger.logEvent(
            AnalyticEvent.EDUCATOR_COLLECTIONS, setOf(
            AnalyticProvider.CYVAFEN,
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.LEANPLUM
        ), mapOf(EventParam.SOURCE to Source.LEARN_DAP.value)
        )
    }

    private fun logActivityViewEvent(source: Source, area: CyvafenArea, activityType: String, activityId: Int) {
        // The same ACTIVITY_VIEW name is logged twice: once as a view without parameters and once
        // as an event with source, area, type, id and user type.
        eventLogger.logView(AnalyticEvent.ACTIVITY_VIEW, eventProviders)
        eventLogger.logEvent(
                AnalyticEvent.ACTIVITY_VIEW,
                eventProviders,
                mapOf(
                        EventParam.SOURCE to source.value,
                        EventParam.AREA to area.areaName,
                        EventParam.ACTIVITY_TYPE to activityType,
                        EventParam.ACTIVITY_ID to activityId,
                        EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
                )
        )
    }

    private fun sendEventJoinSession() {
        // Logged without parameters, just before the calendar section is requested.
        eventLogger.logEvent(AnalyticEvent.JOIN_A_SESSION, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
    }

    private fun sendLearnDAPViewEvent() {
        eventLogger.logView(AnalyticEvent.S_LEARN_DAP, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM))
    }

    private fun sendCustomActViewEvent(activityId: Int, activityType: String) {
        // The raw activity type string goes through CustomActivityType.getCustomActivityType
        // before it is logged.
        eventLogger.logEvent(
                AnalyticEvent.CUSTOM_ACT_VIEW, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
        ), mapOf(
                EventParam.ACTIVITY_TYPE to CustomActivityType.getCustomActivityType(activityType),
                EventParam.ACTIVITY_ID to activityId

        )
        )
    }

    /**
     * The message comes from the CommonError resources extension. The toast uses the nullable
     * context rather than requireContext.
     */
    fun showErrorMessage(commonError: CommonError) {
        Toast.makeText(context, commonError.resources().message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so
        // initObservers can add to it again after the view is recreated.
        disposables.clear()
        classroomDailyView?.clear()
        super.onDestroyView()
        // Set to null after super so that nothing keeps a reference to a destroyed view, and later
        // calls using ?. become no-ops.
        classroomDailyView = null
    }

    private fun handleUiAction(action: ClassroomsDailyUiAction) {
        // Each action type maps to one handler. Screen opens and analytics stay in this fragment,
        // while loading, sharing, reloading and marking activities complete go to the view model,
        // whose results come back through the streams set up in initObservers.
        when (action) {
            is ClassroomsDailyUiAction.MaterialsClick -> openMaterialsFragment(action.date, viewModel.getMaterials())
            is ClassroomsDailyUiAction.CommentsClick -> openComments(action.activityId, Resource.ACTIVITIES)
            is ClassroomsDailyUiAction.ReadDescription -> openReadDescription(action.activityId, action.instanceId, action.areaId)
            is ClassroomsDailyUiAction.CatalogClick -> openCatalog()
            is ClassroomsDailyUiAction.RateClick -> rateActivity(action)
            is ClassroomsDailyUiAction.ReloadClick -> viewModel.reloadActivities()
            is ClassroomsDailyUiAction.ArticleClick -> openArticle(action.instanceId, action.article)
            is ClassroomsDailyUiAction.ShareClick -> viewModel.getSharedLink(action)
            is ClassroomsDailyUiAction.FeedClick -> openClassroomFeedFragment()
            is ClassroomsDailyUiAction.PastPlansClick -> Unit
            is ClassroomsDailyUiAction.CalendarClick -> {
                // The join-session event is logged even when no calendar request follows.
                sendEventJoinSession()
                // The calendar section is requested with the date of this plan. It is skipped only
                // when date is null.
                date?.let { classroomsDAPSectionEvent.accept(ClassroomsDAPFlow.Calendar(it)) }
            }
            is ClassroomsDailyUiAction.ChatClick -> classroomsDAPSectionEvent.accept(ClassroomsDAPFlow.Chat)
            is ClassroomsDailyUiAction.OpenCyvafenActivityDetail -> openCyvafenActivityDetail(action)
            is ClassroomsDailyUiAction.OpenCustomActivityDetail -> {
                // The activity screen is started before the view event is logged, so an exception
                // from opening it means no event is logged.
                openClassroomActivity(action.activityId, action.areaId)
                sendCustomActViewEvent(action.activityId, action.activityType)
            }
            is ClassroomsDailyUiAction.OpenExternUrl -> openURL(action.url)
            is ClassroomsDailyUiAction.OpenVideoScreen -> openVideo(action)
            is ClassroomsDailyUiAction.OnActivityMarkCompleted -> viewModel.markItemActivityCompleted(
                    action,
                    Source.CLASSROOMS_LC.value
            )
            is ClassroomsDailyUiAction.OpenYoutubeFullScreen -> startActivity(
                    Intent(activity, YoutubePlayerActivity::class.java).putExtra("YOUTUBE_VIDEO_ID", action.videoId)
            )
            is ClassroomsDailyUiAction.OnInDapAction -> processInDapInteraction(action.inDap, action.messageId, action.interaction, action.listPosition)
        }
    }

}
