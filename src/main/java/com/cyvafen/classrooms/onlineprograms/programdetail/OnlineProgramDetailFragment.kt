/*
 * Shows the detail screen for one online program. onCreate reads the program id and Source from
 * the arguments, onCreateView builds the Android view, and onViewCreated feeds the view model's
 * state into that view, asks the view model to load the program and logs a view event. Actions
 * from the view come back through dispatchUiAction, which routes them to retry, back, video
 * playback or the apply flow. programId and source are set in onCreate and used later by loading
 * and analytics, while the view reference lives only between onCreateView and onDestroyView.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.onlineprograms.OnlineProgramResponse
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.app.removeFormatCharactersAndTrim
import com.cyvafen.utilitiesandroid.video.VideoFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class OnlineProgramDetailFragment : Hilt_OnlineProgramDetailFragment() {

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposables: CompositeDisposable

    private val viewModel by viewModels<OnlineProgramDetailViewModel>()

    private var programId = 0

    private lateinit var source: Source

    private var onlineProgramDetailView: OnlineProgramDetailView? = null

    companion object {

        private val TAG = OnlineProgramDetailFragment::class.java.simpleName
        private val TRY_AGAIN_LATER_TEXT = R.string.error_saving_try_later

        /**
         * onCreate reads back these same two keys, and its cast expects the Source stored here.
         */
        fun newInstance(programId: Int, source: Source) = OnlineProgramDetailFragment().apply {
            arguments = bundleOf(
                "program_detail_key" to programId,
                "source" to source
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        with(requireArguments()) {
            // A missing id falls back to 0, which then goes unchanged to loadDetailProgram and to
            // both analytics events.
            programId = getInt("program_detail_key", 0)
            // Casting a null result to the non-null Source type throws, so the "source" argument
            // is required.
            source = getSerializable("source") as Source
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val onlineProgramDetailView = OnlineProgramDetailAndroidView(inflater, container, disposables)
        onlineProgramDetailView.apply {
            // Every action raised by the view is routed through dispatchUiAction.
            setOnUiActionListener { dispatchUiAction(it) }
        }
        // Kept so onViewCreated can render state into it and onDestroyView can release it.
        this.onlineProgramDetailView = onlineProgramDetailView
        return onlineProgramDetailView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is scoped to the view lifecycle, so it stops with the view; the !! relies
        // on onCreateView having set the view first.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(onlineProgramDetailView!!::renderState)
        }
        // This runs on each view creation, so a view rebuilt from the back stack loads the program
        // again.
        viewModel.loadDetailProgram(programId)
        sendProgramDetailViewEvent()
    }

    private fun dispatchUiAction(action: OnlineProgramDetailUiAction) {
        when (action) {
            OnlineProgramDetailUiAction.OnRetryClick -> viewModel.onRetryClick()
            is OnlineProgramDetailUiAction.ApplyNowClick -> handleApplyNowClick(action.program)
            OnlineProgramDetailUiAction.OnBackClick -> handleOnBackClick()
            is OnlineProgramDetailUiAction.OnPlayVideoClick -> playProgramVideo(action.videoUrl)
        }
    }

    private fun playProgramVideo(urlVideo: String) {
        val video = VideoFragment.newInstance(urlVideo)
        // The video fragment is added on top of the whole activity content with a back stack
        // entry, so a back press removes it and returns here.
        requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
            setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
            add(android.R.id.content, video)
            addToBackStack(null)
        }
    }

    private fun handleOnBackClick() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun handleApplyNowClick(onlineProgram: OnlineProgramResponse) {
        // Flags are checked in order, so a user who is both learn-premium and play-premium gets
        // onlineProgram.learn.
        val deepLinkLearn = when {
            userExperienceHelper.isLearnPremiumUser -> onlineProgram.learn
            userExperienceHelper.isPlayPremiumUser -> onlineProgram.play
            userExperienceHelper.isPremiumUser -> onlineProgram.programBtnApplyLink
            else -> onlineProgram.programBtnApplyLink
        }

        // A null link stays null here and leads to the error branch below.
        val deepLink = deepLinkLearn?.removeFormatCharactersAndTrim()

        sendApplyNowButtonEvent()
        // This screen is popped before either navigating to the link or showing the error.
        requireActivity().supportFragmentManager.popBackStack()
        if (deepLink != null) {
            navigator.handleDeepLink(DeepLinkData(deepLink))
        } else {
            val coachId = onlineProgram.id

            // Logs the whole program together with its id to help trace which program has no
            // usable link.
            Timber.e("Wrong url $onlineProgram to coach id $coachId")
            Snackbar.make(requireView(), getString(TRY_AGAIN_LATER_TEXT), Snackbar.LENGTH_LONG).show()
        }
    }

    private fun sendApplyNowButtonEvent() {
        eventLogger.logEvent(
            AnalyticEvent.COACHING_DETAIL_CTA,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.COACHING_ID to programId,
                EventParam.SOURCE to source.value
            )
        )
    }

    private fun sendProgramDetailViewEvent() {
        eventLogger.logView(
            AnalyticEvent.S_COACHING_DETAIL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.COACHING_ID to programId,
                EventParam.SOURCE to source.value
            )
        )
    }

    override fun onDestroyView() {
        // The disposables were handed to the view in onCreateView, so they are cleared before the
        // view reference is dropped.
        disposables.clear()
        super.onDestroyView()
        onlineProgramDetailView = null
    }
}
