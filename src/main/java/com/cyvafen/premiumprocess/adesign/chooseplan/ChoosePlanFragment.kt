/*
 * Hosts the choose-plan screen in the premium process flow. Arguments written by newInstance
 * supply the source and title. onCreateView builds a ChoosePlanAndroidView whose card clicks
 * arrive in dispatchUiAction. That method maps the card type to an experience type and replaces
 * this fragment with DetailExperiencePPFragment in the same container. A back-press callback,
 * added in onStart and removed in onDestroyView, turns back presses into a Dismiss event, and the
 * injected CompositeDisposable is shared with the view's items and cleared with the view.
 */
package com.cyvafen.premiumprocess.adesign.chooseplan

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
import com.cyvafen.model.premiumprocess.config.PPExperienceType
import com.cyvafen.premiumprocess.HomePremiumProcessEvents
import com.cyvafen.premiumprocess.adesign.DetailExperiencePPFragment
import com.cyvafen.premiumprocess.adesign.state.UiAction
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ChoosePlanFragment : Hilt_ChoosePlanFragment() {

    @Inject
    lateinit var homePremiumProcessEvent: HomePremiumProcessEvents

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposable: CompositeDisposable

    private var choosePlanView: ChoosePlanView? = null

    /**
     * Enabled from creation; while registered it consumes back presses and sends Dismiss instead
     * of letting the default back handling run.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() =
            homePremiumProcessEvent.accept(HomePremiumProcessEvents.HomeEvent.Dismiss)
    }

    /**
     * Read lazily on first use; the key must match the one written by newInstance.
     */
    private val source: Source by lazy {
        requireArguments().getSerializable("premium_process.source") as Source
    }

    private val title: String by lazy {
        // Falls back to an empty string when the argument is absent.
        requireArguments().getString("premium_process.title", "")
    }

    override fun onAttach(context: Context) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ChoosePlanAndroidView(
        layoutInflater = inflater, viewGroup = container, disposable
    ).apply {
        // Routes every card action into dispatchUiAction; choosePlanView holds the view until
        // onDestroyView.
        setUserUiAction(::dispatchUiAction)
        choosePlanView = this
    }.getViewRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so returning from the detail screen through the back stack
        // logs the view again.
        choosePlanEvent()
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    // Functions.
    internal fun dispatchUiAction(action: UiAction) {
        Timber.v(action.toString())
        when (action) {
            is UiAction.OnOfferCardClick -> {
                validateOffer(action.offerCardType)
            }
            else -> Unit // the plan detail's actions (DetailExperiencePPFragment)
        }
    }

    private fun validateOffer(offerCardType: OfferCardType) {
        // CyvafenLearn also maps to PLAY_LEARN. The exhaustive when forces a decision here for any
        // new card type.
        val experienceTypeConfig = when (offerCardType) {
            OfferCardType.CyvafenPlay -> PPExperienceType.PLAY
            OfferCardType.CyvafenPlayAndLearn,
            OfferCardType.CyvafenLearn,
            -> PPExperienceType.PLAY_LEARN
        }
        // Example: CyvafenPlay yields PPExperienceType.PLAY, and its id is passed as ppType to the
        // detail fragment, flagged as opened from this screen.
        val tag = experienceTypeConfig.id
        launchFragment(
            DetailExperiencePPFragment.newInstance(
                source = source, title = title, ppType = tag, isFromChoosePlan = true
            )
        )
    }

    private fun launchFragment(fragment: Fragment) {
        // Uses the container this fragment's view sits in, so the detail screen takes this
        // screen's place.
        val container = (view?.parent as ViewGroup).id
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            com.cyvafen.utilitiesandroid.R.anim.enter,
            com.cyvafen.utilitiesandroid.R.anim.exit,
            com.cyvafen.utilitiesandroid.R.anim.pop_enter,
            com.cyvafen.utilitiesandroid.R.anim.pop_exit
        )
        transaction.replace(container, fragment)
        // The back stack entry, together with removing the back callback in onDestroyView, lets
        // back on the detail screen pop back here.
        transaction.addToBackStack(null)
        // Commits even if the activity state is already saved; such a transaction may then be lost
        // on restore.
        transaction.commitAllowingStateLoss()
    }

    private fun choosePlanEvent() {
        with(eventLogger) {
            logView(
                event = AnalyticEvent.S_CHOOSE_PLAN,
                providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.CYVAFEN),
                params = mapOf(EventParam.SOURCE to source.value)
            )
        }
    }

    // Destroy.
    override fun onDestroyView() {
        // Removed so this screen stops intercepting back presses once its view is gone, for
        // example while it sits under the detail screen.
        callback.remove()
        // clear, unlike dispose, leaves the disposable usable when the view is recreated from the
        // back stack.
        disposable.clear()
        super.onDestroyView()
        choosePlanView = null
    }

    companion object {
        private val TAG = ChoosePlanFragment::class.java.simpleName
        fun newInstance(
            source: Source,
            title: String,
        ) = ChoosePlanFragment().apply {
            arguments = bundleOf("premium_process.source" to source, "premium_process.title" to title)
        }
    }
}
