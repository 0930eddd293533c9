/*
 * Hosts the welcome video step. It reads the baby model and source from its arguments and builds a
 * WelcomeAndroidView for each view lifecycle. It routes that view's UiAction values either to a
 * video player overlay or to finishing the step and opening the main screen. Analytics events are
 * logged when the view is created and when the video is tapped, and the view model loads the
 * initial assessment on each start. The click subscriptions share the injected
 * CompositeDisposable, which is cleared along with the view.
 */
package com.cyvafen.initialassessment.setup.welcomevideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.setup.welcomevideo.state.UiAction
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IVideoPlayerNavigator
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.video.VideoFragment
import com.cyvafen.utilitiesandroid.R as UtilitiesR

import dagger.android.support.DaggerFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

class WelcomeVideoFragment : DaggerFragment() {

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var videoPlayerNavigator: IVideoPlayerNavigator

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val vm: WelcomeVideoViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var androidView: WelcomeView? = null

    private lateinit var iaBabyModel: IABabyModel
    private lateinit var source: Source

    companion object {
        private val TAG: String = WelcomeVideoFragment::class.java.simpleName

        @StringRes
        private val WELCOME_VIDEO_URL = R.string.welcome_video_url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // requireArguments throws when no bundle was set. Each cast throws if its key is missing
        // or holds another type, so callers must supply both entries.
        val bundle : Bundle = requireArguments()
        iaBabyModel = bundle.getSerializable("IA_BABY_MODEL") as IABabyModel
        source = bundle.getSerializable("KEY_SOURCE") as Source
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is wired before the root is returned, so the view's lateinit callback is
        // set before any tap can arrive.
        androidView = WelcomeAndroidView(
            inflater,
            container,
            disposable
        ).apply {
            setOnUiAction(::dispatchUiAction)
        }

        return androidView!!.getViewRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged once per view creation, not once per fragment instance.
        sendWelcomeVideoViewEvent()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the load repeats each time the fragment starts again.
        vm.loadInitialAssessment(iaBabyModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        androidView?.destroyView()
        androidView = null
        // clear rather than dispose keeps the CompositeDisposable usable, so the next onCreateView
        // can add new click subscriptions to it.
        disposable.clear()
    }

    private fun dispatchUiAction(action: UiAction) {
        when(action) {
            is UiAction.PlayWelcomeVideo -> {
                sendClickWelcomeVideoEvent()
                // The player is added over the activity's android.R.id.content, covering this
                // screen rather than replacing it. It goes on the back stack so Back removes it,
                // and commitAllowingStateLoss lets the commit go through even after state has been
                // saved.
                VideoFragment.newInstance(
                    getString(WELCOME_VIDEO_URL)
                )
                .apply {
                    this@WelcomeVideoFragment.requireActivity().supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            UtilitiesR.anim.enter,
                            UtilitiesR.anim.exit,
                            UtilitiesR.anim.pop_enter,
                            UtilitiesR.anim.pop_exit
                        )
                        .add(android.R.id.content, this)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }
            }
            UiAction.StartUsingExperience -> {
                // Stores the skip flag through setSkipIA, then hands off to the main screen with a
                // fixed link string.
                userPrefsV2.setSkipIA(true)
                navigator.goToMain(requireContext(), "https://company.example/classrooms?section=calendar")
            }
        }
    }


    private fun sendWelcomeVideoViewEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_OB_WELCOME_VIDEO,
            providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        )
    }

    private fun sendClickWelcomeVideoEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.OB_WELCOME_VIDEO,
            providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        )
    }
}
