/*
 * Shows a list of features, lets the user pick some and sends the picks before opening a paywall.
 * The view model publishes states through a flow, collected while the view is resumed, and each
 * state toggles loading, error, list rendering, navigation or a toast. Every FeatureItem is handed
 * the fragment's ObservableSet of selected ids and its CompositeDisposable, and the set's
 * observable enables and tints the continue button. Views are inflated in onCreateView and wired
 * in onViewCreated, and onDestroyView drops subscriptions and the adapter before clearing the
 * binding.
 */
package com.cyvafen.initialassessment.selectfeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.initialassessment.databinding.FragmentSelectFeaturesBinding
import com.cyvafen.initialassessment.selectfeatures.items.FeatureItem
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.initialassessment.Feature
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.paywall.AvailablePaywalls
import com.cyvafen.utilitiesandroid.ObservableSet
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch

class SelectFeaturesFragment : DaggerFragment() {

    private var _binding: FragmentSelectFeaturesBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Ids of the chosen features; being a set, a repeated id is kept once, and its toList order is
     * what sendFeatures receives.
     */
    private val selectedFeatures = ObservableSet<Int>()
    private var featuresAdapter: GroupieAdapter? = null

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SelectFeaturesViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logViewCreated()
        lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so a returning screen sees only the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect { state ->
                    // A screen back from the background gets only the last state, not the
                    // Loading(false) before it: any state but Loading ends the loading.
                    if (state !is SelectFeaturesState.Loading) showLoading(false)
                    when (state) {
                        is SelectFeaturesState.Loading -> showLoading(state.show)
                        is SelectFeaturesState.Failure -> showFailure(state.showError)
                        is SelectFeaturesState.RenderFeatures -> showFeatures(state.features)
                        // These states are objects, so they are matched by equality instead of
                        // with is.
                        SelectFeaturesState.SuccessSendFeatures -> navigateToPaywall()
                        SelectFeaturesState.FailureSendFeatures -> showErrorSendFeatures()
                    }
                }
            }
        }

        featuresAdapter = GroupieAdapter()
        binding.rvFeatures.adapter = featuresAdapter

        binding.btnContinue
            .click()
            .subscribe {
                // Logged before sending, so every tap is counted even when the send later fails.
                logSelectFeatures()
                viewModel.sendFeatures(selectedFeatures.toList())
            }.addTo(disposable)

        binding.reloadMessages
            .click()
            .subscribe {
                viewModel.retryGetFeatures()
            }.addTo(disposable)

        // An empty set disables the button and tints it DISABLED_COLOR; adding one id, say 3,
        // makes the set non-empty and switches it to ENABLED_COLOR, and removing it switches back.
        selectedFeatures
            .observable
            .subscribe { features ->
                val active = features.isNotEmpty()
                val colorButton = if (active) {
                    ENABLED_COLOR
                } else {
                    DISABLED_COLOR
                }
                binding.run {
                    btnContinue.isEnabled = active
                    btnContinue.background.setTint(ContextCompat.getColor(requireContext(), colorButton))
                }
            }.addTo(disposable)

        // Requested on every view creation, so coming back to this view fetches the features
        // again.
        viewModel.getFeatures()
    }

    private fun showErrorSendFeatures() {
        Toast.makeText(
            requireContext(),
            getString(R.string.error_saving_try_later),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun navigateToPaywall() {
        val fragment = paywallNavigationProvider.providePaywallHome(
            Flow.SelectFeatures,
            AvailablePaywalls.DesignAPlay.paywallId
        )
        // Set to 1 when this view is created and to 2 just before leaving for the paywall.
        babyPrefs.setPendingObInitialAssessments(2)
        // Replaces whatever fills the activity's content container; commitAllowingStateLoss lets
        // the commit run after state is saved, at the cost that it may not be restored.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment)
            .commitAllowingStateLoss()
    }

    private fun logViewCreated() {
        eventLogger.logView(
            AnalyticEvent.S_FEATURES,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        babyPrefs.setPendingObInitialAssessments(1)
        // Inflates only when no binding exists; onDestroyView nulls it, so each new view gets a
        // fresh binding.
        if (_binding.isNull()) {
            _binding = FragmentSelectFeaturesBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

    private fun logSelectFeatures() {
        eventLogger.logEvent(
            AnalyticEvent.SELECT_FEATURES,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        )
    }

    private fun showLoading(show: Boolean) {
        // viewLoading is an included layout binding, hence its root is toggled.
        binding.viewLoading.root.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showFailure(show: Boolean) {
        binding.viewError.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showFeatures(features: List<Feature>) {
        // After onDestroyView the adapter is null and the update is skipped; otherwise Groupie
        // diffs the new items against the shown ones.
        featuresAdapter?.update(
            features.map {
                FeatureItem(
                    it.id,
                    it.name,
                    it.illustrationX3,
                    selectedFeatures,
                    disposable
                )
            }
        )
    }

    override fun onDestroyView() {
        // Cleared first so click and selection subscriptions stop touching views before the
        // binding is released.
        disposable.clear()
        binding.rvFeatures.removeAllViews()
        featuresAdapter?.clear()
        featuresAdapter = null

        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Color resources, not resolved colors; getColor turns them into values when tinting.
         */
        @ColorRes
        private val DISABLED_COLOR = R.color.iron

        @ColorRes
        private val ENABLED_COLOR = R.color.apple
    }
}
