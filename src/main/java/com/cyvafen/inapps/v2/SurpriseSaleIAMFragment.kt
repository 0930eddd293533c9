/*
 * Hosts the surprise sale screen in Compose and turns its UI actions into navigation. Hilt injects
 * the navigator and event logger, and the logger reaches the composition through LocalEventLogger.
 * A close action pops the back stack; a buy action first navigates to the dynamic destination
 * tagged with the IAM source, then pops.
 */
package com.cyvafen.inapps.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.inapps.v2.state.UiAction
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SurpriseSaleIAMFragment : Hilt_SurpriseSaleIAMFragment() {

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs this fragment's lifecycle events under the class's simple name.
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, so it follows the
        // fragment view's lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CompositionLocalProvider(
                LocalEventLogger provides eventLogger,
            ) {
                SurpriseSaleScreen(::uiActionDispatcher)
            }
        }
    }


    private fun uiActionDispatcher(uiAction: UiAction) {
        // Only close and buy actions are handled; any other UiAction does nothing.
        when (uiAction) {
            is UiAction.OnCloseClick -> closeFragment()
            is UiAction.OnBuyClick -> {
                navigator.navigateTo(
                    Destination.PPDynamic(
                        Source.IAM.value,
                    )
                )
                closeFragment()
            }
            else -> {}
        }
    }
    private fun closeFragment(){
        // Pops the activity's fragment manager back stack, not a child manager; requireActivity
        // throws if the fragment is detached.
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {

        private val TAG = SurpriseSaleIAMFragment::class.java.simpleName

        fun newInstance() = SurpriseSaleIAMFragment()
    }
}
