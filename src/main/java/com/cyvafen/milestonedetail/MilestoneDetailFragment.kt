/*
 * Shows one milestone's detail screen: its title, description, science fact and related
 * activities, with a premium overlay for non-premium users. onCreate reads the arguments written
 * by newInstance and observes the presenter, and onViewCreated asks the presenter to load the
 * detail, so the results come back through the observers into updateDetail and
 * toggleUiLoadingState. A tap on a related activity goes from the adapter through a PublishRelay
 * to an activity-detail Intent, but only between onStart and onStop, when the relay has a
 * subscriber. View click subscriptions are held in one CompositeDisposable that is cleared with
 * the view, and the relay subscription in another that is cleared on stop.
 */
package com.cyvafen.milestonedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.milestonedetail.databinding.MilestoneDetailFragmentMilestoneDetailBinding
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.MilestoneDetail
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.widget.setScrollingEnabled
import com.cyvafen.utilitiesandroid.resources
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class MilestoneDetailFragment : Fragment() {

    private lateinit var milestoneDetailPresenter: MilestoneDetailPresenter

    /**
     * The adapter pushes taps into this relay, and a PublishRelay with no subscriber drops them,
     * so taps made outside onStart..onStop are lost.
     */
    private val activityClickRelay = PublishRelay.create<ActivityMetaData>()
    private val relatedActivitiesAdapter = RelatedActivitiesAdapter(activityClickRelay)
    /**
     * Holds the view click subscriptions and is cleared in onDestroyView, while startDisposable
     * holds only the relay subscription and is cleared in onStop.
     */
    private val disposable = CompositeDisposable()
    private val startDisposable = CompositeDisposable()
    private var _binding: MilestoneDetailFragmentMilestoneDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * -1 marks a missing id, and onCreate rejects it.
     */
    private var milestoneId: Int = -1
    private var milestoneName: String? = null
    private var areaId: Int? = null
    /**
     * A value of 1 selects the classroom-class branch in onStart; any other value takes the
     * default branch.
     */
    private var activitySource: Int = 0
    private var isFromFeed: Boolean = false
    /**
     * Set from the arguments in onCreate, then read by onStart and updateDetail.
     */
    private lateinit var source: Source

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        // The presenter is scoped to this fragment, so it survives configuration changes. The
        // factory is already injected because onAttach runs before onCreate.
        milestoneDetailPresenter = ViewModelProvider(this, viewModelFactory).get(MilestoneDetailPresenter::class.java)
        // Null emissions are ignored, so the view keeps whatever it last showed.
        milestoneDetailPresenter.milestoneDetail.observe(this) { milestone ->
            milestone?.let {
                updateDetail(it)
            }
        }
        milestoneDetailPresenter.loadingState.observe(this) { isLoading ->
            toggleUiLoadingState(isLoading)
        }
        // requireArguments throws when the fragment was not built with arguments. getInt yields 0
        // for a missing key, so areaId is set to a number here, not null.
        requireArguments().let { args ->
            milestoneId = args.getInt(ARG_MILESTONE_ID, -1)
            areaId = args.getInt(ARG_AREA_ID)
            milestoneName = args.getString(ARG_MILESTONE_NAME)
            // The cast throws if the source entry is absent or is not a Source.
            source = args.getSerializable(ARG_SOURCE) as Source
            activitySource = args.getInt(ARG_ACTIVITY_SOURCE)
            isFromFeed = args.getBoolean(ARG_IS_FROM_FEED)
        }
        if (milestoneId == -1) {
            throw IllegalArgumentException("A milestone id is required to load MilestoneDetailFragment")
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the @Inject fields are ready when onCreate uses
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        return MilestoneDetailFragmentMilestoneDetailBinding.inflate(
            inflater,
            container,
            false
        ).also {
            _binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Only the first letter of the baby name is raised, so "mia" becomes "Mia";
            // TextFormatter then applies the baby's gender to the string.
            tvDiscoverActivities.text =
                TextFormatter.from(
                    requireContext(), getString(
                        R.string.milestone_detail_discover_activities,
                        babyPrefs.babyName.replaceFirstChar { it.uppercase() }
                    )
                ).setGender(babyPrefs.babyGender).format()

            // The load runs each time the view is created, and its result arrives through the
            // observers set up in onCreate.
            milestoneDetailPresenter.loadMilestoneDetail(milestoneId)

            // Shows the name passed in the arguments at once, until updateDetail replaces it with
            // milestone.title.
            milestoneName?.let {
                milestoneNameText.text = it
            }

            // The area id is mapped to its resources to colour the milestone name.
            areaId?.let { id ->
                val area = CyvafenArea.fromId(id).resources()
                milestoneNameText.setTextColor(
                    ContextCompat.getColor(requireContext(), area.color)
                )
            }

            // Non-premium users can't scroll the content hidden behind the overlay
            content.apply {
                // The container takes focus itself and FOCUS_BLOCK_DESCENDANTS keeps its children
                // from receiving focus.
                isFocusableInTouchMode = true
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                setScrollingEnabled(milestoneDetailPresenter.isPremiumUser)
            }

            // Shown only when both conditions hold. A non-premium user arriving from the feed sees
            // no overlay, yet scrolling stays disabled by the block above.
            premiumOverlay.root.isVisible = !milestoneDetailPresenter.isPremiumUser && !isFromFeed
            premiumOverlay.overlayBackBtn.apply {
                // Depends only on premium status; it still cannot appear while its overlay root is
                // hidden.
                isVisible = !milestoneDetailPresenter.isPremiumUser
                click().subscribe {
                    activity?.supportFragmentManager?.popBackStack()
                }.addTo(disposable)
            }
            premiumOverlay.body.text = TextFormatter.from(
                requireContext(),
                getString(
                    R.string.milestone_detail_learnmore_cta_subtitle,
                    milestoneDetailPresenter.babyName
                )
            ).setGender(milestoneDetailPresenter.babyGender).format()
            // Sends an open-paywall request on the event bus, tagged with the LEARN_MORE source.
            premiumOverlay.button.click().subscribe {
                openPPEventBus.accept(
                    OpenPPEventBus.Params(
                        source = Source.LEARN_MORE
                    )
                )
            }.addTo(disposable)

            backBtn.click().subscribe {
                activity?.supportFragmentManager?.popBackStack()
            }.addTo(disposable)

            relatedActivitiesRecyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            relatedActivitiesRecyclerView.adapter = relatedActivitiesAdapter

            // babySection and toddlerSection read the same isToddler result, so exactly one of
            // them is visible.
            babySection.isVisible = !babyPrefs.isToddler()

            toddlerSection.isVisible = babyPrefs.isToddler()
        }
    }

    override fun onStart() {
        // Copied into a local so the lambda captures the Source as it is at this onStart.
        val sourceValidated = source
        activityClickRelay.subscribe { activityMetaData ->
            // Activity source 1 is the classroom classes; the activity detail takes no content type,
            // so both kinds open the same way
            if (activitySource == 1) {
                // The area id goes through CyvafenArea.fromId and back to .id, and this branch
                // alone passes the ClassroomClass activity type.
                val area = CyvafenArea.fromId(activityMetaData.area.id)
                val intent = activityPlayerNavProvider.activityDetail(
                    context = requireContext(),
                    activityId = activityMetaData.activityId,
                    areaId = area.id,
                    activityType = com.cyvafen.utilities.ActivityType.ClassroomClass.id,
                    source = sourceValidated.value
                )
                requireActivity().startActivity(intent)
            } else {
                // Default branch: the call passes no activity type, and the area id is used as
                // received.
                val intent = activityPlayerNavProvider.activityDetail(
                    context = requireContext(),
                    activityId = activityMetaData.activityId,
                    areaId = activityMetaData.area.id,
                    source = sourceValidated.value
                )
                requireActivity().startActivity(intent)
            }
        }.addTo(startDisposable)
        super.onStart()
    }

    override fun onStop() {
        // Clearing, not disposing, lets the next onStart add a fresh relay subscription to the
        // same container.
        startDisposable.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, which the fragment outlives.
        _binding = null
        // clear() rather than dispose(), so the same CompositeDisposable still accepts the click
        // subscriptions added after the view is recreated; a disposed one would dispose
        // them as soon as they are added.
        disposable.clear()
    }

    /**
     * Runs for every non-null detail emission. That includes the last value LiveData delivers
     * again to a newly registered observer, so the analytics event can be logged more than once
     * for the same milestone.
     */
    private fun updateDetail(milestone: MilestoneDetail) {
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_MILESTONE_LEARN_MORE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to source.value,
                EventParam.SKILL to milestone.skillId,
                EventParam.BABY_AGE to babyPrefs.babyDevAgeInMonths
            )
        )
        with(binding) {
            milestoneNameText.text = milestone.title
            milestoneDescription.text = milestone.description
            scienceFactBody.text = milestone.scienceFact
            scienceFactSource.text = milestone.sourceData
            // Passes the milestone's activities to the adapter, whose item taps feed
            // activityClickRelay.
            relatedActivitiesAdapter.setData(milestone.activities)
        }
    }

    /**
     * The loading indicator and the content are always shown in opposite states.
     */
    private fun toggleUiLoadingState(isLoading: Boolean) {
        binding.loadingIndicator.isVisible = isLoading
        binding.content.isVisible = !isLoading
    }

    companion object {
        /**
         * Used as the LifecycleLogger tag in onCreate.
         */
        private val TAG = MilestoneDetailFragment::class.java.simpleName
        private const val ARG_MILESTONE_ID = "milestoneId"
        private const val ARG_AREA_ID = "areaId"
        private const val ARG_MILESTONE_NAME = "milestoneName"
        private const val ARG_SOURCE = "source"
        private const val ARG_ACTIVITY_SOURCE = "activity_source"
        private const val ARG_IS_FROM_FEED = "is_from_feed"

        /**
         * isFromFeed is nullable. A null value is stored in the bundle, and getBoolean returns
         * false for it in onCreate.
         */
        fun newInstance(
            milestoneId: Int,
            milestoneName: String,
            areaId: Int,
            source: Source,
            activitySource: Int = 0,
            isFromFeed: Boolean? = false
        ): MilestoneDetailFragment {
            val fragment = MilestoneDetailFragment()
            // The keys are the ARG constants that onCreate reads back, and Source is stored as a
            // Serializable.
            fragment.arguments = bundleOf(
                ARG_MILESTONE_ID to milestoneId,
                ARG_MILESTONE_NAME to milestoneName,
                ARG_AREA_ID to areaId,
                ARG_SOURCE to source,
                ARG_ACTIVITY_SOURCE to activitySource,
                ARG_IS_FROM_FEED to isFromFeed
            )
            return fragment
        }
    }
}
