/*
 * Hosts the Compose MyEventsScreen in a Hilt-injected fragment and turns its callbacks into
 * fragment navigation. On create it registers a lifecycle logger, calls the view model's screen
 * event and reads the past-events flag from its arguments. The view gives the injected event
 * logger to composables, opens the dorneTia home fragment for premium requests and a full-screen
 * detail fragment for event taps. Once the view exists, it watches the activity's back stack and
 * refetches both future and past saved events whenever this fragment is current again,
 * unregistering when the view is destroyed.
 */
package com.cyvafen.calendar.myevents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.calendar.eventdetail.CalendarLiveEventDetailFragment
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.ui.CalendarEventCardColors
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class SavedLiveEventsFragment : Hilt_SavedLiveEventsFragment() {
    private val viewModel: MyEventsViewModel by viewModels()

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    /**
     * Set from the "key_past_saved_events" argument; stays false when there are no arguments or
     * the key is absent.
     */
    private var isPastEvents: Boolean = false

    companion object {
        private val TAG: String = SavedLiveEventsFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        viewModel.myEventsScreenEvent()
        isPastEvents = arguments?.getBoolean("key_past_saved_events") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // Lets any composable under MyEventsScreen read the injected logger through
        // LocalEventLogger.
        CompositionLocalProvider(
            LocalEventLogger provides eventLogger
        ) {
            MyEventsScreen(
                onBack = ::goBack,
                onPremiumProcess = { source ->
                    requireActivity().addFullScreenFragment(
                        dorneTiaNavigation.dorneTiaHomeFragment(
                            placement = "aos_pp",
                            editorialTitle = source.value,
                            editorialType = source.value,
                        ),
                    )
                },
                onOpenEventDetail = { eventId -> navigateToEventDetail(eventId) },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()

        val fm = requireActivity().supportFragmentManager
        // Runs on every back-stack change, but refreshes only when the fragment in this container
        // is this instance again, for example after a detail fragment pushed on top has been
        // popped.
        val listener = androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
            val current = fm.findFragmentById(id) // id == this fragment's container id
            if (current === this) {
                Timber.d("Back to SavedLiveEventsFragment, refreshing events.")
                viewModel.fetchFutureSavedEvents()
                viewModel.fetchPastSavedEvents()
            }
        }
        fm.addOnBackStackChangedListener(listener)

        // The listener is registered on the activity's fragment manager and holds this fragment,
        // so it is removed when the view is destroyed; otherwise each view recreation would add
        // another listener.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                fm.removeOnBackStackChangedListener(listener)
            }
        })
    }

    /**
     * Pops the most recent entry from the activity's fragment manager rather than a child manager.
     */
    private fun goBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Opens with no day and a random card colour, tagged as coming from saved events; the
     * back-stack listener refreshes the lists when it is popped.
     */
    private fun navigateToEventDetail(eventId: String) {
        requireActivity().addFullScreenFragment(
            CalendarLiveEventDetailFragment.newInstance(
                eventId = eventId,
                eventDay = null,
                eventColor = CalendarEventCardColors.randomColor,
                source = Source.EVENTS_SAVED,
            ),
        )
    }
}
