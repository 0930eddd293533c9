/*
 * Shows a maintenance screen whose back press closes the whole activity. onCreateView builds a
 * MaintenanceAndroidView and returns its root. onViewCreated then pads the view for system bars
 * and logs one analytics event, so each new view logs the event again. onResume registers the back
 * handler, and eventLogger must be injected before the view is created.
 */
package com.cyvafen.splash.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MaintenanceFragment : Hilt_MaintenanceFragment() {
    @Inject
    lateinit var eventLogger: IEventLogger
    private var androidView: MaintenanceView? = null
    private var backCallback: OnBackPressedCallback? = null

    companion object {
        fun newInstance() = MaintenanceFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        androidView = MaintenanceAndroidView(inflater, container)

        return androidView!!.viewRoot
    }

    override fun onResume() {
        super.onResume()
        // Drops the handler added by an earlier resume, so repeated resumes do not stack
        // callbacks.
        backCallback?.remove()
        // Tied to this fragment's lifecycle, so it stops intercepting back presses once the
        // fragment is stopped and is removed on destroy.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        logMaintenanceUiEvent()
    }

    /**
     * Log maintenance UI analytics event
     */
    private fun logMaintenanceUiEvent(){
        eventLogger.logEvent(
            AnalyticEvent.MAINTENANCE_UI,
            setOf(
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }
}
