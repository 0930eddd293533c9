/*
 * Hosts one onboarding question page. newInstance packs a ScreenPages and a colour into the
 * arguments, and onCreate reads them back. onCreateView builds a PageAndroidView whose answer taps
 * go to the activity-scoped MomsViewModel. onViewCreated fills that view and logs a screen-view
 * analytics event. Dependencies are injected in onAttach, which runs before any of these steps.
 */
package com.cyvafen.onboarding.moms.pages

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.onboarding.moms.MomsViewModel
import com.cyvafen.onboarding.moms.ScreenPages
import com.cyvafen.onboarding.moms.events.MomSelectionAnswerEventBus
import com.cyvafen.utilitiesandroid.LifecycleLogger

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

class PageFragment : Fragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var momSelectionAnswerEventBus: MomSelectionAnswerEventBus

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private lateinit var androidView: PageView

    private var page: ScreenPages? = null

    /**
     * Resolved lazily on first access, using vmFactory, so vmFactory must already be injected by
     * then. Every fragment in the same activity gets the same instance.
     */
    private val sharedViewModel: MomsViewModel by activityViewModels { vmFactory }

    private val disposables = CompositeDisposable()

    private var color = Color.BLACK

    companion object {
        private val TAG: String = PageFragment::class.java.simpleName

        fun newInstance(page: ScreenPages, color: Int): PageFragment{

            val args = Bundle()
            args.apply {
                // These keys must match the ones read in onCreate.
                putSerializable("page_questions", page)
                putInt("page_color", color)
            }

            val fragment = PageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // Without arguments, page stays null and the colour stays black, so onViewCreated neither
        // fills the list nor logs an event.
        arguments?.let {
            page = it.getSerializable("page_questions") as ScreenPages
            color = it.getInt("page_color", Color.BLACK)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val pageAndroidView = PageAndroidView(inflater, container, color)
        pageAndroidView.setOnAnswerSelected { screenName: String, answer: String ->
            sharedViewModel.sendAnswer(screenName, answer)
        }
        // Kept for onViewCreated, which runs after onCreateView returns this root.
        androidView = pageAndroidView

        return pageAndroidView.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        page?.let {
            androidView.displayUi(it)

            // Runs whenever the view is recreated, for example when the fragment comes back from
            // the back stack, so the view event can be logged more than once per fragment.
            sendShownPageEvent(it.screenName)
        }
    }

    override fun onDestroyView() {
        // Clearing rather than disposing leaves the container usable if the view is created again.
        disposables.clear()

        super.onDestroyView()
    }

    private fun sendShownPageEvent(screenName: String){
        // Sends one view event to both listed providers, tagged with the page's screen name.
        eventLogger.logView(
            AnalyticEvent.S_OB_SEGMENTATION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                Pair(EventParam.SCREEN_NAME, screenName)
            ),
        )
    }

}
