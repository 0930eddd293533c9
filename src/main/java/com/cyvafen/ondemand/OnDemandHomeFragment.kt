/*
 * Hosts the on-demand home screen. Dagger injects its dependencies, onCreate reads billing type,
 * source, flow and title from the arguments written by newInstance, and onCreateView builds an
 * OnDemandHomeAndroidView whose card clicks come back through dispatchUiAction. Outside paywall
 * billing, a click starts the premium process activity with the stored source and title. Each
 * created view logs a choose-plan event, and onDestroyView clears the shared disposables and drops
 * the view reference.
 */
package com.cyvafen.ondemand

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.kineduexperience.OfferCardType
import com.cyvafen.model.premiumprocess.config.PPExperienceType
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.ondemand.state.UiAction
import com.cyvafen.utilitiesandroid.LifecycleLogger

import dagger.android.support.DaggerFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class OnDemandHomeFragment : DaggerFragment() {

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var inappRepository: IInappRepository

    @Inject
    lateinit var ppNavigator: IPremiumProcessNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Premium process is the default when the arguments leave it unset, so clicks open the premium
     * process.
     */
    private var billingType: Source = Source.PREMIUM_PROCESS
    /**
     * Set only from the arguments. Without them, reading it in validatePP throws.
     */
    private lateinit var source: Source
    private var flow: Flow? = null
    private var title: String = ""

    private var onDemandHomeView: OnDemandHomeView? = null

    /**
     * Swaps the activity content for the given fragment with custom animations and adds it to the
     * back stack. It commits with state loss allowed, so it does not throw after state is saved.
     */
    private fun launchFragment(fragment: Fragment) = requireActivity().supportFragmentManager
        .beginTransaction().apply {
            setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
            replace(android.R.id.content, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }

    override fun onAttach(context: Context) {
        // Registered before super.onAttach, so the logger observes the lifecycle from creation
        // onward.
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inappRepository.snoozeInapps()
        arguments?.apply {
            // These casts expect every key written by newInstance. A missing key gives null, and
            // the non-null cast then throws.
            billingType = getSerializable(PARAM_KEY_BILLING_TYPE) as Source
            source = getSerializable(PARAM_KEY_SOURCE_TYPE) as Source
            flow = getSerializable(PARAM_KEY_FLOW) as Flow
            title = getString(PARAM_KEY_TITLE, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        onDemandHomeView =
            OnDemandHomeAndroidView(
                inflater,
                container,
                disposable
            ).apply {
                // Routes the view's card clicks into this fragment's dispatcher.
                setUserUiAction(::dispatchUiAction)
            }

        // Not null here because it was assigned just above.
        return onDemandHomeView!!.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack logs the event again.
        choosePlanEvent()
    }

    private fun dispatchUiAction(uiAction: UiAction) {
        Timber.v(uiAction.toString())
        when (uiAction) {
            is UiAction.OnOfferCardClick -> validateProcessFlow(uiAction.offerCardType)
        }
    }

    private fun validateProcessFlow(offerCardType: OfferCardType) {
        // For example, PAYWALL ignores the click, while PREMIUM_PROCESS or any other source opens
        // the premium process.
        when (billingType) {
            // Paywall billing has no action on offer card click
            Source.PAYWALL -> {}
            Source.PREMIUM_PROCESS -> validatePP(offerCardType)
            else -> validatePP(offerCardType)
        }
    }

    private fun validatePP(offerCardType: OfferCardType) {
        val ppType = when (offerCardType) {
            is OfferCardType.CyvafenPlay -> PPExperienceType.PLAY
            is OfferCardType.CyvafenPlayAndLearn -> PPExperienceType.PLAY_LEARN
            else -> PPExperienceType.PLAY_LEARN
        }
        // Today's premium process is an activity that opens on its own plan; ppType picks none.
        startActivity(
            ppNavigator.providePremiumProcess(
                requireContext(),
                source = source,
                title = title
            )
        )
    }

    private fun choosePlanEvent() {
        // The SOURCE parameter carries billingType, not the source field.
        eventLogger.logView(
            AnalyticEvent.S_CHOOSE_PLAN,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.CYVAFEN),
            mapOf(EventParam.SOURCE to billingType)
        )
    }

    override fun onDestroyView() {
        // Clears the subscriptions the cards created for this view. The view reference is dropped
        // afterwards so the fragment does not keep it once the view is destroyed.
        disposable.clear()
        super.onDestroyView()
        onDemandHomeView = null
    }

    companion object {
        private const val PARAM_KEY_SOURCE_TYPE = "key.source.type"
        private const val PARAM_KEY_BILLING_TYPE = "key.billing.type"
        private const val PARAM_KEY_FLOW = "key.flow"
        private const val PARAM_KEY_TITLE = "key.title"
        private val TAG = OnDemandHomeFragment::class.java.simpleName

        /**
         * Stores all four values in the arguments bundle. onCreate reads Source and Flow back with
         * getSerializable, so they travel as Serializable values.
         */
        fun newInstance(
            billingType: Source,
            source: Source,
            flow: Flow,
            title: String = ""
        ) =
            OnDemandHomeFragment().apply {
                arguments = bundleOf(
                    PARAM_KEY_SOURCE_TYPE to source,
                    PARAM_KEY_BILLING_TYPE to billingType,
                    PARAM_KEY_FLOW to flow,
                    PARAM_KEY_TITLE to title
                )
            }
    }
}
