/*
 * Hosts a paged feed of cards and turns each card tap into an analytics event plus a navigation
 * step (activity player, milestone or article overlay, or a browser tab). Dependencies are
 * injected in onAttach and the Source is read in onCreate. onCreateView builds the FeedAndroidView
 * and registers its listeners, and onViewCreated subscribes to the view model's streams. Those
 * subscriptions live in the shared CompositeDisposable until onDestroyView clears it and drops the
 * view. The view model is created lazily from the injected factory, so nothing may touch it before
 * injection has run.
 */
package com.cyvafen.classrooms.feed

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.FeedEngagementAction
import com.cyvafen.model.events.eventvalues.FeedEngagementType
import com.cyvafen.model.events.eventvalues.FeedEntryType
import com.cyvafen.model.events.eventvalues.FeedHomeType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.IMilestoneDetailNavigationProvider
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class FeedFragment : Fragment() {

    /**
     * Holds every subscription made in onViewCreated; it is cleared rather than disposed in
     * onDestroyView, so the same container can accept new subscriptions when the view is
     * recreated.
     */
    @Inject lateinit var disposables: CompositeDisposable

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var userPrefs: IUserPrefsV2

    @Inject lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject lateinit var milestoneDetailNavProvider: IMilestoneDetailNavigationProvider

    @Inject lateinit var userExperienceHelper: UserExperienceHelper

    @Inject lateinit var eventLogger: IEventLogger

    @Inject lateinit var babyPrefs: IBabyPrefs

    @Inject lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject lateinit var articleDetailNavProvider: IArticleDetailNavigationProvider

    private lateinit var source: Source

    /**
     * Lazy and scoped to this fragment; the first access reads viewModelFactory, which only exists
     * after injectDependencies has run in onAttach.
     */
    private val viewModel by viewModels<FeedViewModel> { viewModelFactory }
    /**
     * Set in onCreateView and nulled in onDestroyView so the fragment holds no view between the
     * two; code running outside that window must use a safe call.
     */
    private var feedView: FeedView? = null

    /**
     * Adds the fragment over android.R.id.content, covering the activity's whole content area, and
     * puts it on the back stack so Back removes it. commitAllowingStateLoss lets the commit go
     * through even after state is saved, though the change may then be lost on restore.
     */
    private fun openFullscreenFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    /**
     * Same overlay-and-back-stack pattern as openFullscreenFragment, with the fragment built by
     * the article navigation provider.
     */
    private fun openArticle(articleId: Int) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(
                android.R.id.content,
                articleDetailNavProvider.provideArticleDetailFragment(
                    articleId = articleId,
                    title = Source.CLASSROOMS.value, // the implementation's source
                    categoryId = -1
                )
            )
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // A fragment made without newInstance fails here: requireArguments throws when there are
        // no arguments, and a missing key makes the cast of null to Source throw.
        source = requireArguments().getSerializable(SOURCE_KEY) as Source
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The baby name is read once, when the view is built, and is not refreshed while the view
        // lives.
        feedView = FeedAndroidView(inflater, container, babyPrefs.babyName).apply {
            setOnActivityWatchNowClickListener {
                logFeedEngagementEvent(FeedEngagementType.WATCH_NOW.typeValue, it.area.areaName, FeedEngagementAction.VIEW_ACTIVITY.actionValue)
                openActivityDetailScreen(it)
            }
            setOnViewActivityClickListener {
                logFeedEngagementEvent(FeedEngagementType.TRY_IT_NOW.typeValue, it.area.areaName, FeedEngagementAction.VIEW_ACTIVITY.actionValue)
                openAssignedActivityDetailScreen(it)
            }
            setOnMilestoneLearnMoreClickListener {
                logFeedEngagementEvent(FeedEngagementType.LEARN_MORE.typeValue, it.area.areaName, FeedEngagementAction.VIEW_MILESTONE.actionValue)
                try {
                    // An area id of 0 opens nothing. Any exception from CyvafenArea.fromId or the
                    // navigation is logged and the tap is dropped.
                    if (it.area.id != 0)
                        openMilestoneDetailScreen(it.milestoneId, it.milestoneName, CyvafenArea.fromId(it.area.id))
                } catch (e: Exception) {
                    Timber.tag("milestonesAreaId").e(e)
                }
            }
            setOnLoadMoreListener {
                viewModel.onLoadMore()
            }
            setOnRefreshListener {
                viewModel.onRefresh()
            }
            setOnBackClickListener {
                handleOnBackClick()
            }
            // Unlike the other taps, resource cards log an empty area and build the event inline
            // instead of using logFeedEngagementEvent.
            setOnViewFileClickListener {
                eventLogger.logEvent(
                    AnalyticEvent.FEED_ENGAGEMENT,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    mapOf(
                        EventParam.CTA to FeedEngagementType.OPEN_IT_NOW.typeValue,
                        EventParam.AREA to "",
                        EventParam.ACTION to FeedEngagementAction.OPEN_RESOURCE.actionValue
                    )
                )
                openURL(it.resource)
            }
            setOnReadArticleClickListener {
                logFeedEngagementEvent(FeedEngagementType.OPEN_IT_NOW.typeValue, it.area.areaName, FeedEngagementAction.VIEW_ARTICLE.actionValue)
                openURL(it.link)
            }
            // This listener gets both the article id and its card; the card supplies the area for
            // the event, and the id drives navigation.
            setOnOpenArticleClickListener { articleId, plan ->
                logFeedEngagementEvent(FeedEngagementType.OPEN_IT_NOW.typeValue, plan.area.areaName, FeedEngagementAction.VIEW_ARTICLE.actionValue)
                openArticle(articleId)
            }
        }
        return feedView!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted batch is rendered with gender, premium flags and center name read at the
        // moment of emission, then logged as feed entries.
        viewModel.onFeedViewItemsAdded
            .subscribe {
                feedView?.addFeedViewItems(
                    it,
                    babyPrefs.getBabyGender(),
                    userPrefs.isPremium,
                    classroomsPrefs.centerName,
                    userExperienceHelper.isLearnPremiumUser
                )
                logFeedEntries(it)
            }.addTo(disposables)

        // Logs the feed-home view once per first page: an empty feed reports WELCOME_ENTRY, any
        // other reports FEED_ENTRY, together with the Source from the arguments.
        viewModel.onFirstPageLoaded
            .subscribe { isEmptyFeed ->
                eventLogger.logView(
                    AnalyticEvent.S_FEED_HOME,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    mapOf(
                        EventParam.TYPE to
                                if (isEmptyFeed) FeedHomeType.WELCOME_ENTRY.key
                                else FeedHomeType.FEED_ENTRY.key,
                        EventParam.SOURCE to source.value
                    )
                )
            }.addTo(disposables)
        // The method reference binds to the current feedView when subscribe runs, so feedView must
        // be non-null here. Clearing disposables in onDestroyView stops these emissions before the
        // view is released.
        viewModel.onRefreshRequest
            .subscribe(feedView!!::setOnRefreshView)
            .addTo(disposables)
        viewModel.hideSwipeRefreshIndicator
            .subscribe(feedView!!::hideSwipeRefresh)
            .addTo(disposables)
    }

    /**
     * Sends one FEED_ENGAGEMENT event to both Mixpanel and Firebase with the given CTA, area and
     * action.
     */
    private fun logFeedEngagementEvent(cta: String, area: String, action: String) {
        eventLogger.logEvent(
            AnalyticEvent.FEED_ENGAGEMENT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.CTA to cta,
                EventParam.AREA to area,
                EventParam.ACTION to action
            )
        )
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Subscriptions are cleared first, so no emission reaches the view while it is being torn
     * down; the view itself is cleared next and the reference dropped last.
     */
    override fun onDestroyView() {
        disposables.clear()
        feedView?.clear()
        super.onDestroyView()
        feedView = null
    }

    /**
     * Logs one FEED_ENTRY event per card, to Mixpanel only, skipping non-card items and
     * WelcomeCards. For example, a batch of [WelcomeCard, ActivityCard, CommentCard] produces two
     * events: ACTIVITY with the activity's area name, and TEACHER_MESSAGE with the area "message".
     * The AREA slot holds an area name, a fixed string, the resource string or the card id,
     * depending on type. Any other Card subtype throws IllegalStateException, so a new card type
     * needs a branch in both whens.
     */
    private fun logFeedEntries(items: List<FeedViewItem>) {
        items
            .filterIsInstance<FeedViewItem.Card>()
            .filter { it !is FeedViewItem.Card.WelcomeCard }
            .forEach {
                eventLogger.logEvent(
                    AnalyticEvent.FEED_ENTRY,
                    setOf(AnalyticProvider.MIXPANEL),
                    mapOf(
                        EventParam.TYPE to
                                when (it) {
                                    is FeedViewItem.Card.ActivityCard -> FeedEntryType.ACTIVITY.typeValue
                                    is FeedViewItem.Card.MilestoneCard -> FeedEntryType.MILESTONE_ACHIEVED.typeValue
                                    is FeedViewItem.Card.CommentCard -> FeedEntryType.TEACHER_MESSAGE.typeValue
                                    is FeedViewItem.Card.ResourceCard -> FeedEntryType.CLASSROOMS_RESOURCE.typeValue
                                    is FeedViewItem.Card.AssignedActivityCard -> FeedEntryType.ASSIGNED_ACTIVITY.typeValue
                                    is FeedViewItem.Card.SharedPlan -> FeedEntryType.SHARED_PLAN.typeValue
                                    is FeedViewItem.Card.PlanArticleCard -> FeedEntryType.PLAN_ARTICLE.typeValue
                                    else -> throw IllegalStateException()
                                },
                        EventParam.AREA to
                                when (it) {
                                    is FeedViewItem.Card.ActivityCard -> it.area.areaName
                                    is FeedViewItem.Card.MilestoneCard -> it.area.areaName
                                    is FeedViewItem.Card.CommentCard -> "message"
                                    is FeedViewItem.Card.ResourceCard -> it.resource
                                    is FeedViewItem.Card.AssignedActivityCard -> it.area.areaName
                                    is FeedViewItem.Card.SharedPlan -> it.id
                                    is FeedViewItem.Card.PlanArticleCard -> it.id
                                    else -> throw IllegalStateException()
                                }
                    )
                )
            }
    }

    /**
     * Starts the activity player with the FEED_COMPLETED source and the Cyvafen activity type. A
     * card with area id 0 opens nothing, and any exception from the area lookup or the intent is
     * logged under "activityAreaId" and dropped.
     */
    private fun openActivityDetailScreen(card: FeedViewItem.Card.ActivityCard) {
        try {
            if (card.area.id != 0)
                startActivity(
                    activityPlayerNavProvider.activityDetail(
                        requireContext(),
                        activityId = card.activityId,
                        areaId = CyvafenArea.fromId(card.area.id).id,
                        source = Source.FEED_COMPLETED.value,
                        activityType = ActivityType.Cyvafen.id
                    )
                )
        } catch (e: Exception) {
            Timber.tag("activityAreaId").e(e)
        }
    }

    /**
     * A non-null customActivityId takes precedence over activityId; the player gets the
     * FEED_ASSIGNED_ACTIVITY source and the ClassroomClass activity type.
     */
    private fun openAssignedActivityDetailScreen(card: FeedViewItem.Card.AssignedActivityCard) {
        startActivity(
            activityPlayerNavProvider.activityDetail(
                requireContext(),
                activityId = card.customActivityId ?: card.activityId,
                areaId = CyvafenArea.fromId(card.area.id).id,
                source = Source.FEED_ASSIGNED_ACTIVITY.value,
                activityType = ActivityType.ClassroomClass.id
            )
        )
    }

    /**
     * Builds the milestone detail fragment with Source.FEED and shows it through
     * openFullscreenFragment.
     */
    private fun openMilestoneDetailScreen(milestoneId: Int, milestoneName: String, area: CyvafenArea) {
        openFullscreenFragment(
            milestoneDetailNavProvider.milestoneDetailFragment(
                milestoneId,
                milestoneName,
                area,
                Source.FEED,
                1,
                true
            )
        )
    }

    /**
     * Only strings that URLUtil accepts are opened, in a Custom Tab with the app's shade color as
     * toolbar color; anything else is logged at INFO level and the tap does nothing visible.
     */
    private fun openURL(url: String) {
        if (URLUtil.isValidUrl(url)) {
            CustomTabsIntent.Builder()
                .apply {
                    setToolbarColor(ContextCompat.getColor(requireContext(), R.color.cyvafenMainShade5))
                }.build().launchUrl(requireContext(), Uri.parse(url))
        } else Timber.log(Log.INFO, "FeedFragment: Invalid url")
    }

    /**
     * Pops the top entry of the activity's fragment back stack; if the stack is empty the call
     * does nothing.
     */
    private fun handleOnBackClick() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    @SuppressLint("SupportAnnotationUsage")
    @VisibleForTesting
    fun injectDependencies() {
        // Called from onAttach; the dagger-android support injector fills this fragment's @Inject
        // fields.
        AndroidSupportInjection.inject(this)
    }

    companion object {
        private val TAG = FeedFragment::class.java.simpleName
        private const val SOURCE_KEY = "source"
        /**
         * Stores the Source as a Serializable under SOURCE_KEY, which onCreate reads back; this is
         * the only path shown that supplies the arguments onCreate requires.
         */
        fun newInstance(source: Source): FeedFragment = FeedFragment().apply {
            arguments = bundleOf(SOURCE_KEY to source)
        }
    }
}
