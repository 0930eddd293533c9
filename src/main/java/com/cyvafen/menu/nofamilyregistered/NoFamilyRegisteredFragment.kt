/*
 * Shows a full-screen Compose view for users with no registered family and opens the baby-profile
 * creation fragment when the screen's action fires. The lifecycle logger is added in onCreate, a
 * new ComposeView is built in onCreateView, and navigateToCreateBaby is passed in as the screen's
 * callback.
 */
package com.cyvafen.menu.nofamilyregistered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.onboarding.createbaby.CreateBabyProfileFragment
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.hilt.android.AndroidEntryPoint
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
class NoFamilyRegisteredFragment : Hilt_NoFamilyRegisteredFragment() {

    companion object {
        private val TAG = NoFamilyRegisteredFragment::class.java.simpleName

        fun newInstance() = NoFamilyRegisteredFragment()
    }

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the observer in onCreate lets the logger, tagged with the class's simple name,
        // see every later lifecycle event of this fragment.
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CreateFamilyScreen {
                    navigateToCreateBaby()
                }
            }
        }
    }
    //endregion

    //region navigation
    fun navigateToCreateBaby() {
        // requireActivity throws if the fragment is detached; here it is called only from the
        // screen callback set in onCreateView.
        requireActivity().addFullScreenFragment(
            CreateBabyProfileFragment.newInstance(Source.MY_FAMILY, false, false, false)
        )
    }
    //endregion
}
