/*
 * Shows the past activity plans screen as the view side of PlansHistoryPresenter. It wires up a
 * day list, previous and next buttons, a date label and a progress bar, and the presenter drives
 * them through the PlansHistoryView methods. Setup happens in onViewCreated, and only for the DAP
 * type: the presenter is attached before loadPastPlan and detached in onDestroyView. Row clicks
 * reach the presenter through pastDayClicks, which exposes the adapter's subject. For DAP,
 * analytics record the screen view between onResume and onPause, and openPricesScreen logs a
 * call-to-action event before starting the premium flow.
 */
package com.cyvafen.dap.pastplans

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.dap.previousplan.Day
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class PlansHistoryFragment : Fragment(), PlansHistoryView {

    @Inject
    lateinit var presenter: PlansHistoryPresenter

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var onPremiumProcessNavigationProvider: IPremiumProcessNavigationProvider

    /**
     * Providers for this screen's open and view events. logTapCallToActionEvent uses its own,
     * different set.
     */
    private val eventProviders = setOf(
        AnalyticProvider.FIREBASE,
        AnalyticProvider.CYVAFEN,
        AnalyticProvider.NETCORE
    )

    companion object {
        // The type travels in the fragment arguments and is read back in onCreate, so it is kept
        // when the fragment is recreated.
        fun newInstance(type: PlansHistoryType): PlansHistoryFragment {
            return PlansHistoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("PLANS_HISTORY_TYPE", type)
                }
            }
        }
    }

    private lateinit var type: PlansHistoryType

    private lateinit var adapter: PastActivityAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the arguments lack a PlansHistoryType under this key.
        type = requireArguments().getSerializable("PLANS_HISTORY_TYPE") as PlansHistoryType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dap_fragment_past_activities, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (type == PlansHistoryType.DAP) {
            eventLogger.logEvent(AnalyticEvent.PAST_PLANS, eventProviders)
        }
        val title = requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.title)
        // Only DAP is handled here. The adapter is created and the presenter attached in this
        // branch alone, so the methods that use the adapter rely on it having run.
        when (type) {
            PlansHistoryType.DAP -> {
                title.text = getString(R.string.dap_past_activity_plans)
                requireView().findViewById<View>(R.id.toolbar).findViewById<ImageButton>(R.id.arrowBack).setOnClickListener { requireActivity().onBackPressed() }
                val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                // The !! throws if the divider drawable cannot be loaded.
                decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.dap_vertical_divider)!!)
                // Rows show the lock icon whenever the user is not premium.
                adapter = PastActivityAdapter(plansLocked = !userPrefs.isPremium)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(decoration)
                // attachView comes first, so loadPastPlan runs with this view already attached.
                presenter.attachView(this)
                presenter.loadPastPlan()
                requireView().findViewById<ImageButton>(R.id.btnPrevious).setOnClickListener { presenter.onPrevious() }
                requireView().findViewById<AppCompatImageButton>(R.id.btnNext).setOnClickListener { presenter.onNext() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (type == PlansHistoryType.DAP) {
            eventLogger.logView(AnalyticEvent.PAST_PLANS, eventProviders)
        }
    }

    override fun onPause() {
        // The view end is logged before super.onPause, pairing with logView in onResume for DAP.
        if (type == PlansHistoryType.DAP) {
            eventLogger.logViewEnd()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, since the views that the callbacks touch go away
        // with the fragment's view.
        presenter.detachView()
    }

    override fun setDateText(date: String) {
        requireView().findViewById<TextView>(R.id.dateText).text = date
    }

    override fun showActivityPlan(planId: Int, days: List<Day>) {
        adapter.setData(planId, days)
    }

    override fun hideActivityPlan() {
        // Clears the rows with plan id 0 rather than hiding the RecyclerView.
        adapter.setData(0, emptyList())
    }

    override fun setProgressVisibility(visible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setNextEnabled(enabled: Boolean) {
        // Disabled means INVISIBLE, not GONE, so the button keeps its space in the layout.
        requireView().findViewById<AppCompatImageButton>(R.id.btnNext).visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    override fun setPreviousEnabled(enabled: Boolean) {
        requireView().findViewById<ImageButton>(R.id.btnPrevious).visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    override fun closeScreen() {
        // Finishes the hosting activity, not just this fragment.
        requireActivity().finish()
    }

    override fun pastDayClicks(): Observable<PastDayClickEvent> {
        // Works only after onViewCreated has created the adapter in the DAP branch.
        return adapter.getPastDayClicksObservable()
    }

    override fun openPricesScreen() {
        // Logs the tap before launching the premium flow with PLANS_HISTORY as the source.
        logTapCallToActionEvent()
        startActivity(onPremiumProcessNavigationProvider.providePremiumProcess(requireContext(), Source.PLANS_HISTORY))
    }

    private fun logTapCallToActionEvent() {
        // This local set shadows the field, so the call-to-action event goes to a different set of
        // providers than the screen events.
        val eventProviders = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE)
        val properties =
            mapOf(EventParam.PAYMENT_SOURCE to Source.PLANS_HISTORY.value)
        eventLogger.logEvent(AnalyticEvent.PP_TAP_CALL_TO_ACTION, eventProviders, properties)
    }
}
