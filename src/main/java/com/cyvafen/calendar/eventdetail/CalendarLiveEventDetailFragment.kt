/*
 * Shows one calendar event's detail screen in Compose inside a full-screen fragment. newInstance
 * packs the event id, source and an optional day and color into arguments, onCreate starts the
 * billing connection and reads those arguments back, and onCreateView passes the id, source and
 * navigation callbacks to EventDetailScreen. After the view exists, each Connected billing status
 * makes the view model fetch SKU details. The callbacks open further fragments on the activity or
 * pop back, and destroying a fragment opened from the TAP source posts a result so the parent can
 * refresh its list.
 */
package com.cyvafen.calendar.eventdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.ui.CalendarEventCardColors
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class CalendarLiveEventDetailFragment: Hilt_CalendarLiveEventDetailFragment() {

    @Inject lateinit var dorneTiaNavigation: DorneTiaNavigation
    @Inject lateinit var navigator: INavigator
    @Inject lateinit var billingRepository: BillingRepository
    @Inject lateinit var openPPEventBus: OpenPPEventBus
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var premiumProcessNavigationProvider : IPremiumProcessNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    private val viewModel: CalendarLiveEventDetailViewModel by viewModels()
    /**
     * The id defaults to "-1", the same fallback onCreate uses when the argument is absent.
     */
    private var eventId: String = "-1"
    private var eventColor = DEFAULT_COLOR
    private var eventDay = 0L
    private var source: Source = Source.CALENDAR

    companion object {
        private val TAG: String = CalendarLiveEventDetailFragment::class.java.simpleName
        private val DEFAULT_COLOR = R.color.newCyvafenBlue

        /**
         * A null eventDay or eventColor leaves its key out of the bundle, so onCreate falls back
         * to 0L and DEFAULT_COLOR respectively.
         */
        fun newInstance(
            eventId: String,
            eventDay: Long?,
            eventColor: Int?,
            source: Source
        ): CalendarLiveEventDetailFragment {
            val fragment = CalendarLiveEventDetailFragment()
            val bundle = Bundle()
            bundle.putString("arg_event_id", eventId)
            bundle.putSerializable("arg_source", source)
            if (eventDay != null) {
                bundle.putLong("arg_event_day", eventDay)
            }
            if (eventColor != null) {
                bundle.putInt("arg_event_color", eventColor)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()

        // The inner collection runs only while the view lifecycle is at least STARTED, and it
        // restarts after each stop and start, so fetchSkuDetail can run again if Connected is
        // emitted on a later collection.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    billingRepository.billingConnectionStatus.collect{ status ->
                        when (status) {
                            BillingConnectionStatus.Connected -> {
                                viewModel.fetchSkuDetail()
                            }

                            is BillingConnectionStatus.Error -> {
                                Timber.e(Throwable("Billing connection error: ${status.message}"))
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleLogger(TAG))

        // The connection is started once per fragment instance, before onViewCreated begins
        // listening for its status.
        billingRepository.connect()

        requireArguments().let {
            eventId = it.getString("arg_event_id", "-1")
            eventDay = it.getLong("arg_event_day", 0L)
            eventColor = it.getInt("arg_event_color", DEFAULT_COLOR)
            // The cast expects arg_source to be present, which newInstance always sets.
            source = it.getSerializable("arg_source") as Source
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        CompositionLocalProvider(LocalEventLogger provides eventLogger) {
            EventDetailScreen(
                viewModel = viewModel,
                eventId = eventId,
                source = source,
                activity = requireActivity(),
                onBack = ::goBack,
                onPremiumProcess = ::openPP,
                onOpenEventDetail = ::navigateToRelevantEventDetail,
                onDeepLinkNav = {
                    navigator.urlNavigation(it)
                    parentFragmentManager.popBackStack()
                }
            )
        }
    }

    /**
     * Back pops the activity's fragment manager, which is where addFullScreenFragment places these
     * screens.
     */
    private fun goBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }


    /**
     * A related event opens as a new instance with no day, a random card color and Source.HOME, so
     * on destroy it posts the list update only if HOME's value equals TAP's.
     */
    private fun navigateToRelevantEventDetail(eventId: String) {
        requireActivity().addFullScreenFragment(
            newInstance(
                eventId,
                null,
                CalendarEventCardColors.randomColor,
                Source.HOME,
            )
        )
    }

    /**
     * The parent gets the result through a listener registered under the "UPDATE_EVENT_LIST" key,
     * with the bundle {"update": true}.
     */
    private fun updateList() {
        parentFragmentManager.setFragmentResult(
            "UPDATE_EVENT_LIST", bundleOf("update" to true)
        )
    }

    private fun openPP(source: Source) {
        requireActivity().addFullScreenFragment(
            dorneTiaNavigation.dorneTiaHomeFragment("aos_pp", source.value, source.value)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check compares the sources' value fields, not the enum entries themselves.
        if (source.value == Source.TAP.value) updateList()
    }
}
