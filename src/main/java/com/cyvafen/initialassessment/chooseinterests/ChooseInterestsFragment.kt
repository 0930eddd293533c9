/*
 * Shows a list of interests loaded by the view model, lets the user pick some, and then either
 * sends the picks or skips to the assessment preview. onViewCreated starts collecting view-model
 * states, sets up the adapter and click subscriptions, and then requests the interests. Each
 * rendered InterestItem shares the fragment's selection set and CompositeDisposable. Changes to
 * that set enable or disable Continue. A successful send or a skip ends in navigateToIAPreview,
 * which posts a navigation event on the event bus.
 */
package com.cyvafen.initialassessment.chooseinterests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.chooseinterests.items.InterestItem
import com.cyvafen.initialassessment.databinding.FragmentChooseInterestsBinding
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentsNavigation
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.healthinterests.InterestSetting
import com.cyvafen.model.initialassessment.Interest
import com.cyvafen.utilitiesandroid.ObservableSet
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.purchase.InitialPurchaseWelcomeDialog
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper
import com.xwray.groupie.GroupieAdapter
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChooseInterestsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var initialAssessmentEventBus: InitialAssessmentEventBus
    @Inject
    lateinit var purchaseValidationHelper: PurchaseValidationHelper
    @Inject
    lateinit var familyPrefs: IFamilyPrefs
    @Inject
    lateinit var babyPrefs: IBabyPrefs
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    /**
     * Each InterestItem receives this set, and its observable drives the Continue button.
     * onDestroyView does not clear it, so picks survive view recreation while the fragment
     * instance lives.
     */
    private val selectedInterests = ObservableSet<InterestSetting>()

    private val viewModel: ChooseInterestsViewModel by viewModels { viewModelFactory }

    private var interestAdapter: GroupieAdapter? = null
    private var _binding: FragmentChooseInterestsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView nulls the backing field.
     */
    private val binding: FragmentChooseInterestsBinding get() = _binding!!

    /**
     * Holds the click and selection subscriptions and is handed to every InterestItem.
     * onDestroyView calls clear rather than dispose, so the same instance can take subscriptions
     * again when the view is recreated.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a single baby, mark the onboarding initial assessments as pending
        if (familyPrefs.numberOfBabies == 1) {
            babyPrefs.setPendingObInitialAssessments(3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // After onDestroyView nulls the binding, this check is true again, so each new view gets a
        // fresh inflation.
        if (_binding.isNull()) {
            _binding = FragmentChooseInterestsBinding.inflate(inflater, container, false)

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logViewCreated()

        if (purchaseValidationHelper.showOBPurchaseSuccess(1)) {
            showWelcomePurchaseDialog()
        }

        // Launched in the fragment's scope but gated on the view lifecycle. States are collected
        // only while the view is RESUMED, and collection restarts on each resume.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is ChooseInterestsState.Failure -> showFailure(state.showError)
                        is ChooseInterestsState.Loading -> showLoading(state.show)
                        is ChooseInterestsState.RenderInterests -> showInterests(state.interests)
                        ChooseInterestsState.SuccessSendInterests -> navigateToIAPreview()
                        ChooseInterestsState.FailureSendInterests -> showFailureSendInterest()
                    }
                }
            }
        }

        // The adapter is assigned here, after the collector is launched. That collector only runs
        // once the view is resumed, so the adapter already exists when RenderInterests arrives.
        interestAdapter = GroupieAdapter()
        binding.rvInterests.adapter = interestAdapter

        binding.btnContinue.click().subscribe(
            {
                logChooseInterests()
                // Sends a snapshot of the selection taken at click time. Later toggles do not
                // change the posted list.
                viewModel.postMainInterests(selectedInterests.toList())
            }
        ).addTo(disposable)

        binding.reloadMessages.click().subscribe(
            {
                viewModel.retryGetInterests()
            }
        ).addTo(disposable)

        binding.btnSkip.click().subscribe(
            {
                sendSkipInterestsEvent()
                navigateToIAPreview()
            }
        ).addTo(disposable)

        // For example, an empty set gives false and a disabled button with the DISABLED_COLOR
        // tint. One selected interest gives true and the ENABLED_COLOR tint.
        selectedInterests.observable.subscribe{ interests ->
            val isContinueEnabled = interests.size >= 1
            val buttonColor = if (isContinueEnabled) ENABLED_COLOR else DISABLED_COLOR
            with(binding) {
                btnContinue.isEnabled = isContinueEnabled
                btnContinue.background.setTint(ContextCompat.getColor(requireContext(), buttonColor))
            }

        }.addTo(disposable)

        // Requested last, after every subscription is in place. It runs again on each view
        // creation.
        viewModel.getMainInterests()

    }

    private fun logViewCreated() {
        eventLogger.logView(AnalyticEvent.S_CHOOSE_INTERESTS, setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL))
    }

    private fun logChooseInterests() {
        eventLogger.logEvent(AnalyticEvent.CHOOSE_INTERESTS, setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL))
    }

    private fun showFailure(showError: Boolean) {
        binding.viewError.isVisible = showError
    }

    private fun showFailureSendInterest() {
    }

    private fun showLoading(show: Boolean) {
        binding.viewLoading.root.isVisible = show
    }

    private fun showWelcomePurchaseDialog() {
        val dialog = InitialPurchaseWelcomeDialog()
        dialog.isCancelable = false
        // Because the dialog is not cancelable, it can only be closed through the dialog's own
        // controls. It is attached to the child fragment manager with no tag.
        dialog.show(childFragmentManager, null)
    }

    private fun showInterests(interestsList: List<Interest>) {
        // Replaces the adapter's content with one item per interest. If the view has been
        // destroyed and the adapter is null, the call is skipped.
        interestAdapter?.update(interestsList.map {
            InterestItem(
                it.id,
                it.name,
                it.illustrationX3,
                disposable,
                selectedInterests
            )
        })
    }

    /**
     * Reached both from the skip button and from a successful send.
     */
    private fun navigateToIAPreview() {
        // With a single baby, clear the pending onboarding initial assessments
        if (familyPrefs.numberOfBabies == 1) {
            babyPrefs.setPendingObInitialAssessments(0)
        }
        initialAssessmentEventBus.accept(InitialAssessmentsNavigation.InitialAssessments.Preview)
    }

    private fun sendSkipInterestsEvent() {
        eventLogger.logEvent(AnalyticEvent.SKIP_INTERESTS, setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL))
    }

    /**
     * Subscriptions are cleared first so no click or selection callback can touch the view while
     * it is torn down. The binding is nulled only after super, so it stays usable until then.
     */
    override fun onDestroyView() {
        disposable.clear()
        binding.rvInterests.removeAllViews()
        interestAdapter?.clear()
        interestAdapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Colour resource ids resolved through ContextCompat when tinting the Continue button.
     */
    companion object {
        private val DISABLED_COLOR = R.color.iron
        private val ENABLED_COLOR = R.color.apple
    }
}
