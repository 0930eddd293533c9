/*
 * Hosts the IAMScreen composable, passing it a first-sign-up flag read from the fragment arguments
 * and supplying the injected event logger through LocalEventLogger. Actions from the screen come
 * back through uiActionDispatcher. A close pops the activity back stack and posts a
 * "COMES_FROM_IAM" result to the parent fragment manager. A buy adds a full-screen fragment from
 * dorneTiaNavigation and then requests two back stack pops.
 */
package com.cyvafen.inapps.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.inapps.v2.state.UiAction
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class IAMFragment : Hilt_IAMFragment() {

    companion object {
        private var TAG = IAMFragment::class.java.simpleName
        /**
         * The flag is stored under the same key that onCreate reads; a fragment built without this
         * factory keeps isFirstSignUpIAM false.
         */
        fun newInstance(isFirstSignUpIAM: Boolean): IAMFragment {
            return IAMFragment().apply {
                arguments = bundleOf("first_sign_up_iam_arg" to isFirstSignUpIAM)
            }
        }
    }

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation
    @Inject
    lateinit var navigator: INavigator
    @Inject
    lateinit var eventLogger: IEventLogger
    private var isFirstSignUpIAM = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Null arguments, or a missing key, leave the flag false.
        arguments?.let {
            isFirstSignUpIAM = it.getBoolean("first_sign_up_iam_arg")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        CompositionLocalProvider(
            LocalEventLogger provides eventLogger
        ) {
            IAMScreen(
                isFirstSignUpIAM = isFirstSignUpIAM,
                onUiAction = ::uiActionDispatcher,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    private fun uiActionDispatcher(action: UiAction) {
        when (action) {
            is UiAction.OnCloseClick -> {
                closeFragment()
                // The result is posted only on close, so a listener on this key hears nothing
                // after a buy.
                comesFromIam()
            }

            is UiAction.OnBuyClick -> {
                requireActivity().addFullScreenFragment(
                    fragment = dorneTiaNavigation.dorneTiaHomeFragment(
                        "aos_pp",
                        Source.IAM.value,
                        Source.IAM.value
                    )
                )
                // Together with closeFragment, this requests two pops of the activity back stack
                // after the new fragment is added.
                requireActivity().supportFragmentManager.popBackStack()
                closeFragment()
            }
        }
    }

    private fun closeFragment() {
        // Uses the activity's fragment manager, not parentFragmentManager, so it pops the
        // activity's top back stack entry.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun comesFromIam() {
        // Reports return comes from IAM
        parentFragmentManager.setFragmentResult(
            "COMES_FROM_IAM",
            bundleOf()
        )
    }
}
