/*
 * Hosts the premium-process entry point. It shares the activity-scoped view model, observes its
 * state and navigation streams, and replaces itself with a detail or on-demand home fragment. The
 * source and title come from the newInstance arguments and feed analytics and navigation. Actions
 * from both the view and the view model meet in dispatchUiAction, where a retry re-runs the fetch,
 * a load failure is logged, and unknown actions only reach Timber.
 */
package com.cyvafen.premiumprocess.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.premiumprocess.config.PPExperienceType
import com.cyvafen.navigation.IOnDemandNavigationProvider
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.state.UiAction

import dagger.android.support.DaggerFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class BaseExperiencePPFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var ppNavigator: IPremiumProcessNavigationProvider

    @Inject
    lateinit var onDemandBillingNavigationProvider: IOnDemandNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * The view model is scoped to the activity, so other fragments in the same activity that
     * request this type share the instance and its state.
     */
    private val vm: ExperiencePremiumProcessViewModel by activityViewModels { viewModelFactory }
    private var experiencePPView: BaseExperiencePPView? = null

    /**
     * Set in onCreate from the arguments; reading it earlier throws.
     */
    private lateinit var source: Source
    private var title: String = ""

    companion object {
        /**
         * Source is stored in the bundle as a Serializable, so onCreate must cast it back.
         */
        fun newInstance(source: Source, title: String = ""): BaseExperiencePPFragment {
            return BaseExperiencePPFragment().apply {
                arguments = bundleOf(
                    "source" to source,
                    "title" to title,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments bundle was set, for example when newInstance was
        // bypassed.
        requireArguments().run {
            source = getSerializable("source") as Source
            title = getString("title", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is registered before the root is returned, so actions from the first render
        // in onViewCreated reach dispatchUiAction.
        return BaseExperiencePPAndroidView(inflater, container).also {
            it.setOnUiActionListener(::dispatchUiAction)
            experiencePPView = it
        }.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner so they stop with the view. The !! relies on
        // onCreateView having set experiencePPView.
        vm.state.observe(viewLifecycleOwner, experiencePPView!!::renderState)
        vm.uiNavigation.observe(viewLifecycleOwner, ::dispatchUiAction)
        // A fetch starts each time the view is created.
        fetchData()
    }

    private fun fetchData() {
        vm.fetchPremiumProcessData()
    }

    /**
     * The action is nullable because it also takes values from the uiNavigation stream. A null
     * action falls to the else branch and is logged as "null".
     */
    private fun dispatchUiAction(action: UiAction?) {
        when (action) {
            is UiAction.OnNavigateToPPDetail -> launchPPDetail(action.activePp)
            UiAction.OnLoadPPFail -> logLoadPPError()
            UiAction.OnNavigateToPPHome -> launchLocalHomePP()
            UiAction.OnRetryFetchData -> fetchData()
            else -> {
                Timber.i(action.toString())
            }
        }
    }

    private fun logLoadPPError() {
        eventLogger.logEvent(
            AnalyticEvent.LOAD_PP_ERROR_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SOURCE to source)
        )
    }

    /**
     * The int id from the view is mapped back to a PPExperienceType before the navigator builds
     * the detail fragment.
     */
    private fun launchPPDetail(experienceTypeId: Int) {
        launchFragment(
            ppNavigator.provideExperiencePPDetailFragment(
                parentSource = source, title = title, experienceType = PPExperienceType.fromId(experienceTypeId)
            )
        )
    }

    private fun launchLocalHomePP() {
        // Source.PREMIUM_PROCESS is passed together with the source from the arguments.
        onDemandBillingNavigationProvider.providePPOnDemandHomeFragment(Source.PREMIUM_PROCESS, source)
            .let(::launchFragment)
    }

    /**
     * replace swaps out whatever is in basePPContainer without adding to the back stack.
     * commitAllowingStateLoss lets navigation run after state is saved, but the change can be lost
     * if the activity is restored.
     */
    private fun launchFragment(fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.basePPContainer, fragment)
            .commitAllowingStateLoss()
    }

    override fun onPause() {
        eventLogger.logViewEnd()
        super.onPause()
    }

    override fun onDestroyView() {
        // clear disposes current subscriptions but keeps the container usable when the view is
        // recreated.
        disposables.clear()
        super.onDestroyView()
        // The view holder is dropped so the binding is not kept past the view's lifetime.
        experiencePPView = null
    }


}
