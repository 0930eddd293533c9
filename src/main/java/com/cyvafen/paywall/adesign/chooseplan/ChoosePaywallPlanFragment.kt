/*
 * Shows a plan-choice screen and, when the user taps an offer card, opens the matching experience
 * paywall in place of itself. The design id and Flow come in through the arguments that
 * newInstance builds, and the Flow is passed on to the next paywall. onCreateView builds the view
 * and routes its UI actions to dispatchUiAction. Only offer-card clicks act: they map to a
 * PaywallExperienceType and ask the navigation provider for a fragment, which launchFragment then
 * shows. A screen-view event is logged each time the view is created. Back presses are caught from
 * onStart and sent as HomeEvent.Close, and onDestroyView releases the callback and the shared
 * disposable.
 */
package com.cyvafen.paywall.adesign.chooseplan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.kineduexperience.OfferCardType
import com.cyvafen.model.paywall.config.PaywallExperienceType
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.paywall.HomePaywallEvents
import com.cyvafen.paywall.HomePaywallEvents.HomeEvent
import com.cyvafen.paywall.adesign.state.UiAction
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ChoosePaywallPlanFragment: Hilt_ChoosePaywallPlanFragment() {

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var homePaywallEvents: HomePaywallEvents

    @Inject
    lateinit var disposable: CompositeDisposable

    /**
     * Read lazily, on the first offer-card click, so a missing arguments bundle or key only fails
     * at that point, in requireArguments or the cast.
     */
    private val flow: Flow by lazy { requireArguments().getSerializable("key.paywall.flow") as Flow }

    /**
     * Enabled from the start, so while it is registered a back press sends Close instead of
     * popping the fragment back stack.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            homePaywallEvents.accept(HomeEvent.Close)
        }
    }

    /**
     * Stays 0 when the key is absent, since Bundle.getInt defaults to 0.
     */
    private var designId: Int = 0

    /**
     * Set only between onCreateView and onDestroyView, so the view object is not kept after its
     * views are gone.
     */
    private var choosePlanView: ChoosePaywallPlanView? = null

    /**
     * Replaces the content of this fragment's parent container, so it must run while the view is
     * attached; a null parent makes the cast throw. The replace destroys this view, so
     * onDestroyView removes the back callback, and back on the new screen pops the stack to this
     * one.
     */
    private fun launchFragment(fragment: Fragment){
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            replace((view?.parent as ViewGroup).id, fragment)
            addToBackStack(null)
        }.commitAllowingStateLoss()
    }

    /**
     * Registered before super.onAttach, so the logger observes the lifecycle from attach onward.
     */
    override fun onAttach(context: Context) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            designId = it.getInt("key.design.id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view object is built on every onCreateView with the injected CompositeDisposable,
        // and only its root is returned to the framework.
        val view = ChoosePaywallPlanAndroidView(inflater, container, disposable)
            .apply {
                setUserUiAction { action ->
                    dispatchUiAction(action)
                }
            }
            .also {
                choosePlanView = it
            }
            .viewRoot
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        choosePlanEvent()
    }

    override fun onStart() {
        super.onStart()
        // Added without a lifecycle owner, so it stays registered until the explicit remove() in
        // onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    /**
     * Logs every action at verbose level before routing it.
     */
    private fun dispatchUiAction(action: UiAction) {
        Timber.v(action.toString())
        when (action) {
            is UiAction.OnOfferCardClick -> { validatePaywallsV1(action.offerCardType) }
            else -> Unit // the paywall's own actions (ExperiencePaywallFragment)
        }
    }

    private fun validatePaywallsV1(type: OfferCardType){
        // Has no else branch, so any new OfferCardType case needs a branch here before this
        // compiles. For example, a Learn card yields LEARN.
        val typePaywall = when(type){
            is OfferCardType.CyvafenPlay -> {PaywallExperienceType.PLAY}
            is OfferCardType.CyvafenPlayAndLearn -> {PaywallExperienceType.PLAY_LEARN}
            is OfferCardType.CyvafenLearn -> {PaywallExperienceType.LEARN}
        }
        // The chosen type's id is passed as the design variation, together with this screen's
        // Flow.
        val paywall = paywallNavigationProvider.provideExperiencePaywallTypeFragment(
            designVariation = typePaywall.id,
            enabled = true,
            flow = flow,
            dornetiaErrorMessage = "")
        launchFragment(paywall)
    }

    /**
     * Log Analytics Presentation screen for Choose plan Version
     * */
    private fun choosePlanEvent(){
        // Runs on each onViewCreated, so coming back from the back stack logs the view again, to
        // both providers with source PAYWALL.
        eventLogger.logView(
            event = AnalyticEvent.S_CHOOSE_PLAN,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.CYVAFEN),
            params = mapOf(EventParam.SOURCE to Source.PAYWALL)
        )
    }

    override fun onDestroyView() {
        callback.remove()
        // clear() disposes the offer-card click subscriptions but keeps the composite usable for
        // the next onCreateView, unlike dispose().
        disposable.clear()
        super.onDestroyView()
        choosePlanView = null
    }

    companion object {
        private val TAG: String = ChoosePaywallPlanFragment::class.java.simpleName

        /**
         * Both keys must match those read in onCreate and by the lazy flow, which reads the Flow
         * back through getSerializable.
         */
        fun newInstance(designId: Int, flow: Flow) =
            ChoosePaywallPlanFragment().apply {
                arguments = bundleOf(
                    "key.design.id" to designId,
                    "key.paywall.flow" to flow
                )
            }

    }
}
