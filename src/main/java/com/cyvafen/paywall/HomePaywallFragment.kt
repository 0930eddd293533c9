/*
 * Hosts the home paywall in a child container and decides where the user goes when it closes. A
 * nonzero forced design from the arguments opens the matching experience-paywall child fragment
 * right away and skips the shared view model. Otherwise the activity-scoped view model fetches
 * paywall data, and its loading state and one-shot effects drive the spinner and the child
 * fragment. Close events from the injected HomePaywallEvents stream and the NavigateToDap effect
 * both lead to continueFlow, which routes by the Flow subtype. The event subscription and the
 * binding last from view creation until onDestroyView.
 */
package com.cyvafen.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.paywall.config.PaywallExperienceType
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.navigation.model.onboarding.IAOBEntryPoint
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.paywall.databinding.PaywallFragmentHomeBinding
import com.cyvafen.paywall.state.Effect
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class HomePaywallFragment :
    Hilt_HomePaywallFragment() {
    private var _binding: PaywallFragmentHomeBinding? = null

    /**
     * Throws outside the view's lifetime, because onDestroyView sets the backing field back to
     * null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so fetched paywall state and pending effects outlive this
     * fragment's view.
     */
    private val viewModel : HomePaywallViewModel by activityViewModels()

    /**
     * Throws on first access if the "flow" argument is missing, because a null result cannot be
     * cast to the non-null Flow.
     */
    private val flow: Flow by lazy {
        requireArguments().getSerializable("flow") as Flow
    }
    /**
     * Falls back to an empty string when the argument is absent; it is passed unchanged to every
     * experience paywall this fragment opens.
     */
    private val dornetiaErrorMessage: String by lazy {
        requireArguments().getString("key_dornetia_error", "")
    }
    /**
     * Set only in onCreate and only when the forced_design argument is nonzero; null selects the
     * view-model path.
     */
    private var forcedDesign : AvailablePaywalls? = null


    @Inject
    lateinit var homePaywallEvents: HomePaywallEvents

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var purchaseValidationHelper: PurchaseValidationHelper

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    @Inject
    lateinit var leanPlumHelper: LeanPlumHelper

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var disposable: CompositeDisposable

    companion object {
        /**
         * A null forcedDesign is stored as null in the bundle, and getInt reads it back as 0,
         * which means the same as passing no forced design.
         */
        fun newInstance(flow: Flow, forcedDesign: Int? = 0, dornetiaErrorMessage: String = ""): HomePaywallFragment {
            return HomePaywallFragment().apply {
                arguments = bundleOf(
                    "flow" to flow,
                    "forced_design" to forcedDesign,
                    "key_dornetia_error" to dornetiaErrorMessage,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (requireArguments().getInt("forced_design") != 0){
            forcedDesign = (AvailablePaywalls.paywallFromId(requireArguments().getInt("forced_design")))
        }
        // Every flow except Promo records Paywall as the onboarding entry point, and it does so
        // again each time the fragment is recreated.
        if (flow !is Flow.Promo) {
            babyPrefs.setObEntryPoint(IAOBEntryPoint.Paywall.id)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // In normal use this inflates on every view creation, because onDestroyView clears the
        // binding.
        if (_binding == null) {
            _binding = PaywallFragmentHomeBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        logViewFromSelectFeatures()

        /*Important*/
        saveLastPaywallFlag()

        // Subscribed on each view creation and cleared in onDestroyView, so a recreated view never
        // holds two live subscriptions. Events other than Close and Relaunch are ignored.
        homePaywallEvents.consume()
            .subscribe { event ->
                when (event) {
                    HomePaywallEvents.HomeEvent.Close -> {
                        continueFlow()
                    }

                    HomePaywallEvents.HomeEvent.Relaunch -> {
                        navigator.reLaunchApp()
                    }

                    else -> {}
                }
            }.addTo(disposable)

        // Each forced case calls the provider with false and puts the result into
        // binding.container. Any other forced value opens nothing here, and the return below still
        // skips the view-model observers.
        if (forcedDesign.isNotNull()) {
            forcedDesign?.let {
                when (it) {
                    AvailablePaywalls.DesignALearn -> {
                        paywallNavigationProvider.provideExperiencePaywallTypeFragment(PaywallExperienceType.LEARN.id, false, flow, dornetiaErrorMessage).also { fragment ->
                            openFragment(childFragmentManager,fragment,binding.container.id)
                        }
                    }
                    AvailablePaywalls.DesignAPlay -> {
                        paywallNavigationProvider.provideExperiencePaywallTypeFragment(PaywallExperienceType.PLAY.id,false , flow, dornetiaErrorMessage).also { fragment ->
                            openFragment(childFragmentManager,fragment,binding.container.id)
                        }
                    }
                    AvailablePaywalls.DesignAPlayLearn -> {
                        paywallNavigationProvider.provideExperiencePaywallTypeFragment(PaywallExperienceType.PLAY_LEARN.id, false, flow, dornetiaErrorMessage).also { fragment ->
                            openFragment(childFragmentManager,fragment,binding.container.id)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            // Results arrive later through the state and effect observers registered below.
            viewModel.fetchPaywallData()
        }

        // The observers are needed only when the view model drives the screen.
        if (forcedDesign.isNotNull()) return

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.pbLoading.isVisible = state.loading
        }

        viewModel.effect.observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled.not()) {
                // peekContent does not mark the event handled; the check above only skips events
                // that were already marked handled.
                val eventContent = event.peekContent()
                when(eventContent){
                    is Effect.DesignA.NavigateToDetail -> {
                        // The active plan's id is mapped through PaywallExperienceType.fromId to
                        // choose which experience paywall fills the container.
                        paywallNavigationProvider.provideExperiencePaywallTypeFragment(PaywallExperienceType.fromId(eventContent.designActivePlan.planId).id, false,flow, dornetiaErrorMessage).also { fragment ->
                            openFragment(childFragmentManager,fragment,binding.container.id)
                        }
                    }
                    Effect.NavigateToDap -> {
                       continueFlow()
                    }
                    else -> {}
                }

            }
        }
    }

    private fun logViewFromSelectFeatures() {
        if (forcedDesign == AvailablePaywalls.DesignAPlay) {
            eventLogger.logView(
                AnalyticEvent.S_PAYWALL_PLAY,
                setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE
                )
            )
        }
    }

    private fun continueFlow() {
        when (flow) {
            is Flow.OBPremature -> {
                // A purchase flow id of 1 replaces the whole activity content with the initial
                // assessment home and adds no back-stack entry. Any other id pops the parent back
                // stack and returns to the screen below the paywall.
                if (userPrefsV2.getUserPurchaseFlowId() == 1) {
                    requireActivity().supportFragmentManager.beginTransaction().apply {
                        replace(android.R.id.content, iaNavigationProvider.provideInitialAssessmentHomeFragment())
                        commitAllowingStateLoss()
                    }
                } else {
                    parentFragmentManager.popBackStack()
                }
            }

            is Flow.SelectFeatures -> {
                // commitAllowingStateLoss lets this navigation run even after the activity has
                // saved its state, for example when Close arrives late.
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    replace(android.R.id.content, iaNavigationProvider.provideInitialAssessmentHomeFragment())
                    commitAllowingStateLoss()
                }
            }

            is Flow.NbyBorn -> {
                // The loader is built from the stored baby data with isUpdate set to true.
                // openFragment adds it over android.R.id.content with a back-stack entry.
                getIAFlow()
                    .let {
                        requireActivity().supportFragmentManager.apply {
                            iaNavigationProvider.provideCreatingPlanLoaderFragment(
                                type = Type.CREATING_PLAN,
                                name = it.baby1Name,
                                gender = it.baby1Gender,
                                partnerName = null,
                                partnerGender = null,
                                isUpdate = true,
                            ).also { fragment ->
                                openFragment(this, fragment)
                            }
                        }
                    }
            }

            is Flow.IA -> {
                // Name and gender come from prefs, and the partner data comes from the incoming IA
                // flow. The explicit casts are needed because flow is a delegated property and
                // cannot be smart-cast.
                getIAFlow()
                    .let {
                        requireActivity().supportFragmentManager.apply {
                            iaNavigationProvider.provideCreatingPlanLoaderFragment(
                                type = Type.AFTER_PAYWALL,
                                name = it.baby1Name,
                                gender = it.baby1Gender,
                                partnerName = (flow as Flow.IA).baby2Name,
                                partnerGender = (flow as Flow.IA).baby2Gender,
                            ).also { fragment ->
                                openFragment(this, fragment)
                            }
                        }
                    }
            }

            else -> {
                // Removes only a fragment tagged PAYWALL_HOME from the parent manager; if no such
                // fragment is found, nothing happens.
                parentFragmentManager.findFragmentByTag("PAYWALL_HOME")?.let {
                    parentFragmentManager.beginTransaction().apply {
                        remove(it)
                        commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Only baby1Name and baby1Gender from this object are read by its callers; the other fields
     * are fixed.
     */
    private fun getIAFlow() = Flow.IA(
        source = Source.SKIP_IA,
        baby1Name = babyPrefs.getBabyName(),
        baby1Gender = babyPrefs.getBabyGender(),
        baby2Name = null,
        baby2Gender = null,
    )

    private fun openFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId : Int = android.R.id.content
    ) {
        // addToBackStack(null) lets the back button undo the replace, unlike the direct replaces
        // in continueFlow.
        fragmentManager.beginTransaction().apply {
            replace(containerId, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun saveLastPaywallFlag() {
        // Premium users always store false. For other users the stored status is the inverse of
        // isPrenatal: a prenatal baby stores false with no LeanPlum call, and a non-prenatal baby
        // triggers lcPaywallData and then stores true.
        if(userExperienceHelper.isPremiumUser){
            userPrefsV2.setLcPaywallStatus(false)
        }else{
            userPrefsV2.setLcPaywallStatus(!babyPrefs.isPrenatal().also {
                if (!it) leanPlumHelper.lcPaywallData()
            })
        }
    }

    override fun onDestroyView() {
        // Runs before super so that Close or Relaunch cannot reach a destroyed view. clear, unlike
        // dispose, leaves the composite usable for the next onViewCreated.
        disposable.clear()
        super.onDestroyView()
        _binding = null
    }
}
